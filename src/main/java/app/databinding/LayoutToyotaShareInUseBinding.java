/*
 * Binds the in-use panel, whose only data-bound part is the included share-operation panel. create
 * maps the four tagged slots with mapBindings, builds the binding, links the included binding as a
 * child and calls invalidateAll. invalidateAll marks this binding dirty, invalidates the child and
 * schedules a rebind. Dirty state lives in mDirtyFlags under the instance lock: onFieldChange sets
 * 0x1 when the child reports a whole change, and executeBindings clears every flag and then
 * rebinds the child. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the
 * included binding, so parent and child act as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding of layout_toyota_share_in_use. Bit 0x1 follows the included share-operation
 * binding and 0x2 is the binding itself.
 */
public class LayoutToyotaShareInUseBinding extends ToyotaShareBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, matching the casts in create: 0 is the root ConstraintLayout, 1 the included
        // panel, 2 the icon and 3 the message.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The share-operation panel sits directly under the root (slot 0).
        sIncludes.setIncludes(0,
                new String[] {"layout_toyota_share_operation"},
                new int[] {1},
                new int[] {2131427453});
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so a new binding counts as pending before its first pass;
     * invalidateAll later narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /** The root layout. */
    public final ConstraintLayout container;

    public LayoutToyotaShareInUseBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout container, ContentBinding content, ImageView icon, TextView message) {
        // One local field, for the single included binding that onFieldChange watches as id 0.
        super(bindingComponent, root, 1, content, icon, message);
        this.container = container;
    }

    /**
     * Builds the binding of layout_toyota_share_in_use from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static LayoutToyotaShareInUseBinding create(DataBindingComponent component, View view) {
        // Returns an array indexed by slot: views found through their binding tags, and at slot 1
        // the binding created for the include.
        Object[] bindings = mapBindings(component, view, 4, LayoutToyotaShareInUseBinding.sIncludes, LayoutToyotaShareInUseBinding.sViewsWithIds);
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[2];
        TextView message = (TextView) bindings[3];
        ContentBinding content = (ContentBinding) bindings[1];
        LayoutToyotaShareInUseBinding binding = new LayoutToyotaShareInUseBinding(component, view, container, content, icon, message);
        binding.mDirtyFlags = -1L;
        // Drops the layout tag that mapBindings used on the root; setRootTag below then stores
        // this binding on the view instead.
        binding.container.setTag(null);
        ViewDataBinding includedContent = binding.contentBinding;
        // The include slot can be empty, so the child is linked only when present; once linked, it
        // reports its changes to this binding.
        if (includedContent != null) {
            binding.setContainedBinding(includedContent);
        }
        binding.setRootTag(view);
        // Marks everything dirty and schedules the first rebind, so the views get bound without
        // the caller asking.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the self bit is set; the child's bit 0x1 stays clear because the child is
            // invalidated directly on the next line.
            mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still counts as pending while its child has work, so a pending check on
        // the parent covers the whole panel.
        if (contentBinding.hasPendingBindings()) {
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
        // Passes the same owner down so the included panel observes with the same lifecycle as
        // this binding.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field N is the N-th included binding; fieldId 0 (BR._all) means it changed as a
        // whole, which dirties its own bit.
        if (fieldId != 0) {
            // A change to a single property of the child is ignored; only a whole change (fieldId
            // 0) dirties this binding.
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        // Any other local field id does not belong to this binding, so the change is not consumed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because the layout has no expressions of
            // its own; the pass only rebinds the included panel.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
    }
}
