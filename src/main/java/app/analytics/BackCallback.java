/*
 * Forwards a system back gesture to the auth web view activity's onBackPressed, so the gesture and
 * the back key reach one handler.
 */
package app.analytics;

import android.window.OnBackInvokedCallback;

import com.ixvano.android.openidconnectsdk.auth.AuthWebViewActivity;

public final class BackCallback implements OnBackInvokedCallback {
    public final AuthWebViewActivity activity;

    public BackCallback(AuthWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        this.activity.onBackPressed();
    }
}
