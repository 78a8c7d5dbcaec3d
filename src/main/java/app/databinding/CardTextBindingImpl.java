/*
 * Turns an inflated two-slot layout into a binding. create() maps the view tree, passes slot 1 as
 * the TextView and root slot 0 as the CardView, stores itself on the root and schedules a pass.
 * With no variables or observed fields, a pass only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public final class CardTextBindingImpl extends CardTextBinding {

    /**
     * Nonzero while a pass is pending; the overrides below read and write it under the binding's
     * lock.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // One view id maps to slot 1; slot 0, the root, is found by its layout tag instead.
        sViewsWithIds.put(2131230889, 1);
    }

    public CardTextBindingImpl(DataBindingComponent bindingBase, View root, TextView textView, CardView cardView) {
        super(bindingBase, root, textView, cardView);
    }

    /**
     * Builds the binding of layout_attention_view from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static CardTextBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 2, null, CardTextBindingImpl.sViewsWithIds);
        TextView message = (TextView) bindings[1];
        CardView card = (CardView) bindings[0];
        CardTextBindingImpl binding = new CardTextBindingImpl(component, view, message, card);
        // -1 sets every bit, so hasPendingBindings() is true from here until a pass clears it.
        binding.mDirtyFlags = -1L;
        // Clears the tag mapBindings used to locate the root, leaving the view's tag free.
        binding.cardView.setTag(null);
        // Stores the binding on the root view so DataBindingUtil.getBinding() can find it.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
