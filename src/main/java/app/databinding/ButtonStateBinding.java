package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with a root, an icon and one button; it keeps a single pending bit.
 */
public final class ButtonStateBinding extends AbstractIconButtonBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // View slots 1 to 3; slot 0 is left for the root.
        VIEW_IDS.put(2131231805, 1);
        VIEW_IDS.put(2131231284, 2);
        VIEW_IDS.put(2131231013, 3);
    }

    public ButtonStateBinding(View root, ImageView buttonIcon, MaterialButton button, DataBindingComponent binderComp) {
        super(root, buttonIcon, button, binderComp);
    }

    /**
     * Builds the binding of fragment_dialog_return_completion from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static ButtonStateBinding create(DataBindingComponent component, View view) {
        // A null includes argument means this layout has no included bindings, so there are no
        // parent links to set afterwards.
        Object[] bindings = mapBindings(component, view, 4, null, ButtonStateBinding.VIEW_IDS);
        MaterialButton closeButton = (MaterialButton) bindings[3];
        ImageView image = (ImageView) bindings[2];
        TextView message = (TextView) bindings[1];
        // Only some of the read slots are passed to the constructor. The rest are read by
        // position only.
        ButtonStateBinding binding = new ButtonStateBinding(view, image, closeButton, null);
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
            // Setting the bit before requestRebind() means a rebind scheduled by requestRebind()
            // sees the change as pending.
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
