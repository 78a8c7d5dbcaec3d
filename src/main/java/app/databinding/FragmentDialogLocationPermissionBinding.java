/*
 * Concrete binding of a location-permission dialog whose layout has four tagged views and no bound
 * expressions. The constructor maps the views, hands the text and the two buttons to
 * LocationPermissionBinding, and requests one rebind. Its dirty state is a single bit:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_dialog_location_permission. The layout binds no expressions, so one
 * dirty bit is all it tracks.
 */
public class FragmentDialogLocationPermissionBinding extends LocationPermissionBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogLocationPermissionBinding(View view) {
        // Four slots: 0 is the root ConstraintLayout, and 1 to 3 are the text and the two buttons.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private FragmentDialogLocationPermissionBinding(View root, Object[] bindings) {
        super(null, root, 0,
                (TextView) bindings[1],
                (MaterialButton) bindings[2],
                (MaterialButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag stores the binding on the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
