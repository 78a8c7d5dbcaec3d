/*
 * Abstract base storing two ImageViews, a TextView and a container ConstraintLayout for a header
 * layout. The subclass passes in the container that also fills the layout's root slot, and this
 * class only keeps the four references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairTextBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleText;
    /**
     * The same view as slot 0 of the subclass's mapped array.
     */
    public final ConstraintLayout contentLayout;

    public ImagePairTextBinding(DataBindingComponent bindingComponent, View root,
            ImageView firstImage, ImageView secondImage, TextView titleText, ConstraintLayout contentLayout) {
        // Passes 0 as the third argument to ViewDataBinding, as the other leaf bindings here do.
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
}
