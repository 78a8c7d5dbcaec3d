package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f0.b_2;
import f0.f_2;

/**
 * Base holding two images, a text and the container they sit in.
 */
public abstract class ImagePairTextBinding extends f_2 {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;

    public ImagePairTextBinding(b_2 bindingComponent, View root,
            ImageView firstImage, ImageView secondImage, TextView titleText, ConstraintLayout contentLayout) {
        // Passes 0 as the third argument to f_2, as the other leaf bindings here do.
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
}
