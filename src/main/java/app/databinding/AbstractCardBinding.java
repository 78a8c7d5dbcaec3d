package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Binding for a card layout: a CardView and its image, both final.
 */
public abstract class AbstractCardBinding extends f0.f_2 {
    public final CardView cardView;
    public final ImageView cardImage;

    public AbstractCardBinding(f0.b_2 bc, View root, CardView cardView, ImageView cardImage) {
        super(bc, root, 0);
        this.cardView = cardView;
        this.cardImage = cardImage;
    }

}
