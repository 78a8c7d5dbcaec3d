package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_toyota_share_operation (25 slots). Its base keeps the two operation buttons,
 * the car label and use condition includes, the return time and the key and lock groups; the two
 * help rows are kept here. All four included bindings are linked to this binding and rebound with
 * it. Bits 0x1 to 0x8 follow them and 0x10 is the binding itself.
 */
public class ContentBindingImpl extends ContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The car label, the use condition and the two help rows sit in the inner container
        // (slot 2).
        sIncludes.setIncludes(2,
                new String[] {"partial_quanorex_car_label", "partial_skb_use_condition", "partial_quanorex_help", "partial_quanorex_help"},
                new int[] {3, 4, 5, 6},
                new int[] {2131427537, 2131427541, 2131427538, 2131427538});
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    private final SingleTextBinding secondHelp;
    private final SingleTextBinding help;

    private long mDirtyFlags = -1L;

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TwoIconOneTextBinding) bindings[3],
                (MaterialButton) bindings[16],
                (Group) bindings[12],
                (Group) bindings[13],
                (TextView) bindings[8],
                (MaterialButton) bindings[21],
                (SliderCardBaseBinding) bindings[4]);
        this.secondHelp = (SingleTextBinding) bindings[5];
        this.help = (SingleTextBinding) bindings[6];
        setContainedBinding(this.carLabel);
        setContainedBinding(this.useCondition);
        setContainedBinding(this.secondHelp);
        setContainedBinding(this.help);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        carLabel.invalidateAll();
        useCondition.invalidateAll();
        secondHelp.invalidateAll();
        help.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carLabel.hasPendingBindings()) {
            return true;
        }
        if (useCondition.hasPendingBindings()) {
            return true;
        }
        if (secondHelp.hasPendingBindings()) {
            return true;
        }
        if (help.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        carLabel.setLifecycleOwner(lifecycleOwner);
        useCondition.setLifecycleOwner(lifecycleOwner);
        secondHelp.setLifecycleOwner(lifecycleOwner);
        help.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field N is the N-th included binding; fieldId 0 (BR._all) means it changed as a
        // whole, which dirties its own bit.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(carLabel);
        executeBindingsOn(useCondition);
        executeBindingsOn(secondHelp);
        executeBindingsOn(help);
    }
}
