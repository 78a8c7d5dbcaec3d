package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Card text binding with a single dirty bit and one id-mapped view at slot 1.
 */
public final class CardTextBindingImpl extends CardTextBinding {

    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230889, 1);
    }

    public CardTextBindingImpl(f0.b_2 bindingBase, View root, TextView textView, CardView cardView) {
        super(bindingBase, root, textView, cardView);
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (mDirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final void S() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        V();
    }

}
