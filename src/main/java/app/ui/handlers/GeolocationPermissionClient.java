/*
 * Grants every web page's geolocation prompt at once: the WebView calls
 * onGeolocationPermissionsShowPrompt and the handler answers right away, with no dialog for the
 * user.
 */
package app.ui.handlers;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class GeolocationPermissionClient extends WebChromeClient {
    public final int branch;

    public GeolocationPermissionClient(int i) {
        this.branch = i;
    }

    @Override // android.webkit.WebChromeClient
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        // Both the 0 case and the default case do the same thing, so the branch value never
        // changes the outcome.
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "origin");
                Intrinsics.checkNotNullParameter(callback, "callback");
                // The arguments are origin, allow = true and retain = false, so the grant is not
                // kept and the prompt comes back on the next request.
                callback.invoke(str, true, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "origin");
                Intrinsics.checkNotNullParameter(callback, "callback");
                callback.invoke(str, true, false);
                return;
        }
    }
}
