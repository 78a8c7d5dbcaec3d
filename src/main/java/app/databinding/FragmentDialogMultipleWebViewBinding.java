/*
 * Concrete binding of a dialog with a WebView, three included layouts and several spacer views.
 * create maps nine view slots, builds the binding and links the included child bindings to it.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle the
 * parent's own flag and then pass the call on to the three children. A change reported by a child
 * sets that child's bit through onFieldChange, and executeBindings clears all bits before letting
 * each child rebind itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding of fragment_dialog_multiple_web_view. Bits 0x1 to 0x4 follow the three included
 * bindings and 0x8 is the binding itself.
 */
public class FragmentDialogMultipleWebViewBinding extends WebViewBinding {
    /**
     * Lists which view slots are filled by included layouts rather than plain views; mapBindings
     * reads it to create the child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the number of view slots and matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The header, the message tabs and the reload screen sit directly under the root (slot 0).
        sIncludes.setIncludes(0,
                new String[] {"layout_header_multiple_web_view", "layout_message_tab", "layout_screen_reload_web_view"},
                new int[] {2, 3, 4},
                new int[] {2131427435, 2131427441, 2131427449});
        // Every view of the layout carries a binding_N tag, so none is found by its id.
        sViewsWithIds = null;
    }

    /** The root layout. */
    public final ConstraintLayout container;

    /**
     * Starts at -1L with all bits set; create sets it again, and invalidateAll then narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogMultipleWebViewBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout container, View topSpace, ImagePairTextBinding header,
            SixViewBinding messageTab, HeaderCommonBinding reloadView, View bottomSpace,
            WebView webView, View overlay, View selectPictureAnchor) {
        // 3 local fields, one per included binding, which matches the three cases of
        // onFieldChange. The spacers, web view, overlay and anchor go to WebViewBinding; only the
        // root container is kept here.
        super(bindingComponent, root, 3, topSpace, header, messageTab, reloadView, bottomSpace,
                webView, overlay, selectPictureAnchor);
        this.container = container;
    }

    /**
     * Builds the binding of fragment_dialog_multiple_web_view from its inflated views.
     * DataBinderMapperImpl calls it once the root tag has matched.
     */
    public static FragmentDialogMultipleWebViewBinding create(DataBindingComponent component, View view) {
        // This is the fullest form of the sequence every create() follows. The 9 view slots are
        // read into locals;
        // index 0 is always the layout root. The binding is constructed, all dirty bits are set,
        // each included child binding is linked back to this parent, the root tag is cleared, the
        // binding tag is set on the view, and finally a full rebind is requested.
        Object[] bindings = mapBindings(component, view, 9, FragmentDialogMultipleWebViewBinding.sIncludes, FragmentDialogMultipleWebViewBinding.sViewsWithIds);
        // Slots 2 to 4 are the included bindings named in sIncludes; the other slots are plain
        // views.
        SixViewBinding messageTab = (SixViewBinding) bindings[3];
        WebView webView = (WebView) bindings[6];
        ImagePairTextBinding header = (ImagePairTextBinding) bindings[2];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        View topSpace = (View) bindings[1];
        HeaderCommonBinding reloadView = (HeaderCommonBinding) bindings[4];
        View bottomSpace = (View) bindings[5];
        View overlay = (View) bindings[7];
        View selectPictureAnchor = (View) bindings[8];
        // Constructor arguments are positional. Their order must match the binding class
        // constructor, not the order of the locals above.
        FragmentDialogMultipleWebViewBinding binding = new FragmentDialogMultipleWebViewBinding(component, view, container, topSpace, header, messageTab, reloadView, bottomSpace, webView, overlay, selectPictureAnchor);
        // -1L sets every bit, so every bound expression counts as changed on the first rebind.
        binding.mDirtyFlags = -1L;
        // Included layouts yield their own binding objects. Linking them to this parent lets
        // their changes be routed through it. The null check covers an include that is absent
        // from the inflated view.
        ViewDataBinding includedTab = binding.messageTabs;
        if (includedTab != null) {
            binding.setContainedBinding(includedTab);
        }
        ViewDataBinding includedHeader = binding.headerBinding;
        if (includedHeader != null) {
            binding.setContainedBinding(includedHeader);
        }
        // The container is slot 0, the root. Its layout tag string has already been consumed by
        // the tag match above, so it is cleared before the binding tag is attached.
        binding.container.setTag(null);
        ViewDataBinding includedReload = binding.reloadLayout;
        if (includedReload != null) {
            binding.setContainedBinding(includedReload);
        }
        // This must come after the tag clear, since it puts the binding's own tag on the root
        // view.
        binding.setRootTag(view);
        // Called last, once every field and include link is in place, so the first rebind sees
        // the complete object.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the parent's own bit; the child bits 0x1 to 0x4 are set later, by
            // onFieldChange.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so one call makes the whole tree rebind.
        headerBinding.invalidateAll();
        messageTabs.invalidateAll();
        reloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The parent's flag is checked first, and any child with pending work also counts, so the
        // answer is true if anything in the tree needs a rebind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (messageTabs.hasPendingBindings()) {
            return true;
        }
        if (reloadLayout.hasPendingBindings()) {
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
        // The owner is passed to each child so that the data they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        messageTabs.setLifecycleOwner(lifecycleOwner);
        reloadLayout.setLifecycleOwner(lifecycleOwner);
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during their rebind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // The children run in the same order that invalidateAll uses.
        executeBindingsOn(headerBinding);
        executeBindingsOn(messageTabs);
        executeBindingsOn(reloadLayout);
    }
}
