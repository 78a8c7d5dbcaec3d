/*
 * Abstract binding for an image and a button, created through DataBindingUtil.inflate, which picks
 * the concrete subclass for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Image-plus-button binding; the 0 passed to the base means it observes no objects.
 */
public abstract class ImageButtonBinding2 extends ViewDataBinding {

    public static final int NONE;

    public final ImageView imageView;
    public final MaterialButton button;

    static {
        NONE = 0;
    }

    /**
     * The component comes last here but first in the base call, so callers must keep this order
     * rather than the order of the other bindings.
     */
    public ImageButtonBinding2(View root, ImageView imageView, MaterialButton button, DataBindingComponent bindingBase) {
        super(bindingBase, root, 0);
        this.imageView = imageView;
        this.button = button;
    }

    /**
     * Inflates with no parent and with attachToParent false, so the caller must add the binding's
     * root to a view hierarchy itself.
     */
    public static ImageButtonBinding2 inflate(LayoutInflater inflater) {
        // fragment_dialog_how_to_apply_refueling
        return DataBindingUtil.inflate(inflater, 2131427389, null, false);
    }
}
