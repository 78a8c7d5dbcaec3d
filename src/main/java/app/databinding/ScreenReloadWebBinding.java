/*
 * Abstract binding for a screen holding a WebView, a plain View and two included child bindings.
 * inflate() builds it through DataBindingUtil from a fixed layout id. The 2 passed to
 * ViewDataBinding reserves two observed local fields, which the subclass uses for the two
 * children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenReloadWebBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * Included child bindings; the subclass makes them contained bindings.
     */
    public final HeaderCommonBinding headerLayout;
    public final View contentView;
    public final WebView webView;
    public final ImageCardBinding reloadLayout;

    static {
        NONE = 0;
    }

    public ScreenReloadWebBinding(DataBindingComponent bindingBase, View root, HeaderCommonBinding headerLayout, View contentView, WebView webView, ImageCardBinding reloadLayout) {
        super(bindingBase, root, 2);
        this.headerLayout = headerLayout;
        this.contentView = contentView;
        this.webView = webView;
        this.reloadLayout = reloadLayout;
    }

    /**
     * With attachToParent false the caller attaches the root, while parent still supplies its
     * layout params.
     */
    public static ScreenReloadWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // fragment_web_view
        return DataBindingUtil.inflate(inflater, 2131427415, parent, attachToParent);
    }
}
