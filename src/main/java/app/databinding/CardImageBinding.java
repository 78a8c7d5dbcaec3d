package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import f0.b_2;
import f0.f_2;

/**
 * Base holding a card and the image inside it.
 */
public abstract class CardImageBinding extends f_2 {
    public final CardView cardView;
    public final ImageView cardImage;

    public CardImageBinding(b_2 bindingComponent, View root, CardView cardView,
            ImageView cardImage) {
        // Passes 0 as the third argument to f_2.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.cardImage = cardImage;
    }
}
