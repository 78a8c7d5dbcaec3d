package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for an image with a title and a body text.
 */
public abstract class ImageTextsBaseBinding extends f0.f_2 {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView bodyView;

    public ImageTextsBaseBinding(f0.b_2 bindingComponent, View root,
        ImageView imageView, TextView titleView
        , TextView bodyView) {
        // Zero watched observables.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

}
