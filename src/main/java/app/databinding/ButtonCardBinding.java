package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a layout with one text view and one button; six ids are mapped, though only two
 * views are kept in fields.
 */
public final class ButtonCardBinding extends TextButtonBinding  {

    public ButtonCardBinding(View root, TextView textView, MaterialButton button, f0.b_2 bindingComponent) {
        super(root, textView, button, bindingComponent);
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        // Six ids take slots 1 to 6; slot 0 is the root.
        sIdViews.put(2131231238, 1);
        sIdViews.put(2131230884, 2);
        sIdViews.put(2131231805, 3);
        sIdViews.put(2131231391, 4);
        sIdViews.put(2131231341, 5);
        sIdViews.put(2131231695, 6);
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
