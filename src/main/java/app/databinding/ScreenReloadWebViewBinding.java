package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

/**
 * Concrete reload-web binding that forwards execute, dirty checks and invalidation to its two
 * included children.
 */
public final class ScreenReloadWebViewBinding extends ScreenReloadWebBinding {

    public static final l1.m_2 sIncludes = new l1.m_2(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The header and reload layouts fill binding slots 1 and 2; the id-mapped views continue
        // at 3 and 4.
        sIncludes.H(
                0,
                new int[]{1, 2},
                new int[]{2131427432, 2131427449},
                new String[]{"layout_header_common", "layout_screen_reload_web_view"});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231639, 3);
        sViewsWithIds.put(2131231874, 4);
    }

    public ScreenReloadWebViewBinding(f0.b_2 bindingBase, View root, HeaderCommonBinding headerLayout, View contentView, WebView webView, ReloadWebViewLayoutBinding reloadLayout) {
        super(bindingBase, root, headerLayout, contentView, webView, reloadLayout);
    }

    @Override
    public final void N() {

        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        this.reloadLayout.O();
        this.headerLayout.O();

    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.reloadLayout.Q()) {
            return true;
        }

        if (this.headerLayout.Q()) {
            return true;
        }

        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            // 4 is bit 2, the invalidate-all flag; both children are invalidated before V()
            // requests a rebind.
            this.mDirtyFlags = 4L;
        }
        this.reloadLayout.S();
        this.headerLayout.S();
        V();
    }

}
