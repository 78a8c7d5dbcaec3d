package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonAltBinding extends f0.f_2 {

    public static final int NONE;

    public final ImageView imageView;
    public final MaterialButton button;

    static {
        NONE = 0;
    }

    public ImageButtonAltBinding(View view, ImageView imageView, MaterialButton button, f0.b_2 bindingBase) {
        super(bindingBase, view, 0);
        this.imageView = imageView;
        this.button = button;
    }

}
