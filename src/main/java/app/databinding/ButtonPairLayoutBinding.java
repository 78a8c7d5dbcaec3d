package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding; the next and back buttons map to the first and second fields.
 */
public final class ButtonPairLayoutBinding extends ButtonPairBinding2 {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this; nonzero means a rebind is pending.
     */
    public long mDirtyFlags;

    public ButtonPairLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout containerBtn,
            MaterialButton btnNext, MaterialButton btnBack) {
        super(bindingComponent, root, containerBtn, btnNext, btnBack);
    }

    public ButtonPairLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ButtonPairLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (MaterialButton) bindings[2], (MaterialButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, since no variables are bound.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Maps two view ids to slots 1 and 2, leaving slot 0 unlisted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231468, 1);
        sViewsWithIds.put(2131231352, 2);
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
