/*
 * Navigation action that carries a url and a backFromNative flag into the destination's arguments
 * under those two keys. Equality, hashing and toString all come from the same two fields, so two
 * actions built with the same values compare equal and hash alike.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class AboutAppToWebViewAction implements NavDirections {
    public final String url;
    public final boolean backFromNative;

    public AboutAppToWebViewAction(String url, boolean backFromNative) {
        this.url = url;
        this.backFromNative = backFromNative;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putBoolean("backFromNative", this.backFromNative);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131230784;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutAppToWebViewAction)) {
            return false;
        }
        AboutAppToWebViewAction aboutAppToWebViewAction = (AboutAppToWebViewAction) obj;
        // Intrinsics.areEqual counts two null urls as equal and otherwise uses String.equals. The
        // flag is compared directly, and a difference in either field makes the actions unequal.
        if (!Intrinsics.areEqual(this.url, aboutAppToWebViewAction.url) || this.backFromNative != aboutAppToWebViewAction.backFromNative) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value is 31 times the url hash plus the flag hash. For url "a" (hash 97) with true
        // (1231), that gives 97*31 + 1231 = 4238.
        return Boolean.hashCode(this.backFromNative) + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        boolean fromNative = this.backFromNative;
        StringBuilder sb = new StringBuilder("ActionAboutAppFragmentToWebViewFragment(url=");
        sb.append(this.url);
        sb.append(", backFromNative=");
        sb.append(fromNative);
        sb.append(")");
        return sb.toString();
    }
}
