/*
 * Abstract data-binding base that exposes one ImageView; ImageOnlyBinding supplies the flag logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final ImageView image;

    public ImageBaseBinding(DataBindingComponent binderComp, View root, ImageView image) {
        // A local field count of 0 means nothing is observed.
        super(binderComp, root, 0);

        this.image = image;
    }
}
