package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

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

    public ButtonStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ButtonStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(root, (ImageView) bindings[2], (MaterialButton) bindings[3], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
