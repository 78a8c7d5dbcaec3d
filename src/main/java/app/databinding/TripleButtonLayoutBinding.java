package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import f0.b_2;

/**
 * Concrete binding; next, option and back map to the first, second and third fields.
 */
public final class TripleButtonLayoutBinding extends TripleButtonBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Zero means clean; touched only under this object's lock.
     */
    public long mDirtyFlags;

    public TripleButtonLayoutBinding(b_2 bindingComponent, View root, MaterialButton btnNext,
            MaterialButton btnOption, MaterialButton btnBack) {
        super(bindingComponent, root, btnNext, btnOption, btnBack);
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
        synchronized (this) {
            // Marks everything dirty, with V called outside the lock.
            mDirtyFlags = 0x1L;
        }
        V();
    }

    static {
        // Maps three view ids to slots 1 to 3, leaving slot 0 unlisted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231706, 1);
        sViewsWithIds.put(2131231000, 2);
        sViewsWithIds.put(2131231181, 3);
    }
}
