/*
 * Abstract binding base that keeps one ConstraintLayout for its subclass; it passes zero local
 * fields, so it observes nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {

    public final ConstraintLayout layout;

    public ConstraintBaseBinding(DataBindingComponent bindingComponent, View root,
        ConstraintLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }

}
