package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a constraint layout item; nine views are mapped by id, but only the layout is kept
 * in a field.
 */
public final class ConstraintLayoutItemBinding extends ConstraintBaseBinding  {

    public ConstraintLayoutItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, layout);
    }

    public ConstraintLayoutItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sIdViews));
    }

    private ConstraintLayoutItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Nine ids take slots 1 to 9; slot 0 is the root.
        sIdViews.put(2131231554, 1);
        sIdViews.put(2131231625, 2);
        sIdViews.put(2131231626, 3);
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
