/*
 * create() walks the inflated layout into a four-slot array, passes the root ConstraintLayout and
 * the slot 3 MaterialButton to the base, tags the root with this binding and marks it dirty. The
 * layout has no variables or observed fields, so each binding pass just clears mDirtyFlags.
 * hasPendingBindings() reports whether a pass has run since the last invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class HeaderCommonBindingImpl extends HeaderCommonBinding {

    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three ids map to slots 1 to 3 (a Guideline, a TextView and the MaterialButton); slot 0
        // is the root.
        sViewsWithIds.put(2131231238, 1);
        sViewsWithIds.put(2131231391, 2);
        sViewsWithIds.put(2131231582, 3);
    }

    public HeaderCommonBindingImpl(DataBindingComponent bindingBase, View root, ConstraintLayout layout, MaterialButton button) {
        super(bindingBase, root, layout, button);
    }

    /**
     * Builds the binding of layout_screen_reload_web_view from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static HeaderCommonBindingImpl create(DataBindingComponent component, View view) {
        // Slots that mapBindings does not find stay null, and each cast below throws
        // ClassCastException if that view's type in the layout changes.
        Object[] bindings = mapBindings(component, view, 4, null, HeaderCommonBindingImpl.sViewsWithIds);
        Guideline guideline = (Guideline) bindings[1];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        TextView message = (TextView) bindings[2];
        MaterialButton reloadButton = (MaterialButton) bindings[3];
        // The root container fills layout and slot 3 fills button.
        HeaderCommonBindingImpl binding = new HeaderCommonBindingImpl(component, view, container, reloadButton);
        // -1 sets every bit, so the binding reads as dirty before invalidateAll() narrows the
        // flags to 1.
        binding.mDirtyFlags = -1L;
        binding.layout.setTag(null);
        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding()
        // finds it later.
        binding.setRootTag(view);
        // Schedules the first pass; until it runs, hasPendingBindings() returns true.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock used by executeBindings() and invalidateAll(), so a concurrent invalidate is
        // never half-seen.
        synchronized (this) {
            if (this.mDirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released, so scheduling does not happen while the
        // flags are locked.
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
