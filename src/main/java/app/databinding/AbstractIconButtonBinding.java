/*
 * Holds a close button and close icon for a dialog layout that inflate builds through
 * DataBindingUtil; no observable fields are tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractIconButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton closeButton;
    public final ImageView closeIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Unlike the sibling base classes, the component comes last and the icon before the button;
     * the super call puts bc and root back into ViewDataBinding's order.
     */
    public AbstractIconButtonBinding(View root, ImageView closeIcon, MaterialButton closeButton, DataBindingComponent bc) {
        super(bc, root, 0);
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
    }

    /**
     * The generic result is cast to this type on return, so a mapper returning another binding
     * class throws ClassCastException.
     */
    public static AbstractIconButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_dialog_return_completion
        return DataBindingUtil.inflate(inflater, 2131427397, parent, attachToParent);
    }
}
