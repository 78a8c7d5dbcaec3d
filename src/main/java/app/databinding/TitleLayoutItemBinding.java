/*
 * Binds a ConstraintLayout view tree of two TextViews to CardLayoutBaseBinding: create() maps
 * three slots, passes one text and the root to the base, tags the root and schedules a first pass.
 * mDirtyFlags is the only state, set to 1 by invalidateAll(), cleared by executeBindings() and
 * read by hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class TitleLayoutItemBinding extends CardLayoutBaseBinding  {

    public TitleLayoutItemBinding(DataBindingComponent bindingComponent, View root, TextView textView,
            ConstraintLayout layout) {
        super(bindingComponent, root, textView, layout);
    }

    /**
     * Builds the binding of layout_plan_disable from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static TitleLayoutItemBinding create(DataBindingComponent component, View view) {
        // Three slots: the root at 0 and the two ids of sIdViews at 1 and 2.
        Object[] bindings = mapBindings(component, view, 3, null, TitleLayoutItemBinding.sIdViews);
        TextView message = (TextView) bindings[2];
        TextView title = (TextView) bindings[1];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        // Slot 2 becomes textView and the root its layout; this create() forwards the component it
        // received.
        TitleLayoutItemBinding binding = new TitleLayoutItemBinding(component, view, message, container);
        // Dirty until invalidateAll() narrows the value to 1.
        binding.mDirtyFlags = -1L;
        // layout is the root, so this clears the root's mapping tag.
        binding.layout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        sIdViews.put(2131231552, 1);
        sIdViews.put(2131231079, 2);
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
        // Set first, as a pass skips a binding whose flags read 0.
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
