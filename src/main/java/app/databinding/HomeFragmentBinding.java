/*
 * Concrete binding for a home screen with two included layout bindings and ten lazily inflated
 * ViewStubs. The public constructor maps 32 slots, with sIncludes putting the two included
 * bindings in slots 2 and 3. The private constructor links those as contained bindings, wraps the
 * stubs in ViewStubProxy objects that point back here, then stores the binding on the root and
 * invalidates it. Bit 0x4 marks this binding's own invalidation, while 0x1 and 0x2 record changes
 * reported by the header and footer bindings. executeBindings fans out to the nested bindings and
 * to whichever stubs have been inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.ui.widget.ExaminationStatusLayout;
import com.ixvano.android.dcarshare.ui.widget.HomeHeader;
import com.ixvano.android.dcarshare.ui.widget.NoticeLayout;
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout;

public final class HomeFragmentBinding extends HomeScreenBinding {
    /**
     * Sized to 32, the same count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);
    /**
     * Maps view ids to slots 4 to 31; slots 0 and 1 are the two root containers, and slots 2 and 3
     * are filled through sIncludes.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll sets it.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(View root) {
        // The array is computed as an argument because Java requires this(...) to be the first
        // statement, so it cannot be built afterwards.
        this(root, mapBindings(null, root, 32, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(View root, Object[] bindings) {
        // Stub slots are wrapped in new ViewStubProxy instances here; slot 15 becomes
        // optionalStub1 and slot 27 becomes optionalStub10, so stub numbering does not follow slot
        // order.
        super(null, root, (ImageView) bindings[18], (ImageView) bindings[17], (ConstraintLayout) bindings[16], (View) bindings[5], (MaterialButton) bindings[20], (MaterialButton) bindings[13], (ExaminationStatusLayout) bindings[8], (ButtonPairBinding2) bindings[3], (HomeHeader) bindings[7], (ImageView) bindings[22], (ConstraintLayout) bindings[19], (LinearLayout) bindings[4], (NoticeLayout) bindings[10], (NoticeLayout) bindings[11], (View) bindings[9], (View) bindings[6], (MaterialButton) bindings[12], (TwoButtonBinding) bindings[2], (MaterialButton) bindings[21], (StationBottomSheetLayout) bindings[29], new ViewStubProxy((ViewStub) bindings[15]), new ViewStubProxy((ViewStub) bindings[31]), new ViewStubProxy((ViewStub) bindings[14]), new ViewStubProxy((ViewStub) bindings[30]), new ViewStubProxy((ViewStub) bindings[24]), new ViewStubProxy((ViewStub) bindings[25]), new ViewStubProxy((ViewStub) bindings[26]), new ViewStubProxy((ViewStub) bindings[23]), new ViewStubProxy((ViewStub) bindings[28]), new ViewStubProxy((ViewStub) bindings[27]));
        // Links the footer binding back to this one through setContainedBinding.
        if (footerBinding != null) {
            // Makes the footer forward the rebinds it requests to this binding; skipped when the
            // include slot is null.
            setContainedBinding(footerBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        // Same linking for the header binding taken from slot 2.
        if (includedHeader != null) {
            setContainedBinding(includedHeader);
        }
        // Each stub wrapper gets a reference back to this binding through setContainingBinding.
        optionalStub1.setContainingBinding(this);
        optionalStub2.setContainingBinding(this);
        optionalStub3.setContainingBinding(this);
        optionalStub4.setContainingBinding(this);
        optionalStub5.setContainingBinding(this);
        optionalStub6.setContainingBinding(this);
        optionalStub7.setContainingBinding(this);
        optionalStub8.setContainingBinding(this);
        optionalStub9.setContainingBinding(this);
        optionalStub10.setContainingBinding(this);
        // Must come after all fields are set; invalidateAll then marks everything dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears this binding's bit first, then runs executeBindingsOn on the nested bindings.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Nested bindings run after this binding's flags are cleared, the header first.
        executeBindingsOn(includedHeader);
        executeBindingsOn(footerBinding);
        // A stub's binding is null until it is inflated, so only inflated ones are reached.
        ViewDataBinding referenced = optionalStub1.getBinding();
        if (referenced != null) {
            executeBindingsOn(referenced);
        }
        ViewDataBinding referenced2 = optionalStub2.getBinding();
        if (referenced2 != null) {
            executeBindingsOn(referenced2);
        }
        ViewDataBinding referenced3 = optionalStub3.getBinding();
        if (referenced3 != null) {
            executeBindingsOn(referenced3);
        }
        ViewDataBinding referenced4 = optionalStub4.getBinding();
        if (referenced4 != null) {
            executeBindingsOn(referenced4);
        }
        ViewDataBinding referenced5 = optionalStub5.getBinding();
        if (referenced5 != null) {
            executeBindingsOn(referenced5);
        }
        ViewDataBinding referenced6 = optionalStub6.getBinding();
        if (referenced6 != null) {
            executeBindingsOn(referenced6);
        }
        ViewDataBinding referenced7 = optionalStub7.getBinding();
        if (referenced7 != null) {
            executeBindingsOn(referenced7);
        }
        ViewDataBinding referenced8 = optionalStub8.getBinding();
        if (referenced8 != null) {
            executeBindingsOn(referenced8);
        }
        ViewDataBinding referenced9 = optionalStub9.getBinding();
        if (referenced9 != null) {
            executeBindingsOn(referenced9);
        }
        ViewDataBinding referenced10 = optionalStub10.getBinding();
        if (referenced10 != null) {
            executeBindingsOn(referenced10);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits under the lock first, then asks the two included bindings, so
            // pending work in any of the three makes this true.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return includedHeader.hasPendingBindings() || footerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4 and drops any pending 0x1 or 0x2, because both nested
            // bindings are invalidated right below.
            mDirtyFlags = 0x4L;
        }
        // Nested bindings are marked before requestRebind runs so they take part in it.
        includedHeader.invalidateAll();
        footerBinding.invalidateAll();
        // Called last so the rebind it schedules finds both nested bindings already marked.
        requestRebind();
    }

    static {
        // The two include names pair, in order, with slots 2 and 3 and with the layout resource
        // ids in the third array, all nested under the view in slot 1.
        String[] includeLayouts = {"partial_search_date", "layout_home_footer"};
        sIncludes.setIncludes(1, includeLayouts, new int[]{2, 3}, new int[]{2131427540, 2131427436});
        sViewsWithIds = new SparseIntArray();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are includedHeader and footerBinding; fieldId 0 (BR._all)
        // means the whole included binding changed, which dirties bit 0x1 or 0x2.
        if (fieldId != 0) {
            // A change to a single property of an include is ignored; only whole-binding changes
            // set a bit.
            return false;
        }
        switch (localFieldId) {
            // Example: with flags at 0, a whole-header change sets 0x1, so hasPendingBindings
            // becomes true.
            case 0:
                synchronized (this) {
                    // OR keeps the other pending bits, so a footer change arriving at flags 0x1
                    // leaves 0x3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        // Any other local field id is not tracked and reports no change.
        return false;
    }
}
