/*
 * The arguments of the web view screen, a url and a backFromNative flag. fromBundle reads them
 * from a Bundle and fills in defaults when keys are absent. Instances are compared, hashed and
 * printed by value.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragmentArgs implements NavArgs {
    public final String url;
    public final boolean backFromNative;

    public WebViewFragmentArgs(String url, boolean backFromNative) {
        this.url = url;
        this.backFromNative = backFromNative;
    }

    public static final WebViewFragmentArgs fromBundle(Bundle bundle) {
        boolean backFromNative;
        String url;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any reads, so values that need app classes can be
        // unparcelled.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        // An absent url key falls back to the default, but a key that is present with a null value
        // throws IllegalArgumentException.
        if (bundle.containsKey("url")) {
            url = bundle.getString("url");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
        } else {
            url = "";
        }
        // An absent flag is read as false.
        if (bundle.containsKey("backFromNative")) {
            backFromNative = bundle.getBoolean("backFromNative");
        } else {
            backFromNative = false;
        }
        return new WebViewFragmentArgs(url, backFromNative);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewFragmentArgs)) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
        return Intrinsics.areEqual(this.url, webViewFragmentArgs.url) && this.backFromNative == webViewFragmentArgs.backFromNative;
    }

    public int hashCode() {
        // Example: url "a" (hash 97) and backFromNative false (Boolean.hashCode 1237) give 97 * 31
        // + 1237 = 4244.
        return Boolean.hashCode(this.backFromNative) + (this.url.hashCode() * 31);
    }

    public String toString() {
        return "WebViewFragmentArgs(url=" + this.url + ", backFromNative=" + this.backFromNative + ")";
    }
}
