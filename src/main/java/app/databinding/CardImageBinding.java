/*
 * Abstract base holding a CardView and the ImageView inside it; its only behavior is storing the
 * two views the concrete subclass constructor passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView cardImage;

    public CardImageBinding(DataBindingComponent bindingComponent, View root, CardView cardView,
            ImageView cardImage) {
        // Passes 0 as the third argument to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.cardImage = cardImage;
    }
}
