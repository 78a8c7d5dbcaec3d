package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Content binding with five included children. Its dirty check and reset pass through to every
 * child.
 */
public final class QuanoRexContentBindingImpl extends QuanoRexContentBinding {

    public static final l1.m_2 sIncludes;

    static {
        // Array size 8 covers the root (0), an inner container (1), includes 2 to 6, and the id
        // view at 7.
        sIncludes = new l1.m_2(8);
        // Includes inside the root take slots 2 to 5, in the same order as the layout names.
        sIncludes.H(0,
                new int[]{2, 3, 4, 5},
                new int[]{2131427539, 2131427537, 2131427535, 2131427536},
                new String[]{"partial_quanorex_state_label", "partial_quanorex_car_label", "partial_quanorex_button_sub_line", "partial_quanorex_car_info"});
        // The help include sits inside container slot 1, not inside the root.
        sIncludes.H(1,
                new int[]{6},
                new int[]{2131427538},
                new String[]{"partial_quanorex_help"});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231817, 7);
    }

    /**
     * Not initialised, so it starts at 0, unlike the bindings that start at -1.
     */
    public long mDirtyFlags;

    public QuanoRexContentBindingImpl(f0.b_2 bindingComponent, View root, PartialQuanorexView headerInclude,
            QuanorexRoot bodyTopRoot, QuanorexTextView footerView, QuanorexButtonView stateInclude,
            ConstraintLayout bodyRoot, QuanorexImageView imageInclude, ImageView thumbnail) {
        super(bindingComponent, root, headerInclude, bodyTopRoot, footerView, stateInclude, bodyRoot, imageInclude,
                thumbnail);
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        this.imageInclude.O();
        this.stateInclude.O();
        this.bodyTopRoot.O();
        this.footerView.O();
        this.headerInclude.O();
    }

    /**
     * Returns at the first dirty source; a clean result needs this binding and all five children
     * to be clean.
     */
    @Override
    public final boolean Q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.imageInclude.Q()) {
            return true;
        }
        if (this.stateInclude.Q()) {
            return true;
        }
        if (this.bodyTopRoot.Q()) {
            return true;
        }
        if (this.footerView.Q()) {
            return true;
        }
        if (this.headerInclude.Q()) {
            return true;
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            // 64 is bit 6, one bit above a block of lower bits.
            mDirtyFlags = 64L;
        }
        this.imageInclude.S();
        this.stateInclude.S();
        this.bodyTopRoot.S();
        this.footerView.S();
        this.headerInclude.S();
        // Children are invalidated before V() so the scheduled rebind covers them as well.
        V();
    }

}
