package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvano.android.dcarshare.ui.widget.CustomSwitchCompat;

/**
 * Picker binding with a switch. Its includes match DateTimePickerBinding, with one extra view at
 * slot 3.
 */
public final class SwitchPickerBindingImpl extends SwitchPickerBinding {

    public static final l1.m_2 sIncludes;

    static {
        // Size 4: root, two includes and the switch.
        sIncludes = new l1.m_2(4);
        sIncludes.H(0,
                new int[]{1, 2},
                new int[]{2131427425, 2131427427},
                new String[]{"layout_date_time_picker", "layout_dialog_picker_bottom_button"});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The switch has a view id, so it is found by id instead of as an include.
        sViewsWithIds.put(2131231734, 3);
    }

    /**
     * -1 keeps every bit dirty until S() runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SwitchPickerBindingImpl(View view) {
        this(view, f0.f_2.U(view, 4, sIncludes, sViewsWithIds));
    }

    private SwitchPickerBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (QuanoRexHeaderBinding) bindings[1],
                (QuanoRexActionBinding) bindings[2],
                (CustomSwitchCompat) bindings[3]);
        // Null checks guard against includes that are absent from some layout variants.
        if (dateTimePicker != null) {
            dateTimePicker.k = this;
        }
        if (bottomButtons != null) {
            bottomButtons.k = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        W(root);
        S();
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.dateTimePicker.O();
        this.bottomButtons.O();
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dateTimePicker.Q()) {
            return true;
        }
        if (this.bottomButtons.Q()) {
            return true;
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            // 4 sits above the child bits 1 and 2.
            this.mDirtyFlags = 4L;
        }
        this.dateTimePicker.S();
        this.bottomButtons.S();
        V();
    }
}
