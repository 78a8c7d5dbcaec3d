package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

/**
 * Image-plus-button binding; the 0 passed to the base means it observes no objects.
 */
public abstract class ImageButtonBinding extends f0.f_2 {

    public static final int NONE;

    public final ImageView imageView;
    public final MaterialButton button;

    static {
        NONE = 0;
    }

    public ImageButtonBinding(View root, ImageView imageView, MaterialButton button, f0.b_2 bindingBase) {
        super(bindingBase, root, 0);
        this.imageView = imageView;
        this.button = button;
    }

}
