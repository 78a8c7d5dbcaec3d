/*
 * Binds the share-operation panel. It maps 26 tagged slots and keeps four included bindings as
 * children: the car label, the use condition and two help rows. Its one variable, a Function0
 * callback, is wired to the return button. create builds the binding, links each child, clears the
 * layout tags and calls invalidateAll. Dirty state is a bit set in mDirtyFlags under the instance
 * lock: onFieldChange sets 0x1–0x8 for the children, invalidateAll sets 0x10 and 0x20, and
 * setCallback sets 0x20. executeBindings takes and clears the flags, installs the click listener
 * when 0x20 is set and a callback exists, then rebinds each child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

import util.ViewExtensionsKt;

/**
 * Binding of layout_toyota_share_operation (26 slots). Its base keeps the two operation buttons,
 * the car label and use condition includes, the return time, the key and lock groups, the key,
 * extend and help buttons and the first help row; the second help row is kept here. All four
 * included bindings are linked to this binding and rebound with it. Bits 0x1 to 0x8 follow them,
 * 0x10 is the binding itself and 0x20 the variable callback, which the return (use-end) button
 * runs.
 */
public class LayoutToyotaShareOperationBinding extends ContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 holds four includes, at slots 3 to 6; the two help rows share one layout but each
        // gets its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The car label, the use condition and the two help rows sit in the inner container
        // (slot 2).
        sIncludes.setIncludes(2,
                new String[] {"partial_quanorex_car_label", "partial_skb_use_condition", "partial_quanorex_help", "partial_quanorex_help"},
                new int[] {3, 4, 5, 6},
                new int[] {2131427537, 2131427541, 2131427538, 2131427538});
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    /**
     * The help row at slot 5; the base keeps the row at slot 6 as help.
     */
    private final SingleTextBinding secondHelp;
    /** The inner container (slot 2) that holds the includes. */
    public final ConstraintLayout container;
    /** The return (use-end) button (slot 22), which runs the callback. */
    private final MaterialButton returnButton;

    /**
     * All bits are set until invalidateAll narrows them, so a fresh binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutToyotaShareOperationBinding(DataBindingComponent bindingComponent, View root,
            SingleTextBinding help, TwoIconOneTextBinding carLabel,
            SliderCardBaseBinding useCondition, SingleTextBinding secondHelp, Group lockGroup,
            Group keyGroup, ConstraintLayout container, TextView returnTime,
            MaterialButton lockButton, MaterialButton unlockButton, MaterialButton returnButton,
            MaterialButton keyButton, MaterialButton extendButton, MaterialButton helpButton) {
        super(bindingComponent, root, carLabel, unlockButton, keyGroup, lockGroup, returnTime,
                lockButton, useCondition, keyButton, extendButton, helpButton, help);
        this.secondHelp = secondHelp;
        this.container = container;
        this.returnButton = returnButton;
    }

    /**
     * Builds the binding of layout_toyota_share_operation from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static LayoutToyotaShareOperationBinding create(DataBindingComponent component, View view) {
        // This layout has 26 slots with four included bindings. Slots 0, 1 and 2 are all
        // ConstraintLayouts carrying layout tags, and each one is cleared below. Slot 2 is
        // cleared through the container field.
        Object[] bindings = mapBindings(component, view, 26, LayoutToyotaShareOperationBinding.sIncludes, LayoutToyotaShareOperationBinding.sViewsWithIds);
        // Slot indices follow the binding_N tags, and the casts must match the include table:
        // slots 3 to 6 are bindings, not views.
        SingleTextBinding help = (SingleTextBinding) bindings[6];
        TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[3];
        SliderCardBaseBinding useCondition = (SliderCardBaseBinding) bindings[4];
        // This status text, the key icon and message, the dividers, the titles and the spacer are
        // read into locals but never stored; nothing in this class binds them.
        TextView keyStatus = (TextView) bindings[15];
        ImageView keyIcon = (ImageView) bindings[10];
        TextView keyMessage = (TextView) bindings[11];
        View keyDivider = (View) bindings[9];
        View operationDivider = (View) bindings[18];
        View bottomDivider = (View) bindings[23];
        SingleTextBinding secondHelp = (SingleTextBinding) bindings[5];
        Group lockGroup = (Group) bindings[13];
        Group keyGroup = (Group) bindings[12];
        View bottomSpace = (View) bindings[24];
        ConstraintLayout container = (ConstraintLayout) bindings[2];
        TextView operationTitle = (TextView) bindings[19];
        TextView returnTime = (TextView) bindings[8];
        TextView operationMessage = (TextView) bindings[20];
        TextView returnLabel = (TextView) bindings[7];
        MaterialButton returnButton = (MaterialButton) bindings[22];
        MaterialButton lockButton = (MaterialButton) bindings[21];
        MaterialButton unlockButton = (MaterialButton) bindings[16];
        MaterialButton keyButton = (MaterialButton) bindings[14];
        MaterialButton helpButton = (MaterialButton) bindings[17];
        MaterialButton extendButton = (MaterialButton) bindings[25];
        // The argument order differs from the slot order: slot 6 is passed as help and slot 5 as
        // secondHelp.
        LayoutToyotaShareOperationBinding binding = new LayoutToyotaShareOperationBinding(null, view, help, carLabel, useCondition, secondHelp, lockGroup,
                keyGroup, container, returnTime, lockButton, unlockButton, returnButton, keyButton, extendButton, helpButton);
        binding.mDirtyFlags = -1L;
        // Each include slot may be null, so each child is linked only when present; a linked child
        // reports its changes to this binding.
        ViewDataBinding includedHelp = binding.help;
        if (includedHelp != null) {
            binding.setContainedBinding(includedHelp);
        }
        ViewDataBinding includedCarLabel = binding.carLabel;
        if (includedCarLabel != null) {
            binding.setContainedBinding(includedCarLabel);
        }
        ViewDataBinding includedCondition = binding.useCondition;
        if (includedCondition != null) {
            binding.setContainedBinding(includedCondition);
        }
        ViewDataBinding includedSecondHelp = binding.secondHelp;
        if (includedSecondHelp != null) {
            binding.setContainedBinding(includedSecondHelp);
        }
        // Clears the layout tags on slots 2, 0 and 1 now that mapping is done; setRootTag then
        // stores this binding on the root.
        binding.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the self bit 0x10 and the callback bit 0x20, so the next pass reinstalls the
            // return button's listener. The child bits stay clear because each child is
            // invalidated directly below.
            mDirtyFlags = 0x30L;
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
        // Any child with work makes the whole panel pending, even when this binding's own flags
        // are clear.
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
        // The layout's one variable is callback (BR id 1, DataBindingKeys).
        if (variableId == 1) {
            // A value that is not a Function0 makes this cast throw ClassCastException.
            setCallback((Function0<?>) variable);
            return true;
        }
        // An unknown id returns false so the caller can tell that the variable was not taken.
        return false;
    }

    @Override
    public void setCallback(Function0<?> callback) {
        // The callback is kept in the base field, then bit 0x20 marks the listener as stale so the
        // next pass installs it.
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each of the four children gets the same owner, so all of them observe with this
        // binding's lifecycle.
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
            // A change to a single property of a child is ignored; only a whole change (fieldId 0)
            // dirties its bit.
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
        // Ids outside 0 to 3 belong to no child of this binding, so the change is not consumed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change made during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback is read once into a local so that the null check and the listener use the
        // same value.
        Function0<?> callback = this.callback;
        // Only a callback change (bit 0x20) reinstalls the listener; when the callback is null
        // nothing is set, and the button keeps whatever listener it had.
        if ((dirtyFlags & 0x20L) != 0 && callback != null) {
            ViewExtensionsKt.setOnSingleClickListener(returnButton, callback);
        }
        // The children are rebound after this binding's own work, in the same order as in
        // invalidateAll.
        executeBindingsOn(carLabel);
        executeBindingsOn(useCondition);
        executeBindingsOn(secondHelp);
        executeBindingsOn(help);
    }
}
