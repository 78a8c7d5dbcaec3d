/*
 * Runs one of two steps of an AuthenticationBackgroundActivity, chosen by kind. Kind 0 either
 * turns the cached ID-app status into a result code or starts an ActivityRequest to the activity's
 * authUri. Any other kind makes sure a service is present, registering one if needed, and then
 * asks for a one-time token. Each failure ends by calling the activity's finishWithResult with a
 * negative code.
 */
package app.analytics;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;

import java.util.List;

import app.callback.IntTriple;

public final class AuthenticationRunnable implements Runnable {

    /**
     * Zero selects the status or authotp path; every other value selects the service and one-time
     * token path.
     */
    public final int kind;
    public final AuthenticationBackgroundActivity activity;

    public AuthenticationRunnable(AuthenticationBackgroundActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AuthenticationBackgroundActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (!activity.requestJson.has("authotp")) {
                    // A missing status is rebuilt by clearing AuthHelper state first and then
                    // reading the cached status, which the mapping below dereferences.
                    if (activity.idAppStatus == null) {
                        AuthHelper.clear(activity);
                        activity.idAppStatus = AuthHelper.getCachedStatus();
                    }
                    // Map the stored status to an error code; 0 means success.
                    int defaultResult = 0;
                    IntTriple cookieStatus = activity.idAppStatus;
                    int httpStatusCode = cookieStatus.first;
                    // Worked mapping: a first value of -11000 gives -19000 and -4001 gives -19001.
                    // The triple (0,0,nonzero) gives 0, (0,0,0) gives -19003, and any other triple
                    // gives -19002.
                    if (httpStatusCode != -11000) {
                        if (httpStatusCode != -4001) {
                            defaultResult = -19002;
                            if (httpStatusCode == 0 && cookieStatus.second == 0) {
                                defaultResult = cookieStatus.third != 0 ? 0 : -19003;
                            }
                        } else {
                            defaultResult = -19001;
                        }
                    } else {
                        defaultResult = -19000;
                    }
                    // On success this branch only resets the session parameter and starts no
                    // request of its own.
                    if (defaultResult != 0) {
                        activity.finishWithResult(defaultResult);
                    } else {
                        activity.resetSessionParam();
                    }
                    return;
                }
                // When the request carries "authotp", the request is started only if ActivityUtils
                // reports availability; otherwise the activity finishes with -19007.
                if (!ActivityUtils.isAvailable(activity)) {
                    activity.finishWithResult(-19007);
                } else {
                    new ActivityRequest(activity, activity.authUri, new ActivityCallback(4, activity));
                }
                return;
            default:
                List list = AuthenticationBackgroundActivity.retryErrorCodes;
                int existingServiceId = activity.checkService();
                // A checkService result of 1 or -12 skips registration. A result of -10 triggers
                // registerService, and any other value finishes with -19005.
                if (existingServiceId != 1 && existingServiceId != -12) {
                    if (existingServiceId != -10) {
                        activity.finishWithResult(-19005);
                        return;
                    }
                    int newServiceId = activity.registerService();
                    // Only 0 or 2 from registerService lets the flow go on to the token request.
                    if (newServiceId != 0 && newServiceId != 2) {
                        activity.finishWithResult(-19005);
                        return;
                    }
                }
                int tokenResult = activity.getOneTimeToken();
                // A zero result returns without finishing the activity; any other value finishes
                // it with -19005.
                if (tokenResult == 0) {
                    return;
                }
                activity.finishWithResult(-19005);
                return;
        }
    }
}
