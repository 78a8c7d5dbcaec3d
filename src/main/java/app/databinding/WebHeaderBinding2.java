/*
 * Abstract base of a data binding that holds a WebView, three plain Views and one included
 * binding, headerInclude. The constructor stores each of them once.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebHeaderBinding2 extends ViewDataBinding {

    public static final int CLASS_INIT;

    public final ImageCardBinding headerInclude;

    public final View leftView;

    public final View rightView;

    public final View webViewHeader;

    public final WebView webView;

    static {
        CLASS_INIT = 0;
    }

    public WebHeaderBinding2(DataBindingComponent _bindingComponent, View _root, View webViewHeader,
        ImageCardBinding headerInclude, View leftView, View rightView, WebView webView) {
        // 1 local field, which the subclass uses to observe headerInclude.
        super(_bindingComponent, _root, 1);
        this.webViewHeader = webViewHeader;
        this.headerInclude = headerInclude;
        this.leftView = leftView;
        this.rightView = rightView;
        this.webView = webView;
    }

}
