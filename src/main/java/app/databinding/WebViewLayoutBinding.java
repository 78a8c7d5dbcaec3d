/*
 * Concrete binding for a screen with an included header, a WebView, an error container and a
 * button. create maps six slots, with sIncludes putting the header's binding in slot 1. It then
 * links that binding as contained, clears the root's plain tag, stores this binding on the root
 * and invalidates both bindings. Bit 0x2 tracks this binding's own invalidation and bit 0x1 a
 * whole-header change; executeBindings clears them and then runs the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class WebViewLayoutBinding extends WebViewBinding2 {
    /**
     * Six slots, matching the mapBindings count; only the root at slot 0 carries an include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public WebViewLayoutBinding(DataBindingComponent bindingComponent, View root, View header_layout,
            ImageCardBinding headerTitle, MaterialButton btnClose, WebView webView) {
        super(bindingComponent, root, header_layout, headerTitle, btnClose, webView);
    }

    /**
     * Builds the binding of fragment_idm_unlock from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static WebViewLayoutBinding create(DataBindingComponent component, View view) {
        // Slot 1 is the included header's binding; slots 2 to 5 are the id-mapped views.
        Object[] bindings = mapBindings(component, view, 6, WebViewLayoutBinding.sIncludes, WebViewLayoutBinding.sViewsWithIds);
        ConstraintLayout errorLayout = (ConstraintLayout) bindings[4];
        View headerSpace = (View) bindings[3];
        ImageCardBinding header = (ImageCardBinding) bindings[1];
        MaterialButton retryButton = (MaterialButton) bindings[5];
        WebView webView = (WebView) bindings[2];
        // Positional call: slot 3 is the header container, slot 1 the header binding, slot 5 the
        // button and slot 2 the WebView.
        WebViewLayoutBinding binding = new WebViewLayoutBinding(null, view, headerSpace, header, retryButton, webView);
        binding.mDirtyFlags = -1L;
        ViewDataBinding includedHeader = binding.headerBinding;
        // Skipped when the include slot is null; otherwise the header forwards its rebind requests
        // to this binding.
        if (includedHeader != null) {
            binding.setContainedBinding(includedHeader);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns early on its own bits, so the header is asked only when this binding is
            // clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 for this binding, then marks the header before requestRebind() runs.
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    static {
        // The single include sits under slot 0 and fills slot 1 with the layout whose resource id
        // is in the last array.
        sIncludes.setIncludes(0, new String[]{"layout_header_common"}, new int[]{1}, new int[]{2131427432});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231874, 2);
        sViewsWithIds.put(2131231083, 3);
        sViewsWithIds.put(2131230928, 4);
        sViewsWithIds.put(2131231470, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is headerBinding; fieldId 0 (BR._all) means the whole included binding
        // changed, which dirties bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    // OR keeps a pending 0x2, so the flags can read 0x3 until executeBindings
                    // clears them.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}
