package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a layout with two material buttons; like the other leaf bindings it tracks a single
 * dirty bit.
 */
public final class MaterialButtonPairBinding extends TwoButtonBinding  {

    public MaterialButtonPairBinding(f0.b_2 bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton) {
        super(bindingComponent, root, firstButton, secondButton);
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is the root.
        sIdViews.put(2131231271, 1);
        sIdViews.put(2131231632, 2);
        sIdViews.put(2131231643, 3);
        sIdViews.put(2131231619, 4);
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
