package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding that inflates its own views from a root: five slots, with slot 0 the root and four
 * id-mapped views.
 */
public final class ImageButtonLayoutBinding extends ImageButtonBinding {

    public ImageButtonLayoutBinding(View root) {
        // Five slots: the root plus the four ids in sIdViews; no included layouts.
        this(root, mapBindings(null, root, 5, null, sIdViews));
    }

    // receives the views already mapped from the layout
    private ImageButtonLayoutBinding(View root, Object[] bindings) {
        // Only slots 1 and 4 go to the base class; slots 2 and 3 are mapped but kept in no field.
        super(null, root, (ImageButton) bindings[1]
            , (MaterialButton) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged before invalidateAll() so the binding can be found from its view when the rebind
        // runs.
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        sIdViews.put(2131231013, 1);
        sIdViews.put(2131231391, 2);
        sIdViews.put(2131231539, 3);
        sIdViews.put(2131231357, 4);
    }

    /**
     * Starts with all bits set, so hasPendingBindings() reports dirty even before invalidateAll()
     * narrows it to one bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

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
            // Replaces the all-ones start value with the single bit this binding uses.
            mDirtyFlags = 0x1L;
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
