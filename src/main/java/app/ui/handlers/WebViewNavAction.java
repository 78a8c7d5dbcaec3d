/*
 * A navigation directions value carrying a URL and a backFromNative flag. getArguments packs them
 * into a Bundle under the keys "url" and "backFromNative", and getActionId returns one fixed
 * action id. equals and hashCode use both fields, so two actions with the same values are equal
 * and hash alike.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewNavAction implements NavDirections {
    public final String url;
    public final boolean backFromNative;

    public WebViewNavAction(String url, boolean backFromNative) {
        this.url = url;
        this.backFromNative = backFromNative;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes it does not affect this
        // object.
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putBoolean("backFromNative", this.backFromNative);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return 2131230822;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewNavAction)) {
            return false;
        }
        WebViewNavAction other = (WebViewNavAction) obj;
        return Intrinsics.areEqual(this.url, other.url) && this.backFromNative == other.backFromNative;
    }

    @Override
    public final int hashCode() {
        // The hash is url.hashCode() * 31 plus the flag's Boolean hash. url must be non-null here,
        // or this throws NullPointerException.
        return Boolean.hashCode(this.backFromNative) + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ActionIdmRegistrationFragmentToWebViewFragment(url=" + this.url + ", backFromNative=" + this.backFromNative + ")";
    }
}
