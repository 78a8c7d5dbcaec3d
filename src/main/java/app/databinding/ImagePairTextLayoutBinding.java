package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f0.b_2;

/**
 * Concrete binding; the icon marker view fills the second image field.
 */
public final class ImagePairTextLayoutBinding extends ImagePairTextBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Zero means no rebind is pending; guarded by this.
     */
    public long mDirtyFlags;

    public ImagePairTextLayoutBinding(b_2 bindingComponent, View root, ImageView ivIcon,
            ImageView ivIconMarker, TextView tvDescription, ConstraintLayout containerLayout) {
        super(bindingComponent, root, ivIcon, ivIconMarker, tvDescription, containerLayout);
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
        // Only bit 0x1 exists, since this layout binds no variables.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        V();
    }

    static {
        // Maps three view ids to slots 1 to 3, leaving slot 0 unlisted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231436, 1);
        sViewsWithIds.put(2131231438, 2);
        sViewsWithIds.put(2131231437, 3);
    }
}
