/*
 * Binding for a layout whose root LinearLayout holds two included layouts and no expressions of
 * its own. The public constructor maps the view tree into three slots and passes the two included
 * bindings to the base class. It then links them as contained bindings, tags the root and
 * invalidates. executeBindings(), hasPendingBindings() and invalidateAll() each act on this
 * binding's flags first and then forward to firstButton and secondButton, in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class DateTimePickerBinding extends BottomButtonsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots in all. On the root (index 0), the two named includes fill slots 1 and 2,
        // each paired with the layout id at the same position.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_date_time_picker", "layout_dialog_picker_bottom_button"},
                new int[]{1, 2},
                new int[]{2131427425, 2131427427});
    }

    /**
     * Starts as -1 so every bit reads dirty until the constructor's invalidateAll() sets the real
     * value.
     */
    public long mDirtyFlags = -1L;

    public DateTimePickerBinding(View view) {
        // No id map is passed, so apart from the root only the two included layouts are located.
        this(view, mapBindings(null, view, 3, sIncludes, null));
    }

    private DateTimePickerBinding(View root, Object[] bindings) {
        super(null, root,
                (QuanoRexHeaderBinding) bindings[1],
                (QuanoRexActionBinding) bindings[2]);
        // The null checks let either include be missing from the inflated tree.
        // setContainedBinding() makes the included binding route its rebind requests through this
        // one.
        if (firstButton != null) {
            setContainedBinding(firstButton);
        }
        if (secondButton != null) {
            setContainedBinding(secondButton);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll() runs after setRootTag(root) so the first rebind happens only once the
        // root is attached.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Included bindings run after this binding's flag is cleared, firstButton before
        // secondButton.
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.secondButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstButton.hasPendingBindings()) {
            return true;
        }
        if (this.secondButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit after the two per-include bits 0x1 and 0x2 that onFieldChange()
            // sets. Example: 4, then a change in secondButton gives 6.
            this.mDirtyFlags = 4L;
        }
        this.firstButton.invalidateAll();
        this.secondButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are firstButton and secondButton; fieldId 0 (BR._all)
        // means the whole included binding changed, which dirties bit 0x1 or 0x2.
        if (fieldId != 0) {
            return false;
        }
        // Example: localFieldId 1 with fieldId 0 ORs in 0x2 and returns true; localFieldId 2 falls
        // through and returns false without changing the flags.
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
