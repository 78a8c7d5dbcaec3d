/*
 * Describes one navigation step to the web view screen: the target action id plus a bundle
 * carrying the url and the backFromNative flag.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixvano.android.dcarshare.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToWebViewFragment implements NavDirections {
    public final String url;
    public final boolean backFromNative;

    public ActionToWebViewFragment(String url, boolean backFromNative) {
        // A null url throws here at construction, so getArguments never writes a null url into the
        // bundle.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.backFromNative = backFromNative;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on every call, keyed "url" and "backFromNative"; the destination
        // must read those exact key names.
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putBoolean("backFromNative", this.backFromNative);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_multipleWebViewDialogFragment_to_WebViewFragment;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToWebViewFragment)) {
            return false;
        }
        ActionToWebViewFragment that = (ActionToWebViewFragment) other;
        String otherUrl = that.url;
        return Intrinsics.areEqual(this.url, otherUrl) && backFromNative == that.backFromNative;
    }

    public final int hashCode() {
        // url hash times 31 plus the boolean hash, the same fields equals compares, so equal
        // instances hash alike.
        return Boolean.hashCode(this.backFromNative) + (this.url.hashCode() * 31);
    }

    public final String toString() {
        return "ActionMultipleWebViewDialogFragmentToWebViewFragment(url=" + this.url + ", backFromNative=" + this.backFromNative + ")";
    }
}
