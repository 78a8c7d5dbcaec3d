package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete text card binding with one pending bit.
 */
public final class TextCardBinding extends TextBaseBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 3; slot 0 is the root.
        VIEW_IDS.put(2131231547, 1);
        VIEW_IDS.put(2131230865, 2);
        VIEW_IDS.put(2131230886, 3);
    }

    public TextCardBinding(DataBindingComponent binderComp, View root, TextView title, TextView subtitle, ConstraintLayout container) {
        super(binderComp, root, title, subtitle, container);
    }

    /**
     * Builds the binding of list_item_place_search from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static TextCardBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 4, null, TextCardBinding.VIEW_IDS);
        TextView address = (TextView) bindings[2];
        ImageView arrow = (ImageView) bindings[3];
        TextView placeName = (TextView) bindings[1];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        TextCardBinding binding = new TextCardBinding(component, view, address, placeName, container);
        binding.pendingFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    /**
     * Whether a change is still pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        return false;
    }

    /**
     * Marks a change as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true until executeBindings() clears it.
            pendingFlags = 1L;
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
