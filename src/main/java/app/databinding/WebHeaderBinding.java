package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Abstract holder for a web view under the shared header include.
 */
public abstract class WebHeaderBinding extends f0.f_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageCardBinding headerCommon;

  public final WebView webView;

  public WebHeaderBinding(f0.b_2 _bindingComponent, View _root,
      ImageCardBinding headerCommon, WebView webView) {
    // Passes 1 for the single nested binding, headerCommon.
    super(_bindingComponent, _root, 1);
    this.headerCommon = headerCommon;
    this.webView = webView;
  }
}
