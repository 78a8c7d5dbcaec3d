package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding for a single image view.
 */
public final class ImageItemBinding extends ImageBaseBinding2  {

    public ImageItemBinding(f0.b_2 bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // One id at slot 1; slot 0 is the root.
        sIdViews.put(2131231284, 1);
    }

    public long mDirtyFlags;

    @Override
    public final void N() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        V();
    }
}
