package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base holding a single image view.
 */
public abstract class ImageBaseBinding2 extends f0.f_2 {

    public final ImageView imageView;

    public ImageBaseBinding2(f0.b_2 bindingComponent, View root,
        ImageView imageView) {
        // Zero watched observables.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

}
