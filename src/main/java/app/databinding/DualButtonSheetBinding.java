/*
 * Concrete binding for a layout with an ImageView, two TextViews, a Guideline and two buttons,
 * none of them bound to data. create maps tagged views into a seven-slot array and passes the two
 * buttons from slots 5 and 6 to the base. It then clears the root's plain tag, stores the binding
 * on the root view and queues a rebind. The single dirty bit 0x1 tracks whether that rebind has
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class DualButtonSheetBinding extends DualButtonBinding {
    /**
     * Six id-to-slot entries fill slots 1 to 6; slot 0 is the root ConstraintLayout cast in
     * create.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public DualButtonSheetBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton btnCheck, MaterialButton btnCancel) {
        super(bindingComponent, root, btnCheck, btnCancel);
    }

    /**
     * Builds the binding of fragment_force_stop from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static DualButtonSheetBinding create(DataBindingComponent component, View view) {
        // Length 7 covers the root slot plus the six id-mapped slots.
        Object[] bindings = mapBindings(component, view, 7, null, DualButtonSheetBinding.sViewsWithIds);
        ImageView icon = (ImageView) bindings[2];
        MaterialButton firstButton = (MaterialButton) bindings[5];
        Guideline guideline = (Guideline) bindings[1];
        TextView message = (TextView) bindings[4];
        MaterialButton secondButton = (MaterialButton) bindings[6];
        TextView title = (TextView) bindings[3];
        // The component argument is replaced by null here; the first button comes from slot 5 and
        // the second from slot 6.
        DualButtonSheetBinding binding = new DualButtonSheetBinding(null, view, firstButton, secondButton);
        // Transient value that invalidateAll overwrites with 0x1 before create returns.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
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
            // After create this stays true until the queued rebind calls executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the one dirty bit; requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231238, 1);
        sViewsWithIds.put(2131230884, 2);
        sViewsWithIds.put(2131231805, 3);
        sViewsWithIds.put(2131231391, 4);
        sViewsWithIds.put(2131231064, 5);
        sViewsWithIds.put(2131231582, 6);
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
