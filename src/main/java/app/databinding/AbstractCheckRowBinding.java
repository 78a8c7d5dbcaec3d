/*
 * Exposes the check box, icon and root ConstraintLayout of a list row as final fields that a
 * subclass sets once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCheckRowBinding extends ViewDataBinding {
    
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;

    /**
     * CheckRowBindingImpl passes slot 0 of its mapped views as rootLayout and later clears that
     * view's tag.
     */
    public AbstractCheckRowBinding(DataBindingComponent bc, View root,
                                   AppCompatCheckBox checkBox, AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(bc, root, 0);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

}
