/*
 * Holds a CardView and an ImageView as final fields set once in the constructor, which registers
 * no observable fields; CardBindingImpl supplies both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView cardImage;

    public AbstractCardBinding(DataBindingComponent bc, View root, CardView cardView, ImageView cardImage) {
        super(bc, root, 0);
        this.cardView = cardView;
        this.cardImage = cardImage;
    }

}
