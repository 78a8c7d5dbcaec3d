/*
 * Concrete binding for a layout whose views carry no expressions. create() maps the inflated tree
 * into an 11-slot array, builds the binding from selected slots and registers it on the root view.
 * The only state is a dirty long guarded by the binding's monitor: invalidateAll() sets it to 1
 * and requests a rebind, executeBindings() clears it without touching any view, and
 * hasPendingBindings() reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBindingImpl extends ButtonPanelBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings() returns; slots 1 to 10 are
     * filled this way, and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231361, 1);
        sViewsWithIds.put(2131230900, 2);
        sViewsWithIds.put(2131231037, 3);
        sViewsWithIds.put(2131231675, 4);
        sViewsWithIds.put(2131231297, 5);
        sViewsWithIds.put(2131231353, 6);
        sViewsWithIds.put(2131231708, 7);
        sViewsWithIds.put(2131231082, 8);
        sViewsWithIds.put(2131231706, 9);
        sViewsWithIds.put(2131231360, 10);
    }

    public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton primaryButton,
            MaterialButton secondaryButton, TextView titleView, ImageView iconView, MaterialButton actionButton,
            LinearLayout container, MaterialButton footerButton, TextView captionView) {
        super(bindingComponent, root, primaryButton, secondaryButton, titleView, iconView, actionButton, container,
                footerButton, captionView);
    }

    /**
     * Builds the binding of fragment_station_map from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static ButtonPanelBindingImpl create(DataBindingComponent component, View view) {
        // Eleven slots: the root at 0 and the ten id-mapped views. A view whose id is not in the
        // tree leaves its slot null, and the cast then yields null.
        Object[] bindings = mapBindings(component, view, 11, null, ButtonPanelBindingImpl.sViewsWithIds);
        MaterialButton firstButton = (MaterialButton) bindings[2];
        MaterialButton secondButton = (MaterialButton) bindings[3];
        TextView message = (TextView) bindings[8];
        ConstraintLayout panel = (ConstraintLayout) bindings[5];
        ImageView icon = (ImageView) bindings[6];
        MaterialButton closeButton = (MaterialButton) bindings[10];
        LinearLayout buttonRow = (LinearLayout) bindings[1];
        Space space = (Space) bindings[4];
        MaterialButton actionButton = (MaterialButton) bindings[9];
        TextView title = (TextView) bindings[7];
        ButtonPanelBindingImpl binding = new ButtonPanelBindingImpl(null, view, firstButton, secondButton, message, icon, closeButton, buttonRow, actionButton, title);
        // -1 sets every bit, and invalidateAll() below replaces it with 1. A freshly created
        // binding therefore reports pending work until executeBindings() runs.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag under the lock is the whole binding
            // pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the zero check runs inside the lock; the return true after the block covers
            // every non-zero value.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses, so invalidateAll() always leaves exactly that
            // bit set.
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
