/*
 * Concrete binding for a two-button footer layout with no variables or observables. create maps
 * tagged views into a three-slot array, builds the binding, clears the root container's plain tag,
 * stores the binding on the root view and queues one rebind. The dirty state is the bit 0x1, set
 * by invalidateAll and cleared by executeBindings, so hasPendingBindings only reports whether that
 * queued rebind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairLayoutBinding extends ButtonPairBinding2 {
    /**
     * Keys are view ids and values are slots in the array mapBindings returns; slot 0 is the root
     * container and slots 1 and 2 hold the buttons.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public ButtonPairLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout containerBtn,
            MaterialButton btnNext, MaterialButton btnBack) {
        super(bindingComponent, root, containerBtn, btnNext, btnBack);
    }

    /**
     * Builds the binding of layout_home_footer from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static ButtonPairLayoutBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 3, null, ButtonPairLayoutBinding.sViewsWithIds);
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        MaterialButton secondButton = (MaterialButton) bindings[2];
        MaterialButton firstButton = (MaterialButton) bindings[1];
        ButtonPairLayoutBinding binding = new ButtonPairLayoutBinding(component, view, container, secondButton, firstButton);
        // Held only briefly: invalidateAll a few steps below replaces -1 with 0x1.
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        // Runs last, after the root tag is stored, so the queued rebind sees a fully built
        // binding.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231468, 1);
        sViewsWithIds.put(2131231352, 2);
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
