package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f0.b_2;
import f0.f_2;

/**
 * Base for a card with an image, a container and a title.
 */
public abstract class ImageCardBinding extends f_2 {

    public final ImageView image;

    public final ConstraintLayout container;

    public final TextView title;

    public ImageCardBinding(b_2 binderComp, View root, ImageView image, ConstraintLayout container, TextView title) {
        // Passes 0 to the base; no included binding is tracked.
        super(binderComp, root, 0);

        this.image = image;
        this.container = container;
        this.title = title;
    }
}
