package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/**
 * Concrete single-button binding with one pending bit.
 */
public final class ButtonOnlyBinding extends ButtonBaseBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Five id-to-slot entries, slots 1 to 5; slot 0 is the root.
        VIEW_IDS.put(2131231238, 1);
        VIEW_IDS.put(2131230884, 2);
        VIEW_IDS.put(2131231805, 3);
        VIEW_IDS.put(2131231391, 4);
        VIEW_IDS.put(2131231855, 5);
    }

    public ButtonOnlyBinding(DataBindingComponent binderComp, View root, MaterialButton button) {
        super(binderComp, root, button);
    }

    /**
     * Builds the binding of fragment_force_app_update from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static ButtonOnlyBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 6, null, ButtonOnlyBinding.VIEW_IDS);
        ImageView icon = (ImageView) bindings[2];
        Guideline guideline = (Guideline) bindings[1];
        TextView message = (TextView) bindings[4];
        TextView title = (TextView) bindings[3];
        MaterialButton updateButton = (MaterialButton) bindings[5];
        ButtonOnlyBinding binding = new ButtonOnlyBinding(null, view, updateButton);
        binding.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Setting the bit before requestRebind() keeps hasPendingBindings() true until the
            // rebind clears it through executeBindings().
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
