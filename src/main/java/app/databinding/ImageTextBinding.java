package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete image card binding with one pending bit.
 */
public final class ImageTextBinding extends ImageCardBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Two view slots, 1 and 2; slot 0 is the root.
        VIEW_IDS.put(2131231017, 1);
        VIEW_IDS.put(2131231019, 2);
    }

    public ImageTextBinding(DataBindingComponent binderComp, View root, ImageView image, ConstraintLayout container, TextView title) {
        super(binderComp, root, image, container, title);
    }

    /**
     * Builds the binding of layout_header_common from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static ImageTextBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 3, null, ImageTextBinding.VIEW_IDS);
        ImageView backIcon = (ImageView) bindings[1];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        TextView title = (TextView) bindings[2];
        ImageTextBinding binding = new ImageTextBinding(component, view, backIcon, container, title);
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
            // Setting the bit before requestRebind() keeps hasPendingBindings() true while the
            // rebind is pending.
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
