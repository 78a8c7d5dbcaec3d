/*
 * Abstract binding base holding one ImageView for a subclass; it passes zero local fields, so it
 * observes nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public ImageBaseBinding2(DataBindingComponent bindingComponent, View root,
        ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

}
