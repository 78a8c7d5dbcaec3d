/*
 * Binds an inflated card view tree for TextButtonBinding: create() maps the tree into slots, keeps
 * one TextView and one MaterialButton, tags the root and schedules a first pass. With no variables
 * or observables, mDirtyFlags is the only state; invalidateAll() sets it, the rebind pass clears
 * it in executeBindings(), and hasPendingBindings() reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonCardBinding extends TextButtonBinding  {

    public ButtonCardBinding(View root, TextView textView, MaterialButton button, DataBindingComponent bindingComponent) {
        super(root, textView, button, bindingComponent);
    }

    /**
     * Builds the binding of fragment_re_agreement_of_terms from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static ButtonCardBinding create(DataBindingComponent component, View view) {
        // Seven slots: the root at 0 and, through sIdViews, one view per id at 1 to 6.
        Object[] bindings = mapBindings(component, view, 7, null, ButtonCardBinding.sIdViews);
        ImageView icon = (ImageView) bindings[2];
        Guideline guideline = (Guideline) bindings[1];
        TextView link = (TextView) bindings[5];
        TextView message = (TextView) bindings[4];
        MaterialButton agreeButton = (MaterialButton) bindings[6];
        TextView title = (TextView) bindings[3];
        // The binding keeps slot 5 as its TextView and slot 6 as its button.
        ButtonCardBinding binding = new ButtonCardBinding(view, link, agreeButton, null);
        // All bits set, so the binding reads as dirty until invalidateAll() narrows the value to
        // 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so DataBindingUtil.getBinding() can find it from
        // there.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
    public static final SparseIntArray sIdViews;
    static {
        // Keys are view ids and values are slot indexes; slot 0 never appears because the root
        // takes it.
        sIdViews = new SparseIntArray();
        sIdViews.put(2131231238, 1);
        sIdViews.put(2131230884, 2);
        sIdViews.put(2131231805, 3);
        sIdViews.put(2131231391, 4);
        sIdViews.put(2131231341, 5);
        sIdViews.put(2131231695, 6);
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
        // The flag is set first because the scheduled pass skips a binding whose flags read 0.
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
