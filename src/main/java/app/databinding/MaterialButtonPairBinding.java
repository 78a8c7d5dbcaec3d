/*
 * Binds a ConstraintLayout view tree of an icon, two MaterialButtons and a TextView to
 * TwoButtonBinding: create() maps five slots, passes the two buttons to the base, tags the root
 * and schedules a first pass. No variables or observables exist, so mDirtyFlags alone records a
 * pending pass: invalidateAll() sets it to 1, executeBindings() clears it and hasPendingBindings()
 * reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonPairBinding extends TwoButtonBinding  {

    public MaterialButtonPairBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton) {
        super(bindingComponent, root, firstButton, secondButton);
    }

    /**
     * Builds the binding of partial_search_date from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static MaterialButtonPairBinding create(DataBindingComponent component, View view) {
        // Five slots: the root at 0 and the four ids of sIdViews at 1 to 4.
        Object[] bindings = mapBindings(component, view, 5, null, MaterialButtonPairBinding.sIdViews);
        ImageView calendarIcon = (ImageView) bindings[1];
        MaterialButton endButton = (MaterialButton) bindings[4];
        MaterialButton startButton = (MaterialButton) bindings[2];
        TextView separator = (TextView) bindings[3];
        // Position decides the fields: slot 4 becomes the base's firstButton and slot 2 its
        // secondButton.
        MaterialButtonPairBinding binding = new MaterialButtonPairBinding(null, view, endButton, startButton);
        // Dirty until invalidateAll() narrows the value to 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        sIdViews = new SparseIntArray();
        sIdViews.put(2131231271, 1);
        // Trace: id 2131231632 goes to slot 2, which create() casts to MaterialButton.
        sIdViews.put(2131231632, 2);
        sIdViews.put(2131231643, 3);
        sIdViews.put(2131231619, 4);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Set first, as a pass skips a binding whose flags read 0.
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
