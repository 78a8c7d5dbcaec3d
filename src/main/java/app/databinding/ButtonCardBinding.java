package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a layout with one text view and one button; six ids are mapped, though only two
 * views are kept in fields.
 */
public final class ButtonCardBinding extends TextButtonBinding  {

    public ButtonCardBinding(View root, TextView textView, MaterialButton button, DataBindingComponent bindingComponent) {
        super(root, textView, button, bindingComponent);
    }

    public ButtonCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sIdViews));
    }

    private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(root, (TextView) bindings[5], (MaterialButton) bindings[6], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Six ids take slots 1 to 6; slot 0 is the root.
        sIdViews.put(2131231238, 1);
        sIdViews.put(2131230884, 2);
        sIdViews.put(2131231805, 3);
        sIdViews.put(2131231391, 4);
        sIdViews.put(2131231341, 5);
        sIdViews.put(2131231695, 6);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered on this binding.
        return false;
    }
}
