package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Root binding of a layout that includes two child layouts; its dirty state is the union of its
 * own flags and both children's.
 */
public final class DateTimePickerBinding extends BottomButtonsBaseBinding {

    public static final l1.m_2 sIncludes;

    static {
        // Index array sized 3: slot 0 is the root LinearLayout, slots 1 and 2 are the two
        // includes.
        sIncludes = new l1.m_2(3);
        sIncludes.H(0,
                new int[]{1, 2},
                new int[]{2131427425, 2131427427},
                new String[]{"layout_date_time_picker", "layout_dialog_picker_bottom_button"});
    }

    /**
     * Starts as -1 so every bit reads dirty until the constructor's S() sets the real value.
     */
    public long mDirtyFlags = -1L;

    public DateTimePickerBinding(View view) {
        this(view, f0.f_2.U(view, 3, sIncludes, null));
    }

    private DateTimePickerBinding(View root, Object[] bindings) {
        super(null, root,
                (QuanoRexHeaderBinding) bindings[1],
                (QuanoRexActionBinding) bindings[2]);
        // Children point back to this binding, so a change in a child can reach its parent.
        if (firstButton != null) {
            firstButton.k = this;
        }
        if (secondButton != null) {
            secondButton.k = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        W(root);
        // S() runs after W(root) so the first rebind happens only once the root is attached.
        S();
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.firstButton.O();
        this.secondButton.O();
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstButton.Q()) {
            return true;
        }
        if (this.secondButton.Q()) {
            return true;
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            // Value 4 sets the bit just above the two bits used by the children (1 and 2).
            this.mDirtyFlags = 4L;
        }
        this.firstButton.S();
        this.secondButton.S();
        V();
    }
}
