/*
 * Abstract binding base that stores a TextView and a ConstraintLayout for a subclass; it passes
 * zero local fields to the superclass, so it observes nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBaseBinding extends ViewDataBinding {

    public final TextView textView;
    public final ConstraintLayout layout;

    public CardLayoutBaseBinding(DataBindingComponent bindingComponent, View root,
        TextView textView, ConstraintLayout layout) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.layout = layout;
    }

}
