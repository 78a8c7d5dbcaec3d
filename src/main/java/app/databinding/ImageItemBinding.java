/*
 * Binds a view tree with a LinearLayoutCompat root and one image to ImageBaseBinding2: create()
 * maps two slots, wraps the image, tags the root and schedules a first pass. mDirtyFlags is the
 * only state, set by invalidateAll(), cleared by executeBindings() and read by
 * hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public final class ImageItemBinding extends ImageBaseBinding2  {

    public ImageItemBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    /**
     * Builds the binding of return_confirmation_image from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static ImageItemBinding create(DataBindingComponent component, View view) {
        // Two slots: the root at 0 and the one id in sIdViews at 1.
        Object[] bindings = mapBindings(component, view, 2, null, ImageItemBinding.sIdViews);
        ImageView image = (ImageView) bindings[1];
        ImageItemBinding binding = new ImageItemBinding(null, view, image);
        // Dirty until invalidateAll() below narrows the value to 1.
        binding.mDirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Puts the image's id at slot 1, the slot create() casts to ImageView.
        sIdViews.put(2131231284, 1);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Set before the request, as a pass skips a binding whose flags read 0.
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
