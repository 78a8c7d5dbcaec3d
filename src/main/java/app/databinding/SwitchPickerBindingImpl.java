/*
 * Concrete binding for a layout whose root LinearLayout holds two included layouts and one
 * id-matched switch. The public constructor maps the tree into four slots and passes the includes
 * and the switch to the base class. It then links both includes as contained bindings, tags the
 * root and invalidates. invalidateAll(), executeBindings() and hasPendingBindings() each handle
 * the binding's own dirty long first, guarded by its monitor, and then dateTimePicker and
 * bottomButtons in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixvano.android.dcarshare.ui.widget.CustomSwitchCompat;

public final class SwitchPickerBindingImpl extends SwitchPickerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slots 1 and 2 on the root receive the two includes, each paired by position with its
        // layout id.
        sIncludes.setIncludes(0,
                new String[]{"layout_date_time_picker", "layout_dialog_picker_bottom_button"},
                new int[]{1, 2},
                new int[]{2131427425, 2131427427});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The switch goes to slot 3, the last of the four slots.
        sViewsWithIds.put(2131231734, 3);
    }

    /**
     * -1 keeps every bit dirty until invalidateAll() runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SwitchPickerBindingImpl(View view) {
        // super() must be the first statement, so the mapped array is built here and handed to the
        // private constructor.
        this(view, mapBindings(null, view, 4, sIncludes, sViewsWithIds));
    }

    private SwitchPickerBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (QuanoRexHeaderBinding) bindings[1],
                (QuanoRexActionBinding) bindings[2],
                (CustomSwitchCompat) bindings[3]);
        // Either include may be absent. When present, it is linked so that it reports its rebind
        // requests to this binding.
        if (dateTimePicker != null) {
            setContainedBinding(dateTimePicker);
        }
        if (bottomButtons != null) {
            setContainedBinding(bottomButtons);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the includes are linked and the root is tagged; it sets the flags to 4
        // and invalidates both includes.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.dateTimePicker);
        executeBindingsOn(this.bottomButtons);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dateTimePicker.hasPendingBindings()) {
            return true;
        }
        if (this.bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, and bits 0x1 and 0x2 come from onFieldChange(). Example: after
            // invalidateAll() the flags are 4, and a whole change in bottomButtons makes them 6.
            this.mDirtyFlags = 4L;
        }
        this.dateTimePicker.invalidateAll();
        this.bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are dateTimePicker and bottomButtons; fieldId 0 (BR._all) means the
        // whole included binding changed, which dirties bit 0x1 or 0x2.
        if (fieldId != 0) {
            return false;
        }
        // Example: localFieldId 0 with fieldId 0 ORs in 0x1 and returns true; any other
        // localFieldId returns false.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
}
