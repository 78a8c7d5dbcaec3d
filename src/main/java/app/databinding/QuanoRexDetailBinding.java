/*
 * Binds a large detail view tree to QuanoRexBaseBinding. The public constructor maps 21 slots,
 * using sIncludes for four included layouts and sIdViews for fifteen views. The private one casts
 * each slot into a base field, makes the included bindings contained, clears the mapping tags,
 * tags the root and schedules the first pass. Bits 0x1 to 0x8 mark a change in one included
 * binding and 0x20 a full invalidate; each pass clears all bits and then runs the four children's
 * passes in the order that hasPendingBindings() and invalidateAll() also follow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class QuanoRexDetailBinding extends QuanoRexBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 21 slots: 0 and 1 are the two views that hold includes, 2 to 5 the included bindings and
        // 6 to 20 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Includes under slot 0, the root, fill slots 2 and 3.
        sIncludes.setIncludes(0,
            new String[] {"partial_quanorex_state_label", "partial_quanorex_car_label"},
            new int[] {2, 3},
            new int[] {2131427539,
                2131427537});
        // Slot 1 is contentLayout; the same layout is included twice, giving two separate bindings
        // in slots 4 and 5.
        sIncludes.setIncludes(1,
            new String[] {"partial_quanorex_help", "partial_quanorex_help"},
            new int[] {4, 5},
            new int[] {2131427538,
                2131427538});
    }

    public QuanoRexDetailBinding(View root) {
        // Mapping sits in the this(...) argument because a constructor must delegate before it can
        // compute locals.
        this(root, mapBindings(null, root, 21, sIncludes, sIdViews));
    }

    // receives the views already mapped from the layout
    private QuanoRexDetailBinding(View root, Object[] bindings) {
        // Pure slot-to-parameter casts by position: for example slot 5 becomes firstStateLabel,
        // slot 2 helpBlock, slot 15 firstButton and slot 20 divider.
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
        // Each included binding becomes contained, so its requestRebind() goes through this
        // binding.
        if (this.firstStateLabel != null) {
            setContainedBinding(this.firstStateLabel);
        }
        if (this.firstCarLabel != null) {
            setContainedBinding(this.firstCarLabel);
        }
        if (this.firstCarView != null) {
            setContainedBinding(this.firstCarView);
        }
        // Both holders of includes kept tags used only for mapping; they are cleared once mapping
        // is done.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.helpBlock != null) {
            setContainedBinding(this.helpBlock);
        }
        // The root must be tagged before invalidateAll() schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Trace: id 2131231817 goes to slot 6, which the constructor casts to ImageView for
        // carImage.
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
     * -1 sets every bit, so the binding is dirty until invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears every bit, child-change bits included, before the children run.
            mDirtyFlags = 0L;
        }
        // Each child's pending pass runs after this binding's bits are cleared.
        executeBindingsOn(helpBlock);
        executeBindingsOn(firstCarView);
        executeBindingsOn(firstCarLabel);
        executeBindingsOn(firstStateLabel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; children are asked only when these read 0, and the first
            // dirty child ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.helpBlock.hasPendingBindings()) {
            return true;
        }
        if (this.firstCarView.hasPendingBindings()) {
            return true;
        }
        if (this.firstCarLabel.hasPendingBindings()) {
            return true;
        }
        if (this.firstStateLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending child bits with 0x20 alone, then each child is invalidated on
            // its own.
            mDirtyFlags = 0x20L;
        }
        this.helpBlock.invalidateAll();
        this.firstCarView.invalidateAll();
        this.firstCarLabel.invalidateAll();
        this.firstStateLabel.invalidateAll();
        // requestRebind() is called only after all the children are marked.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's one variable is assigned through its field on the base class; no
        // variable id is known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are helpBlock, firstCarView, firstCarLabel and firstStateLabel, in
        // the order invalidateAll() visits them; fieldId 0 (BR._all) means the whole included
        // binding changed, which dirties that local field's bit (1 << localFieldId).
        if (fieldId != 0) {
            // A true return makes the library schedule a rebind; any fieldId other than 0 changes
            // no bits.
            return false;
        }
        // Trace: localFieldId 2 with fieldId 0 sets 0x4 and returns true; a localFieldId of 4 or
        // more falls through to false.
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
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
}
