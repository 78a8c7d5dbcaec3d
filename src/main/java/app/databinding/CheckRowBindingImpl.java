package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Its constructor passes the three views straight to the parent, so idToIndex here only records
 * the slot layout.
 */
public final class CheckRowBindingImpl extends AbstractCheckRowBinding {
    /**
     * Starts at 0, so a new instance reports nothing pending through Q() until S() sets the flag.
     */
    public long dirtyFlags;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Two ids take slots 1 and 2. Slot 0 is kept for the root view.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131231271, 1);
        idToIndex.put(2131231001, 2);
    }

    public CheckRowBindingImpl(f0.b_2 binder, View root, AppCompatCheckBox checkBox, AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(binder, root,
                checkBox, iconView, rootLayout);
    }

    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            // A nonzero flag means pending. N() resets it to 0 and S() sets it to 1.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void S() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        V();
    }
}
