/*
 * Concrete binding of a date, hour and minute picker layout with no bound expressions. create maps
 * four slots, hands the three pickers to QuanoRexHeaderBinding, tags the root and requests one
 * rebind. The single dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared
 * by executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_date_time_picker. The layout binds no expressions, so one dirty bit is all
 * it tracks.
 */
public class LayoutDateTimePickerBinding extends QuanoRexHeaderBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public LayoutDateTimePickerBinding(DataBindingComponent bindingComponent, View root,
            NumberPicker datePicker, NumberPicker hourPicker, NumberPicker minutePicker) {
        // Unlike the date picker, the arguments are forwarded in the order they arrive, date, hour
        // and minute, which matches slots 1, 2 and 3.
        super(bindingComponent, root, 0, datePicker, hourPicker, minutePicker);
    }

    /**
     * Builds the binding of layout_date_time_picker from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static LayoutDateTimePickerBinding create(DataBindingComponent component, View view) {
        // Four slots: the root LinearLayout at 0 and the three pickers after it; no slot is an
        // included layout.
        Object[] bindings = mapBindings(component, view, 4, null, LayoutDateTimePickerBinding.sViewsWithIds);
        NumberPicker datePicker = (NumberPicker) bindings[1];
        NumberPicker hourPicker = (NumberPicker) bindings[2];
        NumberPicker minutePicker = (NumberPicker) bindings[3];
        LayoutDateTimePickerBinding binding = new LayoutDateTimePickerBinding(null, view, datePicker, hourPicker, minutePicker);
        // Sets every bit, and invalidateAll narrows it to 0x1 before the binding is returned.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared on the line above, and setRootTag then stores the binding on
        // the root view.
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
        // Clearing the flag is the whole rebind, because no expression feeds the pickers.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
