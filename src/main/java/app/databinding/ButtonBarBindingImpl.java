/*
 * Builds the binding for layout_examination_status: create maps the inflated tree into ten slots,
 * casts nine of them into five buttons and four text views, hands those to
 * AbstractButtonBarBinding by position, then clears the root's tag and registers the binding on
 * the root. No variables or observables exist, so the only state is dirtyFlags, read and written
 * under the instance lock: invalidateAll sets it to 1 and schedules a rebind, executeBindings sets
 * it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBindingImpl extends AbstractButtonBarBinding {
    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() is called.
     */
    public long dirtyFlags;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Slots run 1 to 9 with slot 0 left for the root; the size 10 passed to mapBindings must
        // stay one above the highest slot.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131231711, 1);
        idToIndex.put(2131231712, 2);
        idToIndex.put(2131231710, 3);
        idToIndex.put(2131231713, 4);
        idToIndex.put(2131230952, 5);
        idToIndex.put(2131230955, 6);
        idToIndex.put(2131230954, 7);
        idToIndex.put(2131230951, 8);
        idToIndex.put(2131230956, 9);
    }

    public ButtonBarBindingImpl(DataBindingComponent binder, View root, MaterialButton optionButton1, MaterialButton optionButton2, MaterialButton optionButton3, MaterialButton optionButton4, MaterialButton optionButton5, TextView captionLabel1, TextView captionLabel2, TextView captionLabel3, TextView captionLabel4) {
        super(binder, root,
                optionButton1, optionButton2, optionButton3, optionButton4, optionButton5, captionLabel1, captionLabel2, captionLabel3, captionLabel4);
    }

    /**
     * Builds the binding of layout_examination_status from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static ButtonBarBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 10, null, ButtonBarBindingImpl.idToIndex);
        // Casts read the slots in no fixed order; a slot whose id is absent from the tree stays
        // null and passes the cast, while a view of the wrong class throws ClassCastException
        // here.
        MaterialButton fourthButton = (MaterialButton) bindings[8];
        MaterialButton firstButton = (MaterialButton) bindings[5];
        MaterialButton thirdButton = (MaterialButton) bindings[7];
        MaterialButton secondButton = (MaterialButton) bindings[6];
        MaterialButton fifthButton = (MaterialButton) bindings[9];
        TextView message = (TextView) bindings[3];
        TextView title = (TextView) bindings[1];
        TextView status = (TextView) bindings[2];
        TextView note = (TextView) bindings[4];
        // Arguments bind by position: slot 8 becomes optionButton1, slot 5 optionButton2 and slot
        // 3 captionLabel1; the component is passed as null.
        ButtonBarBindingImpl binding = new ButtonBarBindingImpl(null, view, fourthButton, firstButton, thirdButton, secondButton, fifthButton, message, title, status,
                note);
        // Overwritten with 1 by invalidateAll below, so after create returns the binding reports
        // pending work.
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Schedules the first executeBindings, which only clears the flag.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        // No variable feeds any view, so clearing the flag is all a rebind does.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 under the lock. requestRebind() is called after the lock is
            // released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered on this binding.
        return false;
    }
}
