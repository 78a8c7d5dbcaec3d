/*
 * Concrete binding for a section with texts, dividers, an image and two ConstraintLayout Groups,
 * with no variables or observables. create maps tagged views into a 13-slot array, passes nine of
 * them by position to the base binding, clears the root's plain tag, stores the binding on the
 * root view and queues one rebind. The single dirty bit 0x1 holds until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

public final class GroupedTextsBinding extends GroupedTextsBindingBase {
    /**
     * Twelve entries map view ids to slots 1 to 12 of the create array, leaving slot 0 for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public GroupedTextsBinding(DataBindingComponent bindingComponent, View root, TextView tvText1, View vwDivider1,
            TextView tvText2, View vwDivider2, ImageView ivVisible, Group groupContainer1, Group groupContainer2,
            TextView tvDetailCancel, View vwDivider2_1) {
        super(bindingComponent, root, tvText1, vwDivider1, tvText2, vwDivider2, ivVisible, groupContainer1,
                groupContainer2, tvDetailCancel, vwDivider2_1);
    }

    /**
     * Builds the binding of partial_quanorex_car_info from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static GroupedTextsBinding create(DataBindingComponent component, View view) {
        // Thirteen slots: the root at 0 plus the twelve id-mapped views.
        Object[] bindings = mapBindings(component, view, 13, null, GroupedTextsBinding.sViewsWithIds);
        TextView noteText = (TextView) bindings[11];
        View bottomSpace = (View) bindings[12];
        TextView carName = (TextView) bindings[4];
        View nameDivider = (View) bindings[6];
        ImageView carImage = (ImageView) bindings[5];
        Group secondGroup = (Group) bindings[2];
        Group firstGroup = (Group) bindings[1];
        TextView noteLabel = (TextView) bindings[10];
        TextView operatorName = (TextView) bindings[3];
        TextView priceLabel = (TextView) bindings[7];
        TextView priceText = (TextView) bindings[8];
        View priceDivider = (View) bindings[9];
        // Arguments are matched by position, so slot 2 goes to the first Group parameter and slot
        // 1 to the second; swapping them would exchange the two groups without any type error.
        GroupedTextsBinding binding = new GroupedTextsBinding(null, view, noteText, bottomSpace, carName, nameDivider, carImage, secondGroup, firstGroup, priceText, priceDivider);
        // Overwritten with 0x1 by invalidateAll before create returns.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under its key on the root view; the plain tag was cleared one step
        // earlier.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the bit this binding sets; requestRebind is called after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231219, 1);
        sViewsWithIds.put(2131231215, 2);
        sViewsWithIds.put(2131231309, 3);
        sViewsWithIds.put(2131231182, 4);
        sViewsWithIds.put(2131231185, 5);
        sViewsWithIds.put(2131231184, 6);
        sViewsWithIds.put(2131231310, 7);
        sViewsWithIds.put(2131231550, 8);
        sViewsWithIds.put(2131231551, 9);
        sViewsWithIds.put(2131231308, 10);
        sViewsWithIds.put(2131230973, 11);
        sViewsWithIds.put(2131230974, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered on this binding.
        return false;
    }
}
