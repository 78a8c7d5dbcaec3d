package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete image-only binding with a single pending bit.
 */
public final class ImageOnlyBinding extends ImageBaseBinding {

    public long pendingFlags;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Two view slots; slot 0 is the root.
        VIEW_IDS.put(2131231805, 1);
        VIEW_IDS.put(2131230943, 2);
    }

    public ImageOnlyBinding(DataBindingComponent binderComp, View root, ImageView image) {
        super(binderComp, root, image);
    }

    /**
     * Builds the binding of layout_header_detail_search from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static ImageOnlyBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 3, null, ImageOnlyBinding.VIEW_IDS);
        ImageView closeIcon = (ImageView) bindings[2];
        TextView title = (TextView) bindings[1];
        ImageOnlyBinding binding = new ImageOnlyBinding(null, view, closeIcon);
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
            // Set before requestRebind() so the scheduled rebind sees the change as pending.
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
