package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

/**
 * Share detail binding: 21 slots, four of them included layouts, with the rest mapped by id.
 */
public final class QuanoRexDetailBinding extends QuanoRexBaseBinding  {

    public static final l1.m_2 sIncludes;
    static {
        // 21 slots: the root, the content layout at slot 1, the includes at slots 2 to 5 and ids
        // at slots 6 to 20.
        sIncludes = new l1.m_2(21);
        // Includes under slot 0 fill slots 2 and 3.
        sIncludes.H(0,
            new int[] {2, 3},
            new int[] {2131427539,
                2131427537},
            new String[] {"partial_quanorex_state_label", "partial_quanorex_car_label"});
        // Includes under slot 1, the content layout, fill slots 4 and 5; both use the same layout
        // name.
        sIncludes.H(1,
            new int[] {4, 5},
            new int[] {2131427538,
                2131427538},
            new String[] {"partial_quanorex_help", "partial_quanorex_help"});
    }

    public QuanoRexDetailBinding(View root) {
        this(root, f0.f_2.U(root, 21, sIncludes, sIdViews));
    }

    // receives the views already mapped from the layout
    private QuanoRexDetailBinding(View root, Object[] bindings) {
        // Slot order does not follow parameter order; for example the state label comes from slot
        // 5 and the car label from slot 4.
        super(null, root, (app.databinding.SingleTextBinding) bindings[5]
            , (app.databinding.SingleTextBinding) bindings[4]
            , (app.databinding.TwoIconOneTextBinding) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (app.databinding.TwoTextBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageView) bindings[6]
            );
        // Each included child links back to this parent so its changes can reach it.
        if (this.firstStateLabel != null) {
            this.firstStateLabel.k = this;
        }
        if (this.firstCarLabel != null) {
            this.firstCarLabel.k = this;
        }
        if (this.firstCarView != null) {
            this.firstCarView.k = this;
        }
        // The content layout is tagged as well, since includes are nested in it.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.helpBlock != null) {
            this.helpBlock.k = this;
        }
        // The root must be tagged before S() schedules the first pass.
        W(root);
        S();
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        sIdViews.put(2131231817, 6);
        sIdViews.put(2131231495, 7);
        sIdViews.put(2131231290, 8);
        sIdViews.put(2131230986, 9);
        sIdViews.put(2131231706, 10);
        sIdViews.put(2131231000, 11);
        sIdViews.put(2131231291, 12);
        sIdViews.put(2131231181, 13);
        sIdViews.put(2131231360, 14);
        sIdViews.put(2131230985, 15);
        sIdViews.put(2131230950, 16);
        sIdViews.put(2131231310, 17);
        sIdViews.put(2131231550, 18);
        sIdViews.put(2131231551, 19);
        sIdViews.put(2131231250, 20);
    }

    /**
     * -1 sets every bit, so the binding is dirty until S() runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void N() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The children are cleared after the parent's own bits.
        helpBlock.O();
        firstCarView.O();
        firstCarLabel.O();
        firstStateLabel.O();
    }

    @Override
    public final boolean Q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is dirty if any child is dirty.
        if (this.helpBlock.Q()) {
            return true;
        }
        if (this.firstCarView.Q()) {
            return true;
        }
        if (this.firstCarLabel.Q()) {
            return true;
        }
        if (this.firstStateLabel.Q()) {
            return true;
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized(this) {
            // Bit 0x20 sits above the four child field bits, 0x1 to 0x8.
            mDirtyFlags = 0x20L;
        }
        // The children are marked first so one pass binds everything.
        this.helpBlock.S();
        this.firstCarView.S();
        this.firstCarLabel.S();
        this.firstStateLabel.S();
        // V() is called only after all the children are marked.
        V();
    }
}
