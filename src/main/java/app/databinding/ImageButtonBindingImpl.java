/*
 * Maps the same layout shape as ImageButtonAltBindingImpl, view for view. The same three ids fill
 * slots 1 to 3, and slots 1 and 3 go to ImageButtonBinding2 as its ImageView and MaterialButton
 * with a null component. The root ConstraintLayout is untagged before this binding stores itself
 * on it and schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonBindingImpl extends ImageButtonBinding2 {

    /**
     * -1 until the constructor's invalidateAll() sets 1; executeBindings() then clears it to 0,
     * which is what hasPendingBindings() tests.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231012, 1);
        viewIdMap.put(2131230924, 2);
        viewIdMap.put(2131231357, 3);
    }

    public ImageButtonBindingImpl(View view) {
        // The view walk sits in the this(...) argument so its results can feed the super() call.
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private ImageButtonBindingImpl(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (MaterialButton) bindings[3], null);
        TextView textView = (TextView) bindings[2];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
