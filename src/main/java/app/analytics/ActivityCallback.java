/*
 * Carries a screen and its kind from the start of a revocation check to its end, where
 * onCompleteCheckRevokedSsl casts the activity by kind and passes the result on.
 */
package app.analytics;

import android.app.Activity;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;
import com.ixvano.android.openidconnectsdk.auth.AuthorizationActivity;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

/**
 * Receives the outcome of an ActivityRequest and hands it to the screen that started it. kind
 * names that screen: 3 AuthenticationActivity, 5 AuthorizationActivity, 4 and 7 the RP cookie
 * screens (4 the background one); a kind that does not match the activity's class fails with
 * ClassCastException when the outcome arrives.
 */
public final class ActivityCallback {
    public final int kind;
    public final Activity activity;

    public ActivityCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onCompleteCheckRevokedSsl(boolean notRevoked) {
        // Any kind other than 3 or 5 takes the default branch, so 4, 7 and any unknown kind are
        // all cast to RpCookieAuthenticationActivity.
        switch (this.kind) {
            case 3:
                ((AuthenticationActivity) this.activity).onConsentResult(notRevoked);
                return;
            case 5:
                ((AuthorizationActivity) this.activity).onConsentResult(notRevoked);
                return;
            default:
                ((RpCookieAuthenticationActivity) this.activity).onConsentResult(notRevoked);
                return;
        }
    }
}
