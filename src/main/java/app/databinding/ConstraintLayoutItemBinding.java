/*
 * Binds an inflated view tree with a ConstraintLayout root: create() maps it into ten slots, gives
 * only the root to ConstraintBaseBinding as layout, tags it and schedules a first pass. No
 * variables or observables exist, so mDirtyFlags alone tells whether a pass is owed:
 * invalidateAll() sets it to 1, executeBindings() clears it and hasPendingBindings() tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ConstraintLayoutItemBinding extends ConstraintBaseBinding  {

    public ConstraintLayoutItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, layout);
    }

    /**
     * Builds the binding of layout_plan_not_found from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static ConstraintLayoutItemBinding create(DataBindingComponent component, View view) {
        // Ten slots: the root at 0 plus the nine ids of sIdViews at slots 1 to 9.
        Object[] bindings = mapBindings(component, view, 10, null, ConstraintLayoutItemBinding.sIdViews);
        ImageView firstIcon = (ImageView) bindings[5];
        ImageView secondIcon = (ImageView) bindings[8];
        TextView title = (TextView) bindings[1];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        TextView firstText = (TextView) bindings[6];
        LinearLayout firstRow = (LinearLayout) bindings[4];
        TextView secondText = (TextView) bindings[9];
        LinearLayout secondRow = (LinearLayout) bindings[7];
        ConstraintLayout hintLayout = (ConstraintLayout) bindings[2];
        TextView hintTitle = (TextView) bindings[3];
        // Slot 0 holds the root, so layout and the root view passed here are the same
        // ConstraintLayout.
        ConstraintLayoutItemBinding binding = new ConstraintLayoutItemBinding(component, view, container);
        // Dirty from here on; invalidateAll() below narrows the value to 1.
        binding.mDirtyFlags = -1L;
        // Clears the plain tag that identified the layout during mapping; the binding itself is
        // stored separately by setRootTag().
        binding.layout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        sIdViews.put(2131231554, 1);
        sIdViews.put(2131231625, 2);
        sIdViews.put(2131231626, 3);
        // Trace: the view with id 2131231622 goes to slot 4, which create() casts to LinearLayout.
        sIdViews.put(2131231622, 4);
        sIdViews.put(2131231006, 5);
        sIdViews.put(2131231621, 6);
        sIdViews.put(2131231624, 7);
        sIdViews.put(2131231007, 8);
        sIdViews.put(2131231623, 9);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Requested after the flag is set, since a pass skips a binding whose flags read 0.
        requestRebind();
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
