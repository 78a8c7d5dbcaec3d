/*
 * Concrete binding for a layout with one included header. The public constructor maps the inflated
 * tree into 37 slots, with the root at 0, the included header binding at 1 and id-matched views at
 * 2 to 36. It passes 28 of these slots to the base class. The layout's own views carry no
 * expressions, so the only state is a dirty long guarded by the binding's monitor. invalidateAll()
 * and executeBindings() each handle this binding first and then the header, and
 * hasPendingBindings() returns true if either one has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class DetailSearchBindingImpl extends DetailSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // 37 is the slot count and matches the count passed to mapBindings() below. Slot 1 on the
        // root receives the included header layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0,
                new String[]{"layout_header_detail_search"},
                new int[]{1},
                new int[]{2131427433});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2 to 36, one slot per id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231612, 2);
        sViewsWithIds.put(2131231325, 3);
        sViewsWithIds.put(2131231595, 4);
        sViewsWithIds.put(2131231246, 5);
        sViewsWithIds.put(2131231569, 6);
        sViewsWithIds.put(2131231274, 7);
        sViewsWithIds.put(2131231811, 8);
        sViewsWithIds.put(2131231576, 9);
        sViewsWithIds.put(2131231093, 10);
        sViewsWithIds.put(2131231218, 11);
        sViewsWithIds.put(2131231273, 12);
        sViewsWithIds.put(2131231810, 13);
        sViewsWithIds.put(2131230941, 14);
        sViewsWithIds.put(2131231244, 15);
        sViewsWithIds.put(2131231316, 16);
        sViewsWithIds.put(2131231769, 17);
        sViewsWithIds.put(2131231575, 18);
        sViewsWithIds.put(2131231091, 19);
        sViewsWithIds.put(2131231214, 20);
        sViewsWithIds.put(2131231272, 21);
        sViewsWithIds.put(2131231809, 22);
        sViewsWithIds.put(2131230940, 23);
        sViewsWithIds.put(2131231243, 24);
        sViewsWithIds.put(2131231314, 25);
        sViewsWithIds.put(2131231770, 26);
        sViewsWithIds.put(2131231768, 27);
        sViewsWithIds.put(2131231574, 28);
        sViewsWithIds.put(2131231085, 29);
        sViewsWithIds.put(2131231213, 30);
        sViewsWithIds.put(2131231245, 31);
        sViewsWithIds.put(2131231568, 32);
        sViewsWithIds.put(2131231200, 33);
        sViewsWithIds.put(2131230994, 34);
        sViewsWithIds.put(2131230942, 35);
        sViewsWithIds.put(2131230945, 36);
    }

    /**
     * -1 marks every bit dirty until the first invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public DetailSearchBindingImpl(View view) {
        // Delegates to the private constructor because the call to super() must come first. This
        // way the mapped array is already available when the arguments to super() are built.
        this(view, mapBindings(null, view, 37, sIncludes, sViewsWithIds));
    }

    /**
     * The casts pick slots out of order. Each argument's position, not its slot number, decides
     * which field the view ends up in.
     */
    private DetailSearchBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (AppCompatCheckBox) bindings[23],
                (AppCompatCheckBox) bindings[14],
                (MaterialButton) bindings[35],
                (MaterialButton) bindings[36],
                (View) bindings[29],
                (View) bindings[19],
                (View) bindings[10],
                (Group) bindings[30],
                (Group) bindings[20],
                (Group) bindings[11],
                (ImageBaseBinding) bindings[1],
                (View) bindings[24],
                (View) bindings[15],
                (LinearLayout) bindings[31],
                (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[16],
                (RadioButton) bindings[32],
                (RadioButton) bindings[6],
                (RecyclerView) bindings[28],
                (RecyclerView) bindings[18],
                (RecyclerView) bindings[9],
                (TextView) bindings[27],
                (TextView) bindings[17],
                (TextView) bindings[26],
                (TextView) bindings[22],
                (TextView) bindings[13],
                (TextView) bindings[8]);
        // setContainedBinding() makes the header forward its rebind requests to this binding. The
        // null check covers a tree that lacks the include.
        if (headerInclude != null) {
            setContainedBinding(headerInclude);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after the fields and root are set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings within this pass, after this binding's flag has been
        // cleared.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; the header is asked only when this
            // binding has nothing pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, one above bit 0x1, which onFieldChange() sets for the header. Example:
            // invalidateAll() leaves 2, a header change then makes it 3, and executeBindings()
            // resets it to 0.
            this.mDirtyFlags = 2L;
        }
        // The header is invalidated before requestRebind(), so it is already dirty when the rebind
        // is scheduled.
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included headerInclude; fieldId 0 (BR._all) means the whole
        // included binding changed, which dirties bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}
