/*
 * Abstract base for a layout with an included header binding, a header container view, one
 * MaterialButton and a WebView, each stored once in a final field. The subclass links the header
 * as a contained binding and observes it as the single local field that the count passed to
 * ViewDataBinding provides for.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class WebViewBinding2 extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;

    public final View headerView;
    public final ImageCardBinding headerBinding;
    public final MaterialButton actionButton;
    public final WebView webView;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root,
            View headerView, ImageCardBinding headerBinding, MaterialButton actionButton,
            WebView webView) {
        // Passes 1 as the third argument to ViewDataBinding, as the other base with an included
        // header does.
        super(bindingComponent, root, 1);
        this.headerView = headerView;
        this.headerBinding = headerBinding;
        this.actionButton = actionButton;
        this.webView = webView;
    }
}
