/*
 * Concrete binding for a row with an icon, two texts and a button, none bound to data. create maps
 * tagged views into a five-slot array, passes slots 1 to 4 to the base, clears the root's plain
 * tag, stores the binding on the root view and queues a rebind. The bit 0x1 records whether that
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonTextsLayoutBinding extends ImageButtonTextsBinding {
    /**
     * Four view ids map to slots 1 to 4; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public ImageButtonTextsLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView ivIcon,
            MaterialButton btnAction, TextView tvDescription, TextView tvPrice) {
        super(bindingComponent, root, ivIcon, btnAction, tvDescription, tvPrice);
    }

    /**
     * Builds the binding of list_item_station from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static ImageButtonTextsLayoutBinding create(DataBindingComponent component, View view) {
        // Five slots: the root at 0 and the four id-mapped views.
        Object[] bindings = mapBindings(component, view, 5, null, ImageButtonTextsLayoutBinding.sViewsWithIds);
        ImageView stationIcon = (ImageView) bindings[1];
        MaterialButton detailButton = (MaterialButton) bindings[4];
        TextView stationName = (TextView) bindings[2];
        TextView address = (TextView) bindings[3];
        // Positional call: slot 1 becomes the icon, slot 4 the button, then slots 2 and 3 the two
        // texts in that order.
        ImageButtonTextsLayoutBinding binding = new ImageButtonTextsLayoutBinding(null, view, stationIcon, detailButton, stationName, address);
        // Replaced by 0x1 in invalidateAll two steps below.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // The bit this binding sets; executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230946, 1);
        sViewsWithIds.put(2131231645, 2);
        sViewsWithIds.put(2131231708, 3);
        sViewsWithIds.put(2131231065, 4);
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
