/*
 * Holds the views of the multiple-web-view dialog as public final fields. These are the spacers,
 * the web view, the touch-blocking overlay and the menu anchor, along with three included bindings
 * for the header, the message tabs and the reload screen. inflate builds the binding from the
 * layout resource through DataBindingUtil, which returns the concrete subclass mapped to that
 * layout. The caller chooses the parent and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the multiple-web-view dialog layout (fragment_dialog_multiple_web_view): the header,
 * the message tabs and the reload screen as included bindings, the web view, the overlay
 * that blocks touches while it is shown, and the anchor of the select-picture menu.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    public final View topSpace;
    public final ImagePairTextBinding headerBinding;
    public final SixViewBinding messageTabs;
    public final HeaderCommonBinding reloadLayout;
    public final View bottomSpace;
    public final WebView webView;
    public final View overlay;
    public final View selectPictureAnchor;

    public WebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View topSpace,
            ImagePairTextBinding headerBinding,
            SixViewBinding messageTabs,
            HeaderCommonBinding reloadLayout,
            View bottomSpace,
            WebView webView,
            View overlay,
            View selectPictureAnchor) {
        super(bindingComponent, root, localFieldCount);
        this.topSpace = topSpace;
        this.headerBinding = headerBinding;
        this.messageTabs = messageTabs;
        this.reloadLayout = reloadLayout;
        this.bottomSpace = bottomSpace;
        this.webView = webView;
        this.overlay = overlay;
        this.selectPictureAnchor = selectPictureAnchor;
    }

    /**
     * When attachToParent is true, the inflated root is added to parent before the binding is
     * returned; otherwise parent only supplies layout parameters.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_dialog_multiple_web_view
        return DataBindingUtil.inflate(inflater, 2131427393, parent, attachToParent);
    }
}
