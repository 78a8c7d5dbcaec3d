/*
 * Abstract binding base that stores an ImageView and two TextViews, a title and a body, for a
 * subclass; subclasses pass the views in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBaseBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView bodyView;

    public ImageTextsBaseBinding(DataBindingComponent bindingComponent, View root,
        ImageView imageView, TextView titleView
        , TextView bodyView) {
        // Zero local fields: the base observes nothing.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

}
