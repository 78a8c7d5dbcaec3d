package app.databinding;

import android.view.View;
import android.widget.ImageView;

import f0.b_2;
import f0.f_2;

/**
 * Base for a layout whose only bound view is one image.
 */
public abstract class ImageBaseBinding extends f_2 {

    public final ImageView image;

    public ImageBaseBinding(b_2 binderComp, View root, ImageView image) {
        // Passes 0 to the base, as for other single-view layouts.
        super(binderComp, root, 0);

        this.image = image;
    }
}
