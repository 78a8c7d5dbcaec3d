package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for bindings holding one text view and one constraint layout.
 */
public abstract class CardLayoutBaseBinding extends f0.f_2 {

    public final TextView textView;
    public final ConstraintLayout layout;

    public CardLayoutBaseBinding(f0.b_2 bindingComponent, View root,
        TextView textView, ConstraintLayout layout) {
        // Zero means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.layout = layout;
    }

}
