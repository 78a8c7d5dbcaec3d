package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

/**
 * Web view binding beneath the shared header include.
 */
public final class WebHeaderImpl extends WebHeaderBinding {

  public static final l1.m_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public WebHeaderImpl(f0.b_2 component, View view,
      ImageCardBinding headerCommon, WebView webView) {
    super(component, view, headerCommon,webView);
  }

  static {
    // A size of 3 covers the root, the header include at slot 1, and the web view at slot 2.
    l1.m_2 includes = new l1.m_2(3);
    String[] layouts = new String[]{"layout_header_common"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{2131427432};
    includes.H(0, indexes, layoutIds, layouts);
    sIncludes = includes;
    
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is the only ID-mapped view, because slot 1 is taken by the include.
    sViewsWithIds.put(2131231874, 2);
  }

  @Override
  public final void S() {
    synchronized(this) {
        // Sets 2 on this binding before calling S() on the header, so both are marked.
        dirtyFlags = 0x2L;
    }
    this.headerCommon.S();
    V();
  }

  /**
   * Clears this binding's flags, then calls O() on the header.
   */
  @Override
  public final void N() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
    this.headerCommon.O();
  }

  /**
   * Checks this binding first, then the header.
   */
  @Override
  public final boolean Q() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.headerCommon.Q()) {
            return true;
        }
    return false;
  }
}
