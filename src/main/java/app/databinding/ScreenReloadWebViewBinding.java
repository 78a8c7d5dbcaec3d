/*
 * create() walks a five-slot layout. Slot 0 is the root ConstraintLayout, slots 1 and 2 are
 * included layouts bound as child bindings, and slots 3 and 4 are a View and the WebView found by
 * id. Both children become contained bindings, so their rebind requests reach this one. Each pass
 * clears this binding's flags, then runs reloadLayout and then headerLayout; hasPendingBindings()
 * and invalidateAll() follow the same two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScreenReloadWebViewBinding extends ScreenReloadWebBinding {

    /**
     * Five slots, the count create() passes to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Under the root, the include tagged layout_header_common fills slot 1 and
        // layout_screen_reload_web_view fills slot 2, each bound with the layout id at the same
        // position.
        sIncludes.setIncludes(
                0,
                new String[]{"layout_header_common", "layout_screen_reload_web_view"},
                new int[]{1, 2},
                new int[]{2131427432, 2131427449});

        sViewsWithIds = new SparseIntArray();
        // Two ids fill slots 3 and 4.
        sViewsWithIds.put(2131231639, 3);
        sViewsWithIds.put(2131231874, 4);
    }

    public ScreenReloadWebViewBinding(DataBindingComponent bindingBase, View root, HeaderCommonBinding headerLayout, View contentView, WebView webView, ImageCardBinding reloadLayout) {
        super(bindingBase, root, headerLayout, contentView, webView, reloadLayout);
    }

    /**
     * Builds the binding of fragment_web_view from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static ScreenReloadWebViewBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 5, ScreenReloadWebViewBinding.sIncludes, ScreenReloadWebViewBinding.sViewsWithIds);
        // Included slots come back as bindings, and each cast throws ClassCastException if the
        // binding type at that slot differs.
        HeaderCommonBinding reloadView = (HeaderCommonBinding) bindings[2];
        View headerSpace = (View) bindings[3];
        WebView webView = (WebView) bindings[4];
        ImageCardBinding header = (ImageCardBinding) bindings[1];
        // Slot 2 is passed as headerLayout, slot 3 as contentView, slot 4 as webView and slot 1 as
        // reloadLayout.
        ScreenReloadWebViewBinding binding = new ScreenReloadWebViewBinding(null, view, reloadView, headerSpace, webView, header);
        // -1 keeps the binding dirty until invalidateAll() sets 4.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedReload = binding.headerLayout;
        // A child slot left null is skipped; a contained child sends its rebind requests to this
        // binding.
        if (includedReload != null) {
            binding.setContainedBinding(includedReload);
        }
        ViewDataBinding includedHeader = binding.reloadLayout;
        if (includedHeader != null) {
            binding.setContainedBinding(includedHeader);
        }
        binding.setRootTag(view);
        // Runs after both children are contained, so their invalidations route through this
        // binding.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {

        // Own flags are cleared first, so a bit set while the children run is kept for the next
        // pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // Each call runs that child's pending bindings.
        executeBindingsOn(this.reloadLayout);
        executeBindingsOn(this.headerLayout);

    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's flags are read under the lock; each child then checks under its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.reloadLayout.hasPendingBindings()) {
            return true;
        }

        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, the invalidate-all flag; both children are invalidated before requestRebind()
            // requests a rebind.
            this.mDirtyFlags = 4L;
        }
        // Marks both children for a full rebind.
        this.reloadLayout.invalidateAll();
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are reloadLayout and headerLayout; fieldId 0 (BR._all) means the
        // whole included binding changed, which dirties bit 0x1 or 0x2.
        if (fieldId != 0) {
            // A change to one property inside a child does not dirty this binding.
            return false;
        }
        // Example: with the flags at 4 after invalidateAll(), a whole change in headerLayout
        // (local field 1) makes them 6.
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
        }
        // Other local field ids cause no rebind.
        return false;
    }
}
