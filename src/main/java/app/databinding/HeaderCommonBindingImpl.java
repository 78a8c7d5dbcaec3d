package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Header binding with no expressions, so a single dirty bit is all it tracks.
 */
public final class HeaderCommonBindingImpl extends HeaderCommonBinding {

    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231238, 1);
        sViewsWithIds.put(2131231391, 2);
        sViewsWithIds.put(2131231582, 3);
    }

    public HeaderCommonBindingImpl(f0.b_2 bindingBase, View root, ConstraintLayout layout, MaterialButton button) {
        super(bindingBase, root, layout, button);
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Q() {
        // Reads the flags under the same lock used by N() and S(), so a concurrent invalidate is
        // never half-seen.
        synchronized (this) {
            if (this.mDirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final void S() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        V();
    }

}
