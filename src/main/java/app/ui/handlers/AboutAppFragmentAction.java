/*
 * Navigation directions from the web view screen to the about-app screen, carrying a back URL and
 * a drawer flag. The navigation library gets the destination from getActionId and the values from
 * getArguments, and equals and hashCode treat two actions with the same pair as equal.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixvano.android.dcarshare.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutAppFragmentAction implements NavDirections {
    public final String backUrl;
    public final boolean fromDrawer;

    /**
     * A null backUrl fails here, so hashCode and getArguments can use it without a null check.
     */
    public AboutAppFragmentAction(String backUrl, boolean fromDrawer) {
        Intrinsics.checkNotNullParameter(backUrl, "backUrl");
        this.backUrl = backUrl;
        this.fromDrawer = fromDrawer;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutAppFragmentAction)) {
            return false;
        }
        AboutAppFragmentAction aboutAppFragmentAction = (AboutAppFragmentAction) obj;
        return Intrinsics.areEqual(this.backUrl, aboutAppFragmentAction.backUrl) && this.fromDrawer == aboutAppFragmentAction.fromDrawer;
    }

    @Override
    public final int getActionId() {
        return R.id.action_webViewFragment_to_aboutAppFragment;
    }

    public int hashCode() {
        // Example: backUrl "a" (hash 97) and fromDrawer true (Boolean.hashCode 1231) give 97 * 31
        // + 1231 = 4238.
        return Boolean.hashCode(this.fromDrawer) + (this.backUrl.hashCode() * 31);
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so two callers never share the same one.
        Bundle bundle = new Bundle();
        bundle.putString("backUrl", this.backUrl);
        bundle.putBoolean("fromDrawer", this.fromDrawer);
        return bundle;
    }

    public String toString() {
        return "ActionWebViewFragmentToAboutAppFragment(backUrl=" + this.backUrl + ", fromDrawer=" + this.fromDrawer + ")";
    }
}
