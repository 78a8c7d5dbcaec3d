/*
 * Binds a LinearLayout root that holds two included layouts, exposing their bindings as firstPart
 * and secondPart. The constructor makes both children contained, so their rebind requests go
 * through this binding; each pass clears this binding's flags and then runs each child's pass. Bit
 * 0x1 or 0x2 marks a change in one child, and 0x4 marks a full invalidate.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class DatePickerDialogBinding extends QuanoRexPartsBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: the root at 0 and the two included bindings at 1 and 2; no id table is
        // needed.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The includes belong to the view in slot 0, so mapBindings stores binding objects, not
        // views, in slots 1 and 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_date_picker", "layout_dialog_picker_bottom_button"},
            new int[] {1, 2},
            new int[] {2131427424,
                2131427427});
    }

    public DatePickerDialogBinding(View root) {
        // Mapping happens in the this(...) argument because a constructor must delegate before it
        // can compute locals.
        this(root, mapBindings(null, root, 3, sIncludes, null));
    }

    // receives the views already mapped from the layout
    private DatePickerDialogBinding(View root, Object[] bindings) {
        super(null, root, (app.databinding.QuanoRexSummaryBinding) bindings[1]
            , (app.databinding.QuanoRexActionBinding) bindings[2]
            );
        if (this.firstPart != null) {
            setContainedBinding(this.firstPart);
        }
        if (this.secondPart != null) {
            setContainedBinding(this.secondPart);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 sets every bit, so the binding reads as dirty until invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Child passes follow once this binding's flags are cleared, firstPart before secondPart.
        executeBindingsOn(firstPart);
        executeBindingsOn(secondPart);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when this binding's own flags are 0; the first dirty one ends
        // the check.
        if (this.firstPart.hasPendingBindings()) {
            return true;
        }
        if (this.secondPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        this.firstPart.invalidateAll();
        this.secondPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are firstPart and secondPart; fieldId 0 (BR._all)
        // means the whole included binding changed, which dirties bit 0x1 or 0x2.
        if (fieldId != 0) {
            // A true return makes the library schedule a rebind; any fieldId other than 0 returns
            // false and changes no bits.
            return false;
        }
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
