package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

/**
 * Web header binding: the include at slot 2, the id views at 1, 3, 4 and 5.
 */
public final class WebHeaderBindingImpl extends WebHeaderBinding2 {

    public static final l1.m_2 sIncludes;

    static {
        // 6 slots, from the root at 0 to 5.
        sIncludes = new l1.m_2(6);
        sIncludes.H(0,
                new int[]{2},
                new int[]{2131427432},
                new String[]{"layout_header_common"});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231695, 1);
        sViewsWithIds.put(2131231818, 3);
        sViewsWithIds.put(2131231874, 4);
        sViewsWithIds.put(2131230929, 5);
    }

    public long mDirtyFlags;

    public WebHeaderBindingImpl(f0.b_2 bindingComponent, View root, View webViewHeader,
            ImageCardBinding headerInclude, View leftView, View rightView, WebView webView) {
        super(bindingComponent, root, webViewHeader, headerInclude, leftView, rightView, webView);
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        this.headerInclude.O();
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerInclude.Q()) {
            return true;
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            // 2 is above the header's bit.
            mDirtyFlags = 2L;
        }
        // The child is invalidated before V().
        this.headerInclude.S();
        V();
    }

}
