package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Base for the reload-web screen, holding the header and reload child bindings and the web view.
 */
public abstract class ScreenReloadWebBinding extends f0.f_2 {

    public static final int NONE;

    public final HeaderCommonBinding headerLayout;
    public final View contentView;
    public final WebView webView;
    public final ReloadWebViewLayoutBinding reloadLayout;

    static {
        NONE = 0;
    }

    public ScreenReloadWebBinding(f0.b_2 bindingBase, View root, HeaderCommonBinding headerLayout, View contentView, WebView webView, ReloadWebViewLayoutBinding reloadLayout) {
        // 2 is passed to the base because this layout has two included child bindings.
        super(bindingBase, root, 2);
        this.headerLayout = headerLayout;
        this.contentView = contentView;
        this.webView = webView;
        this.reloadLayout = reloadLayout;
    }

}
