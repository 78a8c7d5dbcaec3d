package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base holding only a constraint layout.
 */
public abstract class ConstraintBaseBinding extends f0.f_2 {

    public final ConstraintLayout layout;

    public ConstraintBaseBinding(f0.b_2 bindingComponent, View root,
        ConstraintLayout layout) {
        // Zero watched observables.
        super(bindingComponent, root, 0);
        this.layout = layout;
    }

}
