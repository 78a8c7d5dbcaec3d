/*
 * Navigation direction from the web view screen to the multiple-web-view dialog, carrying one
 * non-null URL under the bundle key url. Equality, hashing and toString depend only on that URL.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.ixvano.android.dcarshare.R;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewDialogAction implements NavDirections {
    public final String url;

    public WebViewDialogAction(String url) {
        // Null is rejected at construction, which lets hashCode call url.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final Bundle getArguments() {
        // A new bundle is built on each call, so changes a caller makes to it never reach later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_webViewFragment_to_multipleWebViewDialogFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewDialogAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((WebViewDialogAction) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionWebViewFragmentToMultipleWebViewDialogFragment(url=");
        return sb.append(this.url).append(")").toString();
    }
}
