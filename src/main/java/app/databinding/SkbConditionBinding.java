/*
 * Binds a dialog layout whose root directly contains one include. create() has mapBindings fill 8
 * slots: 0 is the root, 2 is the included partial_skb_use_condition binding, and the rest come by
 * view id. It passes five views plus the include to ButtonPairBinding and registers the include as
 * contained. pendingFlags tracks local dirty bits while buttonBase keeps its own, and
 * invalidateAll, hasPendingBindings and executeBindings each cover both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class SkbConditionBinding extends ButtonPairBinding {

    /**
     * Eight entries, matching the slot count given to mapBindings in create().
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEW_IDS;

    static {
        //@formatter:off
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[] {"partial_skb_use_condition"},
                new int[] {2},
                new int[] {2131427541});
        //@formatter:on
        VIEW_IDS = new SparseIntArray();
        // Slot 2 is left out of the ids because the include fills it, and slot 0 is the root,
        // which setIncludes(0, ...) names as the include's parent.
        VIEW_IDS.put(2131231563, 1);
        VIEW_IDS.put(2131231805, 3);
        VIEW_IDS.put(2131231391, 4);
        VIEW_IDS.put(2131231023, 5);
        VIEW_IDS.put(2131230899, 6);
        VIEW_IDS.put(2131231695, 7);
    }

    /**
     * Bit 0x1 means buttonBase changed as a whole and bit 0x2 comes from invalidateAll(); 0 means
     * nothing is pending here.
     */
    public long pendingFlags;

    public SkbConditionBinding(DataBindingComponent binderComp, View root, MaterialButton acceptButton, SliderCardBaseBinding buttonBase, TextView itemInfo, View itemDetail, MaterialButton declineButton) {
        super(binderComp, root, acceptButton, buttonBase, itemInfo, itemDetail, declineButton);
    }

    /**
     * Builds the binding of fragment_dialog_skb_use_start from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static SkbConditionBinding create(DataBindingComponent component, View view) {
        // The slot count 8 covers indices 0 to 7.
        Object[] bindings = mapBindings(component, view, 8, SkbConditionBinding.INCLUDED_LAYOUTS, SkbConditionBinding.VIEW_IDS);
        MaterialButton startButton = (MaterialButton) bindings[6];
        SliderCardBaseBinding useCondition = (SliderCardBaseBinding) bindings[2];
        TextView note = (TextView) bindings[5];
        TextView description = (TextView) bindings[4];
        View divider = (View) bindings[1];
        MaterialButton cancelButton = (MaterialButton) bindings[7];
        TextView title = (TextView) bindings[3];
        // startButton becomes acceptButton, note becomes itemInfo, divider becomes itemDetail and
        // cancelButton becomes declineButton.
        SkbConditionBinding binding = new SkbConditionBinding(null, view, startButton, useCondition, note, divider, cancelButton);
        // invalidateAll() at the end of create() sets this to 2.
        binding.pendingFlags = -1L;
        ViewDataBinding includedCondition = binding.buttonBase;
        // Skipped when mapBindings found no include binding in slot 2; otherwise the include's
        // rebind requests are routed through this binding.
        if (includedCondition != null) {
            binding.setContainedBinding(includedCondition);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Clears the pending flag, then calls into the included binding.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
        // The include's pending bindings run in the same pass, after the local bits are zeroed.
        executeBindingsOn(buttonBase);
    }

    /**
     * Whether this binding or the included one still has a pending change.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        // For example, own flags 0 with the include still dirty returns true.
        if (buttonBase.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Marks a change as pending here and in the included binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidate bit, kept separate from the 0x1 that onFieldChange sets.
            pendingFlags = 2L;
        }
        // The include is marked before requestRebind(), so it is already pending when the rebind
        // is requested.
        buttonBase.invalidateAll();
        requestRebind();
    }

    /**
     * Returning true for every id reports any variable as accepted, though none is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * Reached when observed local field 0, buttonBase, reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is buttonBase; fieldId 0 (BR._all) means the whole included binding
        // changed, which dirties bit 0x1.
        if (fieldId != 0) {
            // Property-level changes (nonzero fieldId) do not mark this binding.
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    // The OR keeps a prior 0x2: 2 | 1 = 3 until executeBindings() zeroes it.
                    pendingFlags |= 0x1L;
                }
                // Returning true makes the library request a rebind.
                return true;
        }
        // Other local ids leave this binding untouched.
        return false;
    }
}
