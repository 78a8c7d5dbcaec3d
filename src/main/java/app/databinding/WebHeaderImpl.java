package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Web view binding beneath the shared header include.
 */
public final class WebHeaderImpl extends WebHeaderBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public WebHeaderImpl(DataBindingComponent component, View view,
      ImageCardBinding headerCommon, WebView webView) {
    super(component, view, headerCommon,webView);
  }

  /**
   * Builds the binding of fragment_open_source_license from its inflated views.
   * DataBinderMapperImpl calls it once the root tag has matched.
   */
  public static WebHeaderImpl create(DataBindingComponent component, View view) {
    Object[] bindings = mapBindings(component, view, 3, WebHeaderImpl.sIncludes, WebHeaderImpl.sViewsWithIds);
    ImageCardBinding header = (ImageCardBinding) bindings[1];
    WebView webView = (WebView) bindings[2];
    WebHeaderImpl binding = new WebHeaderImpl(null, view, header, webView);
    binding.dirtyFlags = -1L;
    ViewDataBinding includedHeader = binding.headerCommon;
    if (includedHeader != null) {
      binding.setContainedBinding(includedHeader);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
    // A size of 3 covers the root, the header include at slot 1, and the web view at slot 2.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    String[] layouts = new String[]{"layout_header_common"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{2131427432};
    includes.setIncludes(0, layouts, indexes, layoutIds);
    sIncludes = includes;
    
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is the only ID-mapped view, because slot 1 is taken by the include.
    sViewsWithIds.put(2131231874, 2);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 2 on this binding before calling invalidateAll() on the header, so both are marked.
        dirtyFlags = 0x2L;
    }
    this.headerCommon.invalidateAll();
    requestRebind();
  }

  /**
   * Clears this binding's flags, then calls executeBindingsOn() on the header.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    executeBindingsOn(this.headerCommon);
  }

  /**
   * Checks this binding first, then the header.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.headerCommon.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is headerCommon; fieldId 0 (BR._all) means the whole included binding
    // changed, which dirties bit 0x1.
    if (fieldId != 0) {
      return false;
    }
    switch (localFieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}
