package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a title text inside a constraint layout, with a single dirty bit.
 */
public final class TitleLayoutItemBinding extends CardLayoutBaseBinding  {

    public TitleLayoutItemBinding(f0.b_2 bindingComponent, View root, TextView textView,
            ConstraintLayout layout) {
        super(bindingComponent, root, textView, layout);
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Two ids take slots 1 and 2; slot 0 is the root.
        sIdViews.put(2131231552, 1);
        sIdViews.put(2131231079, 2);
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
