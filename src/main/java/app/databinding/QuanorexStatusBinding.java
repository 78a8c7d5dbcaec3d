package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the car-share status layout; it adds no views of its own and forwards dirty tracking
 * to seven included child bindings.
 */
public final class QuanorexStatusBinding extends AboutStationBinding {

    public static final l1.m_2 sIncludes = new l1.m_2(13);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Included layouts under view index 0 take binding slots 2 to 5, and those under index 1
        // take slots 6 to 8; the slot numbers must stay in step with the layout ids and names
        // given beside them.
        sIncludes.H(
                0,
                new int[] {2, 3, 4, 5},
                new int[] {2131427539, 2131427537, 2131427535, 2131427536},
                new String[] {"partial_quanorex_state_label", "partial_quanorex_car_label", "partial_quanorex_button_sub_line", "partial_quanorex_car_info"});
        // The same help layout is included three times, once for each of slots 6, 7 and 8.
        sIncludes.H(
                1,
                new int[] {6, 7, 8},
                new int[] {2131427538, 2131427538, 2131427538},
                new String[] {"partial_quanorex_help", "partial_quanorex_help", "partial_quanorex_help"});

        // Views without a binding expression get slots 9 to 12, after the include slots, so the
        // indices never collide.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231817, 9);
        sViewsWithIds.put(2131231270, 10);
        sViewsWithIds.put(2131231220, 11);
        sViewsWithIds.put(2131231250, 12);
    }

    public QuanorexStatusBinding(f0.b_2 bindingBase, View root, PartialQuanorexView stateLabel, PartialQuanorexView carLabel, PartialQuanorexView buttonSubLine, QuanorexRoot quanorexRoot, QuanorexTextView quanorexText, QuanorexButtonView quanorexButton, Group helpGroup, View divider, ConstraintLayout layout, MaterialButton button, QuanorexImageView carImage, ImageView infoIcon) {
        super(bindingBase, root, stateLabel, carLabel, buttonSubLine, quanorexRoot, quanorexText, quanorexButton, helpGroup, divider, layout, button, carImage, infoIcon);
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        this.mHelp3.O();
        this.mHelp2.O();
        this.mHelp1.O();
        this.mInfoButtonSubLine.O();
        this.mReloadButtonSubLine.O();
        this.mInfoStateLabel.O();
        this.mReloadStateLabel.O();
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mHelp3.Q()) {
            return true;
        }
        if (mHelp2.Q()) {
            return true;
        }
        if (mHelp1.Q()) {
            return true;
        }
        if (mInfoButtonSubLine.Q()) {
            return true;
        }
        if (mReloadButtonSubLine.Q()) {
            return true;
        }
        if (mInfoStateLabel.Q()) {
            return true;
        }
        if (mReloadStateLabel.Q()) {
            return true;
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        this.mHelp3.S();
        this.mHelp2.S();
        this.mHelp1.S();
        this.mInfoButtonSubLine.S();
        this.mReloadButtonSubLine.S();
        this.mInfoStateLabel.S();
        this.mReloadStateLabel.S();
        V();
    }

}
