/*
 * Concrete binding of a four-picker date layout with no bound expressions. create maps five slots,
 * passes the pickers to QuanoRexSummaryBinding, tags the root and requests one rebind.
 * invalidateAll sets the single dirty bit, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_date_picker. The layout binds no expressions, so one dirty bit is all it
 * tracks.
 */
public class LayoutDatePickerBinding extends QuanoRexSummaryBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public LayoutDatePickerBinding(DataBindingComponent bindingComponent, View root,
            NumberPicker fourthPicker, NumberPicker thirdPicker, NumberPicker firstPicker,
            NumberPicker secondPicker) {
        // The pickers arrive as fourth, third, first, second but are forwarded as first, second,
        // third, fourth, so the base receives slots 1, 2, 3, 4 in order.
        super(bindingComponent, root, 0, firstPicker, secondPicker, thirdPicker, fourthPicker);
    }

    /**
     * Builds the binding of layout_date_picker from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static LayoutDatePickerBinding create(DataBindingComponent component, View view) {
        // Slot 0 is the root LinearLayout and 1 to 4 are the pickers; the null includes mean no
        // slot is an included layout.
        Object[] bindings = mapBindings(component, view, 5, null, LayoutDatePickerBinding.sViewsWithIds);
        NumberPicker fourthPicker = (NumberPicker) bindings[4];
        NumberPicker thirdPicker = (NumberPicker) bindings[3];
        NumberPicker firstPicker = (NumberPicker) bindings[1];
        NumberPicker secondPicker = (NumberPicker) bindings[2];
        LayoutDatePickerBinding binding = new LayoutDatePickerBinding(null, view, fourthPicker, thirdPicker, firstPicker, secondPicker);
        // Sets every bit, and invalidateAll narrows it to 0x1 two lines later.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above, so setRootTag can place the binding on it.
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
        // There is nothing to write to the pickers, so clearing the flag is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
