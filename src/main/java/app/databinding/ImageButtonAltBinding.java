/*
 * Abstract binding that exposes an ImageView and a MaterialButton, with a static inflate() that
 * builds it through DataBindingUtil from a fixed layout id and no parent. Passing 0 to
 * ViewDataBinding declares no observed local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonAltBinding extends ViewDataBinding {

    public static final int NONE;

    public final ImageView imageView;
    public final MaterialButton button;

    static {
        NONE = 0;
    }

    public ImageButtonAltBinding(View view, ImageView imageView, MaterialButton button, DataBindingComponent bindingBase) {
        super(bindingBase, view, 0);
        this.imageView = imageView;
        this.button = button;
    }

    /**
     * With parent null and attachToParent false, the caller must attach the returned root view
     * itself.
     */
    public static ImageButtonAltBinding inflate(LayoutInflater inflater) {
        // fragment_dialog_how_to_unlock
        return DataBindingUtil.inflate(inflater, 2131427390, null, false);
    }
}
