package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import f0.b_2;

/**
 * Concrete binding; the price text fills the second text field.
 */
public final class ImageButtonTextsLayoutBinding extends ImageButtonTextsBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Access only under this object's monitor.
     */
    public long mDirtyFlags;

    public ImageButtonTextsLayoutBinding(b_2 bindingComponent, View root, ImageView ivIcon,
            MaterialButton btnAction, TextView tvDescription, TextView tvPrice) {
        super(bindingComponent, root, ivIcon, btnAction, tvDescription, tvPrice);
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
            // One bit is enough because nothing observable is bound.
            mDirtyFlags = 0x1L;
        }
        V();
    }

    static {
        // Maps four view ids to slots 1 to 4, leaving slot 0 unlisted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230946, 1);
        sViewsWithIds.put(2131231645, 2);
        sViewsWithIds.put(2131231708, 3);
        sViewsWithIds.put(2131231065, 4);
    }
}
