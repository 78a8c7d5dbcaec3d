/*
 * Abstract data-binding base with one TextView stored as image and one ImageView stored as status;
 * TextImageSwitchBinding fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public final TextView image;

    public final ImageView status;

    public TextImageBinding(DataBindingComponent binderComp, View root, TextView image, ImageView status) {
        // A local field count of 0 means nothing is observed.
        super(binderComp, root, 0);

        this.image = image;
        this.status = status;
    }
}
