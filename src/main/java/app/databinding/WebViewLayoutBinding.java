package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import l1.m_2;

/**
 * Concrete web binding; its dirty state covers the included header too.
 */
public final class WebViewLayoutBinding extends WebViewBinding2 {
    /**
     * Sized to 6: slot 0, the header at slot 1, and id-mapped slots 2 to 5.
     */
    public static final m_2 sIncludes = new m_2(6);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public WebViewLayoutBinding(b_2 bindingComponent, View root, View header_layout,
            ImageCardBinding headerTitle, MaterialButton btnClose, WebView webView) {
        super(bindingComponent, root, header_layout, headerTitle, btnClose, webView);
    }

    @Override
    public void N() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The header is cleared after this binding's own flags are reset.
        headerBinding.O();
    }

    @Override
    public boolean Q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this or the header binding is dirty.
        return headerBinding.Q();
    }

    @Override
    public void S() {
        synchronized (this) {
            // Uses 0x2 for this binding, then marks the header before V runs.
            mDirtyFlags = 0x2L;
        }
        headerBinding.S();
        V();
    }

    static {
        // The header layout is included under slot 0 and bound at slot 1.
        sIncludes.H(0, new int[]{1}, new int[]{2131427432}, new String[]{"layout_header_common"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231874, 2);
        sViewsWithIds.put(2131231083, 3);
        sViewsWithIds.put(2131230928, 4);
        sViewsWithIds.put(2131231470, 5);
    }
}
