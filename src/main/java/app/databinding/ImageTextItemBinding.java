/*
 * Binds a ConstraintLayout view tree of an image, a title and a message to ImageTextsBaseBinding:
 * create() maps five slots, passes three views to the base, tags the root and schedules a first
 * pass. Without variables or observables, mDirtyFlags is the whole state, set to 1 by
 * invalidateAll(), cleared by executeBindings() and read by hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public final class ImageTextItemBinding extends ImageTextsBaseBinding  {

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView titleView,
            TextView bodyView) {
        super(bindingComponent, root, imageView, titleView, bodyView);
    }

    /**
     * Builds the binding of fragment_service_outline_pager from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static ImageTextItemBinding create(DataBindingComponent component, View view) {
        // Five slots: the root at 0 and the four ids of sIdViews at 1 to 4.
        Object[] bindings = mapBindings(component, view, 5, null, ImageTextItemBinding.sIdViews);
        Guideline guideline = (Guideline) bindings[2];
        ImageView image = (ImageView) bindings[1];
        TextView message = (TextView) bindings[4];
        TextView title = (TextView) bindings[3];
        // Order decides the fields: the base takes image, title, body, so slot 1 becomes
        // imageView, slot 3 titleView and slot 4 bodyView.
        ImageTextItemBinding binding = new ImageTextItemBinding(null, view, image, title, message);
        // Dirty until invalidateAll() narrows the value to 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Trace: id 2131231284 goes to slot 1, which create() reads as the ImageView.
        sIdViews.put(2131231284, 1);
        sIdViews.put(2131231238, 2);
        sIdViews.put(2131231805, 3);
        sIdViews.put(2131231391, 4);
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
