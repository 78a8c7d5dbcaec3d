/*
 * Abstract binding pairing a WebView with an included header bound as ImageCardBinding. Its one
 * local field, slot 0, lets changes in that header reach the subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebHeaderBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageCardBinding headerCommon;

  public final WebView webView;

  public WebHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      ImageCardBinding headerCommon, WebView webView) {
    super(_bindingComponent, _root, 1);
    this.headerCommon = headerCommon;
    this.webView = webView;
  }
}
