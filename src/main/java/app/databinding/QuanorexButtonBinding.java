/*
 * Binds a three-slot layout. The public constructor maps the root view, and slot 2, a
 * MaterialButton, goes to SingleButtonBinding with a null component. The root ConstraintLayout is
 * then untagged and the binding stores itself on it. Passes only clear mDirtyFlags;
 * invalidateAll() sets it to 1 and requestRebind() schedules the pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class QuanorexButtonBinding extends SingleButtonBinding {

    /**
     * Starts at -1 so the binding reads as dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two ids fill slots 1 and 2; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(2131230924, 1);
        sViewsWithIds.put(2131230947, 2);
    }

    public QuanorexButtonBinding(View root) {
        // The walk runs in the this(...) argument because its results are needed by the super()
        // call, and Java allows no statement before it.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private QuanorexButtonBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[2]);
        TextView textView = (TextView) bindings[1];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings located the root by.
        layout.setTag(null);
        setRootTag(root);
        // Runs after the -1 field initializer, leaving 1 until the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Scheduling happens outside the lock.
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
