package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Dialog binding made of two included layouts, with no views mapped by id.
 */
public final class DatePickerDialogBinding extends QuanoRexPartsBaseBinding  {

    public static final l1.m_2 sIncludes;
    static {
        // Three slots: the root at slot 0 and the two includes at slots 1 and 2.
        sIncludes = new l1.m_2(3);
        // Includes are attached under slot 0, in the same order as the layout names.
        sIncludes.H(0,
            new int[] {1, 2},
            new int[] {2131427424,
                2131427427},
            new String[] {"layout_date_picker", "layout_dialog_picker_bottom_button"});
    }

    public DatePickerDialogBinding(View root) {
        // sIdViews is null because every child comes from an include.
        this(root, f0.f_2.U(root, 3, sIncludes, null));
    }

    // receives the views already mapped from the layout
    private DatePickerDialogBinding(View root, Object[] bindings) {
        super(null, root, (app.databinding.QuanoRexSummaryBinding) bindings[1]
            , (app.databinding.QuanoRexActionBinding) bindings[2]
            );
        // Each child keeps a link to this parent, so its changes can reach the parent's rebind.
        if (this.firstPart != null) {
            this.firstPart.k = this;
        }
        if (this.secondPart != null) {
            this.secondPart.k = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        W(root);
        S();
    }

    /**
     * -1 sets every bit, so the binding reads as dirty until S() runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void N() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Children are cleared after the parent's bits, which keeps the whole tree in step.
        firstPart.O();
        secondPart.O();
    }

    @Override
    public final boolean Q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is dirty if any child is dirty.
        if (this.firstPart.Q()) {
            return true;
        }
        if (this.secondPart.Q()) {
            return true;
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized(this) {
            // Bit 0x4 sits above the two child field bits, 0x1 and 0x2.
            mDirtyFlags = 0x4L;
        }
        this.firstPart.S();
        this.secondPart.S();
        // The children are marked first so that one pass covers the whole tree.
        V();
    }
}
