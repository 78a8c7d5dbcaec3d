package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.ui.widget.ExaminationStatusLayout;
import com.ixvano.android.dcarshare.ui.widget.HomeHeader;
import com.ixvano.android.dcarshare.ui.widget.NoticeLayout;
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout;

import A1.i_2;
import f0.f_2;
import l1.m_2;

/**
 * Concrete home binding that inflates its slots itself and owns two included layouts.
 */
public final class HomeFragmentBinding extends HomeScreenBinding {
    /**
     * Sized to 32, the same count passed to U below.
     */
    public static final m_2 sIncludes = new m_2(32);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads as dirty until S sets it.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(View root) {
        // Resolves 32 view slots using the include table and the id map, then hands the array on.
        this(root, f_2.U(root, 32, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(View root, Object[] bindings) {
        // The slot order here is fixed by the id map and include table below; any change there
        // must be mirrored in these indexes.
        super(null, root, (ImageView) bindings[18], (ImageView) bindings[17], (ConstraintLayout) bindings[16], (View) bindings[5], (MaterialButton) bindings[20], (MaterialButton) bindings[13], (ExaminationStatusLayout) bindings[8], (ButtonPairBinding2) bindings[3], (HomeHeader) bindings[7], (ImageView) bindings[22], (ConstraintLayout) bindings[19], (LinearLayout) bindings[4], (NoticeLayout) bindings[10], (NoticeLayout) bindings[11], (View) bindings[9], (View) bindings[6], (MaterialButton) bindings[12], (TwoButtonBinding) bindings[2], (MaterialButton) bindings[21], (StationBottomSheetLayout) bindings[29], new i_2((ViewStub) bindings[15]), new i_2((ViewStub) bindings[31]), new i_2((ViewStub) bindings[14]), new i_2((ViewStub) bindings[30]), new i_2((ViewStub) bindings[24]), new i_2((ViewStub) bindings[25]), new i_2((ViewStub) bindings[26]), new i_2((ViewStub) bindings[23]), new i_2((ViewStub) bindings[28]), new i_2((ViewStub) bindings[27]));
        // Links the footer binding back to this one through its k field.
        if (footerBinding != null) {
            footerBinding.k = this;
        }
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        // Same back link for the included header.
        if (includedHeader != null) {
            includedHeader.k = this;
        }
        // Each stub wrapper gets a reference back to this binding through its f field.
        optionalStub1.f = this;
        optionalStub2.f = this;
        optionalStub3.f = this;
        optionalStub4.f = this;
        optionalStub5.f = this;
        optionalStub6.f = this;
        optionalStub7.f = this;
        optionalStub8.f = this;
        optionalStub9.f = this;
        optionalStub10.f = this;
        // Must come after all fields are set; S then marks everything dirty.
        W(root);
        S();
    }

    @Override
    public void N() {
        // Clears this binding's bit first, then runs O on the nested bindings.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        includedHeader.O();
        footerBinding.O();
        // A stub's c is null until it is inflated, so only inflated ones are reached.
        f_2 referenced = (f_2) optionalStub1.c;
        if (referenced != null) {
            referenced.O();
        }
        f_2 referenced2 = (f_2) optionalStub2.c;
        if (referenced2 != null) {
            referenced2.O();
        }
        f_2 referenced3 = (f_2) optionalStub3.c;
        if (referenced3 != null) {
            referenced3.O();
        }
        f_2 referenced4 = (f_2) optionalStub4.c;
        if (referenced4 != null) {
            referenced4.O();
        }
        f_2 referenced5 = (f_2) optionalStub5.c;
        if (referenced5 != null) {
            referenced5.O();
        }
        f_2 referenced6 = (f_2) optionalStub6.c;
        if (referenced6 != null) {
            referenced6.O();
        }
        f_2 referenced7 = (f_2) optionalStub7.c;
        if (referenced7 != null) {
            referenced7.O();
        }
        f_2 referenced8 = (f_2) optionalStub8.c;
        if (referenced8 != null) {
            referenced8.O();
        }
        f_2 referenced9 = (f_2) optionalStub9.c;
        if (referenced9 != null) {
            referenced9.O();
        }
        f_2 referenced10 = (f_2) optionalStub10.c;
        if (referenced10 != null) {
            referenced10.O();
        }
    }

    @Override
    public boolean Q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The nested stub bindings are not part of this check, only the header and footer.
        return includedHeader.Q() || footerBinding.Q();
    }

    @Override
    public void S() {
        synchronized (this) {
            // 0x4 is this binding's own bit; the nested bindings keep their own flags.
            mDirtyFlags = 0x4L;
        }
        // Nested bindings are marked before V runs so they take part in it.
        includedHeader.S();
        footerBinding.S();
        V();
    }

    static {
        // These names pair one-to-one with the slots and layout ids in the next line.
        String[] includeLayouts = {"partial_search_date", "layout_home_footer"};
        // Includes belong to slot 1: the header goes to slot 2 and the footer to slot 3.
        sIncludes.H(1, new int[]{2, 3}, new int[]{2131427540, 2131427436}, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views start at slot 4, after the root, its parent view and the two includes.
        sViewsWithIds.put(2131231361, 4);
        sViewsWithIds.put(2131230993, 5);
        sViewsWithIds.put(2131231521, 6);
        sViewsWithIds.put(2131231264, 7);
        sViewsWithIds.put(2131231170, 8);
        sViewsWithIds.put(2131231484, 9);
        sViewsWithIds.put(2131231482, 10);
        sViewsWithIds.put(2131231483, 11);
        sViewsWithIds.put(2131231628, 12);
        sViewsWithIds.put(2131231070, 13);
        sViewsWithIds.put(2131231719, 14);
        sViewsWithIds.put(2131231717, 15);
        sViewsWithIds.put(2131230962, 16);
        sViewsWithIds.put(2131230961, 17);
        sViewsWithIds.put(2131230960, 18);
        sViewsWithIds.put(2131231351, 19);
        sViewsWithIds.put(2131231037, 20);
        sViewsWithIds.put(2131231666, 21);
        sViewsWithIds.put(2131231312, 22);
        sViewsWithIds.put(2131231724, 23);
        sViewsWithIds.put(2131231721, 24);
        sViewsWithIds.put(2131231722, 25);
        sViewsWithIds.put(2131231723, 26);
        sViewsWithIds.put(2131231726, 27);
        sViewsWithIds.put(2131231725, 28);
        sViewsWithIds.put(2131231705, 29);
        sViewsWithIds.put(2131231720, 30);
        sViewsWithIds.put(2131231718, 31);
    }
}
