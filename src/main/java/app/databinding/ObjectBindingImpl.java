/*
 * create() maps a three-slot layout whose root is a LinearLayout. It builds the binding with no
 * component and zero observed local fields, untags the root, stores itself on the root and
 * schedules a first pass. With no variables, each pass only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class ObjectBindingImpl extends ObjectBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two ids map to slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(2131231158, 1);
        sViewsWithIds.put(2131231154, 2);
    }

    public long mDirtyFlags;

    public ObjectBindingImpl(Object bindingBase, View root, int buttonRes) {
        super(bindingBase, root, buttonRes);
    }

    /**
     * Builds the binding of layout_basic_auth_entry from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static ObjectBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 3, null, ObjectBindingImpl.sViewsWithIds);
        EditText passwordInput = (EditText) bindings[2];
        EditText userInput = (EditText) bindings[1];
        // null takes the place of the incoming component, and 0 becomes the base's observed
        // local-field count.
        ObjectBindingImpl binding = new ObjectBindingImpl(null, view, 0);
        // -1 marks every bit dirty until invalidateAll() sets 1 and a pass sets 0.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding() can return it.
        binding.setRootTag(view);
        // Schedules the first pass; until then hasPendingBindings() returns true.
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
        // The rebind is requested after the lock is released.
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
