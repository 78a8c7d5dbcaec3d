package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import f0.b_2;

/**
 * Concrete binding; the next and back buttons map to the first and second fields.
 */
public final class ButtonPairLayoutBinding extends ButtonPairBinding2 {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this; nonzero means a rebind is pending.
     */
    public long mDirtyFlags;

    public ButtonPairLayoutBinding(b_2 bindingComponent, View root, ConstraintLayout containerBtn,
            MaterialButton btnNext, MaterialButton btnBack) {
        super(bindingComponent, root, containerBtn, btnNext, btnBack);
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
            // Only bit 0x1 is used, since no variables are bound.
            mDirtyFlags = 0x1L;
        }
        V();
    }

    static {
        // Maps two view ids to slots 1 and 2, leaving slot 0 unlisted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231468, 1);
        sViewsWithIds.put(2131231352, 2);
    }
}
