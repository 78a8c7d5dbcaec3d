package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import f0.b_2;

/**
 * Concrete two-button sheet binding; the check and cancel buttons map to the first and second
 * fields.
 */
public final class DualButtonSheetBinding extends DualButtonBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Single dirty bit, read and written only under this object's lock.
     */
    public long mDirtyFlags;

    public DualButtonSheetBinding(b_2 bindingComponent, View root,
            MaterialButton btnCheck, MaterialButton btnCancel) {
        super(bindingComponent, root, btnCheck, btnCancel);
    }

    @Override
    public void N() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean Q() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void S() {
        // Sets the one dirty bit; V runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        V();
    }

    static {
        // Six view slots are listed here, more than the two buttons exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231238, 1);
        sViewsWithIds.put(2131230884, 2);
        sViewsWithIds.put(2131231805, 3);
        sViewsWithIds.put(2131231391, 4);
        sViewsWithIds.put(2131231064, 5);
        sViewsWithIds.put(2131231582, 6);
    }
}
