/*
 * Concrete binding for a header with two icons and a title, with no variables. create maps a
 * four-slot array and passes the root container from slot 0 along with the three id-mapped views.
 * It then clears the container's plain tag through the stored field, stores the binding on the
 * root view and queues a rebind. The dirty bit 0x1 records that pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ImagePairTextLayoutBinding extends ImagePairTextBinding {
    /**
     * Three ids fill slots 1 to 3; slot 0 holds the root container.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public ImagePairTextLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView ivIcon,
            ImageView ivIconMarker, TextView tvDescription, ConstraintLayout containerLayout) {
        super(bindingComponent, root, ivIcon, ivIconMarker, tvDescription, containerLayout);
    }

    /**
     * Builds the binding of layout_header_multiple_web_view from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static ImagePairTextLayoutBinding create(DataBindingComponent component, View view) {
        // Four slots: the root container at 0 plus three mapped views.
        Object[] bindings = mapBindings(component, view, 4, null, ImagePairTextLayoutBinding.sViewsWithIds);
        ImageView backIcon = (ImageView) bindings[1];
        ImageView closeIcon = (ImageView) bindings[3];
        TextView title = (TextView) bindings[2];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        // Unlike the other leaf create methods here, this call passes the component argument on
        // instead of replacing it with null.
        ImagePairTextLayoutBinding binding = new ImagePairTextLayoutBinding(component, view, backIcon, closeIcon, title, container);
        binding.mDirtyFlags = -1L;
        // contentLayout is the slot-0 container, so this clears the same root tag the other create
        // methods clear by casting bindings[0].
        binding.contentLayout.setTag(null);
        binding.setRootTag(view);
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
        sViewsWithIds.put(2131231436, 1);
        sViewsWithIds.put(2131231438, 2);
        sViewsWithIds.put(2131231437, 3);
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
