package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding; all eleven views pass straight through to the base.
 */
public final class GroupedTextsBinding extends GroupedTextsBindingBase {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; guarded by this.
     */
    public long mDirtyFlags;

    public GroupedTextsBinding(DataBindingComponent bindingComponent, View root, TextView tvText1, View vwDivider1,
            TextView tvText2, View vwDivider2, ImageView ivVisible, Group groupContainer1, Group groupContainer2,
            TextView tvDetailCancel, View vwDivider2_1) {
        super(bindingComponent, root, tvText1, vwDivider1, tvText2, vwDivider2, ivVisible, groupContainer1,
                groupContainer2, tvDetailCancel, vwDivider2_1);
    }

    public GroupedTextsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private GroupedTextsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[11], (View) bindings[12], (TextView) bindings[4], (View) bindings[6], (ImageView) bindings[5], (Group) bindings[2], (Group) bindings[1], (TextView) bindings[8], (View) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // One bit covers the whole state, since nothing observable is bound.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Twelve id-mapped slots, more than the views handed to the base.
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
