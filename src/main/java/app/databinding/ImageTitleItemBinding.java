/*
 * Binds a FrameLayout view tree of an icon and three texts to FourTextIconBinding: create() maps
 * five slots, passes four views to the base, tags the root and schedules a first pass. No
 * variables or observables exist; mDirtyFlags, set by invalidateAll(), cleared by
 * executeBindings() and read by hasPendingBindings(), is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTitleItemBinding extends FourTextIconBinding  {

    public ImageTitleItemBinding(View root, ImageView imageView, TextView firstTextView, TextView secondTextView,
            TextView thirdTextView, DataBindingComponent bindingComponent) {
        super(root, imageView, firstTextView, secondTextView, thirdTextView, bindingComponent);
    }

    /**
     * Builds the binding of layout_notice from its inflated views. DataBinderMapperImpl calls it
     * once the root tag has matched.
     */
    public static ImageTitleItemBinding create(DataBindingComponent component, View view) {
        // Five slots: the root at 0 and the four ids of sIdViews at 1 to 4.
        Object[] bindings = mapBindings(component, view, 5, null, ImageTitleItemBinding.sIdViews);
        ImageView icon = (ImageView) bindings[1];
        TextView title = (TextView) bindings[2];
        TextView link = (TextView) bindings[4];
        TextView message = (TextView) bindings[3];
        // Position decides the fields: slot 1 is the image, then slot 2 goes to firstTextView,
        // slot 4 to secondTextView and slot 3 to thirdTextView.
        ImageTitleItemBinding binding = new ImageTitleItemBinding(view, icon, title, link, message, null);
        // Dirty until invalidateAll() narrows the value to 1.
        binding.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Trace: id 2131231012 goes to slot 1, read as the ImageView.
        sIdViews.put(2131231012, 1);
        sIdViews.put(2131231044, 2);
        sIdViews.put(2131231805, 3);
        sIdViews.put(2131231737, 4);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
