package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with two id-mapped views at slots 1 and 2, tracked by a single dirty bit.
 */
public final class ObjectBindingImpl extends ObjectBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231158, 1);
        sViewsWithIds.put(2131231154, 2);
    }

    public long mDirtyFlags;

    public ObjectBindingImpl(Object bindingBase, View root, int buttonRes) {
        super(bindingBase, root, buttonRes);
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
