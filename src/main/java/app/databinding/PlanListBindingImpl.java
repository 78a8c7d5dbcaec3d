package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plan list binding whose two included layouts sit in slots 1 and 2; the id-mapped views use slots
 * 3 to 10, eleven slots in all.
 */
public final class PlanListBindingImpl extends PlanListBinding {

    public static final l1.m_2 sIncludes = new l1.m_2(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot order in the include table decides which child binding each included view becomes,
        // so it must match the layout.
        sIncludes.H(
                0,
                new int[] {1, 2},
                new int[] {2131427444, 2131427443},
                new String[] {"layout_plan_not_found", "layout_plan_disable"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231703, 3);
        sViewsWithIds.put(2131231640, 4);
        sViewsWithIds.put(2131231704, 5);
        sViewsWithIds.put(2131230946, 6);
        sViewsWithIds.put(2131231708, 7);
        sViewsWithIds.put(2131231247, 8);
        sViewsWithIds.put(2131231707, 9);
        sViewsWithIds.put(2131231067, 10);
    }

    public long mDirtyFlags;

    public PlanListBindingImpl(f0.b_2 bindingBase, View root, ImageView imageView, RecyclerView planList, TextView textView, PlanRecyclerView detailView, PlanDetailView detailList, RecyclerView timelineList, View divider, ConstraintLayout rootLayout, View emptyView, TextView messageView) {
        super(bindingBase, root, imageView, planList, textView, detailView, detailList, timelineList, divider, rootLayout, emptyView, messageView);
    }

    @Override
    public final void N() {

        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        this.detailList.O();
        this.detailView.O();
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }

        if (this.detailList.Q())
            return true;

        if (this.detailView.Q())
            return true;

        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag here, and both children are reset as well.
            this.mDirtyFlags = 4L;
        }
        this.detailList.S();
        this.detailView.S();
        V();
    }

}
