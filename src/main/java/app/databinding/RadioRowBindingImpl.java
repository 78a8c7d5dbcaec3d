/*
 * Builds the binding for list_item_capacity from its mapped views and passes the root layout, two
 * labels and the radio button to AbstractRadioRowBinding. With no variables or observables, the
 * only state is dirtyFlags: invalidateAll sets it to 1 and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings tests it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class RadioRowBindingImpl extends AbstractRadioRowBinding {
    /**
     * 0 after plain construction; create sets it nonzero, and executeBindings is the only method
     * that returns it to 0.
     */
    public long dirtyFlags;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Slots 1 to 4 with slot 0 for the root, so create asks mapBindings for 5 entries.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131231765, 1);
        idToIndex.put(2131231494, 2);
        idToIndex.put(2131231731, 3);
        idToIndex.put(2131231567, 4);
    }

    public RadioRowBindingImpl(DataBindingComponent binder, View root, ConstraintLayout rootLayout, TextView titleLabel, RadioButton radioButton, TextView subtitleLabel) {
        super(binder, root,
                rootLayout, titleLabel, radioButton, subtitleLabel);
    }

    /**
     * Builds the binding of list_item_capacity from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static RadioRowBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 5, null, RadioRowBindingImpl.idToIndex);
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        TextView label = (TextView) bindings[2];
        RadioButton radioButton = (RadioButton) bindings[4];
        TextView description = (TextView) bindings[3];
        LinearLayoutCompat textLayout = (LinearLayoutCompat) bindings[1];
        // The received component is passed on, not null; slot 0 becomes rootLayout, whose tag the
        // next line clears.
        RadioRowBindingImpl binding = new RadioRowBindingImpl(component, view, container, label, radioButton, description);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        // Runs after the tag is cleared and before invalidateAll schedules the first rebind.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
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
