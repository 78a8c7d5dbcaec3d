/*
 * Navigation directions carrying one url string. The action id is fixed, and getArguments packs
 * the url under the key url in a new Bundle on each call.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewDirections implements NavDirections {

    public final String url;

    /**
     * A null url throws at construction, so getArguments and hashCode never see null.
     */
    public WebViewDirections(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final int getActionId() {
        return 2131230833;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        return bundle;
    }

    /**
     * Two directions are equal when their url strings match; the action id is constant, so it
     * plays no part.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewDirections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((WebViewDirections) obj).url)) {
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
        return new StringBuilder("ActionMultipleWebViewDialogFragmentToDateTimePickerDialogFragment(url=").append(this.url).append(")").toString();
    }
}
