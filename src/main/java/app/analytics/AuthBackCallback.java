/*
 * An empty back handler: while registered it takes the gesture and does nothing with it.
 */
package app.analytics;

import android.window.OnBackInvokedCallback;

/**
 * Takes the back gesture while a sign-in activity waits for its result, so back does not leave
 * the flow half done (ActivityUtils.registerActivity).
 */
public final class AuthBackCallback implements OnBackInvokedCallback {
    @Override
    public final void onBackInvoked() {
    }
}
