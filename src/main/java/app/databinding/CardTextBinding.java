package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Card-with-text binding; no objects are observed.
 */
public abstract class CardTextBinding extends f0.f_2 {

    public final TextView textView;
    public final CardView cardView;

    public CardTextBinding(f0.b_2 bindingBase, View root, TextView textView, CardView cardView) {
        super(bindingBase, root, 0);
        this.textView = textView;
        this.cardView = cardView;
    }

}
