package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a layout with two material buttons; like the other leaf bindings it tracks a single
 * dirty bit.
 */
public final class MaterialButtonPairBinding extends TwoButtonBinding  {

    public MaterialButtonPairBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton) {
        super(bindingComponent, root, firstButton, secondButton);
    }

    public MaterialButtonPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sIdViews));
    }

    private MaterialButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is the root.
        sIdViews.put(2131231271, 1);
        sIdViews.put(2131231632, 2);
        sIdViews.put(2131231643, 3);
        sIdViews.put(2131231619, 4);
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
