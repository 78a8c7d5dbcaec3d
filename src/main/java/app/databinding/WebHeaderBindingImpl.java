/*
 * Concrete binding for a layout that combines an included header with a WebView. create() maps the
 * inflated tree into six slots, with the include at slot 2 and four id-matched views at slots 1
 * and 3 to 5. It builds the binding from these and links the header as a contained binding. A
 * single dirty long guarded by the binding's monitor is this binding's own state. invalidateAll(),
 * executeBindings() and hasPendingBindings() each deal with it first and then with headerInclude.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebHeaderBindingImpl extends WebHeaderBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header include sits on the root and fills slot 2.
        sIncludes.setIncludes(0,
                new String[]{"layout_header_common"},
                new int[]{2},
                new int[]{2131427432});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1, 3, 4 and 5 around the include, so all six slots are accounted for.
        sViewsWithIds.put(2131231695, 1);
        sViewsWithIds.put(2131231818, 3);
        sViewsWithIds.put(2131231874, 4);
        sViewsWithIds.put(2131230929, 5);
    }

    /**
     * 0 until create() runs. create() sets it to -1 and then, through invalidateAll(), to 2.
     */
    public long mDirtyFlags;

    public WebHeaderBindingImpl(DataBindingComponent bindingComponent, View root, View webViewHeader,
            ImageCardBinding headerInclude, View leftView, View rightView, WebView webView) {
        super(bindingComponent, root, webViewHeader, headerInclude, leftView, rightView, webView);
    }

    /**
     * Builds the binding of fragment_terms_of_use from its inflated views. DataBinderMapperImpl
     * calls it once the root tag has matched.
     */
    public static WebHeaderBindingImpl create(DataBindingComponent component, View view) {
        // Both the include table and the id map are applied, so slot 2 already holds the header
        // binding object.
        Object[] bindings = mapBindings(component, view, 6, WebHeaderBindingImpl.sIncludes, WebHeaderBindingImpl.sViewsWithIds);
        View bottomSpace = (View) bindings[5];
        ImageCardBinding header = (ImageCardBinding) bindings[2];
        View topSpace = (View) bindings[1];
        View divider = (View) bindings[3];
        WebView webView = (WebView) bindings[4];
        // All five mapped objects are passed on, and the constructor stores them by parameter
        // position.
        WebHeaderBindingImpl binding = new WebHeaderBindingImpl(null, view, bottomSpace, header, topSpace, divider, webView);
        binding.mDirtyFlags = -1L;
        ViewDataBinding includedHeader = binding.headerInclude;
        if (includedHeader != null) {
            binding.setContainedBinding(includedHeader);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged after the header is linked and before the first invalidate.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The header's bindings run after this binding's flag has been cleared.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The child is invalidated before requestRebind().
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is headerInclude; fieldId 0 (BR._all) means the whole included binding
        // changed, which dirties bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        // Example: onFieldChange(0, header, 0) with the flags at 2 makes them 3 and returns true;
        // any other local field id returns false.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}
