/*
 * Abstract data-binding base holding an image, its ConstraintLayout container and a title text;
 * ImageTextBinding maps them from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageView image;

    public final ConstraintLayout container;

    public final TextView title;

    public ImageCardBinding(DataBindingComponent binderComp, View root, ImageView image, ConstraintLayout container, TextView title) {
        // No fields are observed, hence a local field count of 0.
        super(binderComp, root, 0);

        this.image = image;
        this.container = container;
        this.title = title;
    }
}
