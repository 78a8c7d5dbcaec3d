/*
 * Concrete binding of a row with a cancel button and an OK button. create maps three slots, keeps
 * the root row as container and passes both buttons to QuanoRexActionBinding, then tags the root
 * and requests a rebind. With no bound expressions, the single dirty bit is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_dialog_picker_bottom_button. The layout binds no expressions, so one dirty
 * bit is all it tracks.
 */
public class LayoutDialogPickerBottomButtonBinding extends QuanoRexActionBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    /** The root row of the two buttons. */
    public final LinearLayout container;

    public LayoutDialogPickerBottomButtonBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton cancelButton, MaterialButton okButton, LinearLayout container) {
        // No local fields, because the row contains no included binding; only the root row is kept
        // here.
        super(bindingComponent, root, 0, cancelButton, okButton);
        this.container = container;
    }

    /**
     * Builds the binding of layout_dialog_picker_bottom_button from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static LayoutDialogPickerBottomButtonBinding create(DataBindingComponent component, View view) {
        // Slot 0 is the root row, 1 the cancel button and 2 the OK button.
        Object[] bindings = mapBindings(component, view, 3, null, LayoutDialogPickerBottomButtonBinding.sViewsWithIds);
        MaterialButton cancelButton = (MaterialButton) bindings[1];
        MaterialButton okButton = (MaterialButton) bindings[2];
        LinearLayout container = (LinearLayout) bindings[0];
        LayoutDialogPickerBottomButtonBinding binding = new LayoutDialogPickerBottomButtonBinding(component, view, cancelButton, okButton, container);
        // Sets every bit, and invalidateAll narrows it to 0x1 before the binding is returned.
        binding.mDirtyFlags = -1L;
        // container is the root view at slot 0, so this clears the root's tag before setRootTag
        // stores the binding on it.
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        // Nothing is written to the buttons, so clearing the flag is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
