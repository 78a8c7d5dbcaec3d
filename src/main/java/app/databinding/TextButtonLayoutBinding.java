package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding that builds itself from a root view, with four slots: the root plus three id-mapped
 * views.
 */
public final class TextButtonLayoutBinding extends TextButtonBaseBinding {

    public TextButtonLayoutBinding(View root) {
        // Four slots: the root and the three ids below; there are no included layouts.
        this(root, mapBindings(null, root, 4, null, sIdViews));
    }

    // receives the views already mapped from the layout
    private TextButtonLayoutBinding(View root, Object[] bindings) {
        // The slot order differs from the parameter order: title comes from slot 2, the button
        // from slot 3 and the body from slot 1.
        super(null, root
            , (TextView) bindings[2]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged before invalidateAll() so the scheduled pass can find this binding.
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        sIdViews.put(2131231805, 1);
        sIdViews.put(2131230924, 2);
        sIdViews.put(2131231357, 3);
    }

    /**
     * All bits set until invalidateAll() narrows it to the single bit used.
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
