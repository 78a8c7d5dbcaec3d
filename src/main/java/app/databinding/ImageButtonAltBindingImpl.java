/*
 * Binds a four-slot layout: the public constructor walks the root view once, and the private one
 * hands slot 1 as the ImageView and slot 3 as the MaterialButton to the base with a null
 * component. It then untags the root ConstraintLayout, stores itself on the root and schedules a
 * pass. Each pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonAltBindingImpl extends ImageButtonAltBinding {

    /**
     * Dirty from construction until executeBindings() runs.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Three ids map to slots 1 to 3; slot 0 is the root ConstraintLayout.
        viewIdMap.put(2131231012, 1);
        viewIdMap.put(2131230924, 2);
        viewIdMap.put(2131231357, 3);
    }

    public ImageButtonAltBindingImpl(View view) {
        // mapBindings runs inside the this(...) argument because Java allows no statement before
        // the super() call that needs its results.
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private ImageButtonAltBindingImpl(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (MaterialButton) bindings[3], null);
        TextView textView = (TextView) bindings[2];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings located the root by.
        layout.setTag(null);
        setRootTag(root);
        // The field initializer set dirtyFlags to -1 once super() returned; this call narrows it
        // to 1 and schedules the first pass.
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
