/*
 * Holds the steps an RpCookieAuthenticationActivity runs, selected by mode. Each step ends in the
 * ID app, a one-time token request, a finished result or web authentication. Mode 0 decides at
 * start what to do from authStarted, requireAuthentication, the service key, the request and the
 * cached ID app status. Modes 1 and 2 use the same checkService and registerService gate as
 * AuthenticationConnectionTask, then fetch a one-time token or launch the ID app. The default mode
 * binds the app service and reports the session while holding the activity's lock, falling back to
 * web authentication on any failure.
 */
package app.analytics;

import android.app.Dialog;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import app.callback.IntTriple;

import java.util.concurrent.CountDownLatch;

public final class RpCookieConnectionTask implements Runnable {
    public final int mode;
    public final RpCookieAuthenticationActivity activity;

    public RpCookieConnectionTask(final RpCookieAuthenticationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final RpCookieAuthenticationActivity activity = this.activity;
                // empty is true when the request has no topRightCornerSize value. It is one of the
                // conditions for consulting the ID app status below.
                final boolean empty = TextUtils.isEmpty((String)activity.authRequest.topRightCornerSize);
                final Dialog alertDialog = activity.alertDialog;
                // While the ID setting dialog is showing, mode 0 starts nothing and waits for a
                // button press.
                if (alertDialog != null && alertDialog.isShowing()) {
                    return;
                }
                // requireAuthentication is cleared before restarting, so a later pass through mode
                // 0 does not restart again.
                if (activity.authStarted && activity.requireAuthentication) {
                    activity.requireAuthentication = false;
                    activity.startWebAuthentication();
                    return;
                }
                // The ID app status is consulted only on a fresh start that has a service key and
                // an empty topRightCornerSize.
                if (!activity.authStarted && !TextUtils.isEmpty(activity.serviceKey) && empty) {
                    // The status is cached on the activity. The first pass runs AuthHelper.clear
                    // and then getCachedStatus, and later passes reuse the stored triple.
                    if (activity.idAppStatus == null) {
                        AuthHelper.clear(activity);
                        activity.idAppStatus = AuthHelper.getCachedStatus();
                    }
                    final IntTriple idAppStatus = activity.idAppStatus;
                    int n;
                    // With first equal to 0 there are three outcomes. If second and third are both
                    // 0, the code falls through to web authentication. If second is 0 and third is
                    // not, it calls resetSessionParam, so (0, 0, 5) resets the session parameter.
                    // If second is nonzero, it starts authentication, so (0, 3, 0) calls
                    // startAuthentication. Any first value other than 0 goes to web
                    // authentication.
                    if (idAppStatus.first == 0) {
                        n = idAppStatus.second;
                        if (n != 0 || idAppStatus.third != 0) {
                            if (n == 0) {
                                activity.resetSessionParam();
                                return;
                            }
                            activity.startAuthentication();
                            return;
                        }
                    }
                    activity.startWebAuthentication();
                    return;
                }
                // A request that has not started but lacks a service key, or has a non-empty
                // topRightCornerSize, gets plain web authentication.
                if (!activity.authStarted) {
                    activity.startWebAuthentication();
                    return;
                }
                // Once started, the activity finishes with the data extracted from
                // AuthHelper.pendingUri, or with extractResponseData(null, false) when no URI is
                // pending.
                final Uri g = AuthHelper.pendingUri;
                activity.finishWithResult(g != null ? activity.extractResponseData(g, false) : activity.extractResponseData(null, false));
                return;
            }
            // Mode 1: after the gate, a nonzero getOneTimeToken result goes to web authentication,
            // and 0 ends the task.
            case 1: {
                final int defaultResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                final RpCookieAuthenticationActivity activity2 = this.activity;
                final int checkService = activity2.checkService();
                if (checkService == 1 || checkService == -12) {
                    if (activity2.getOneTimeToken() != 0) {
                        activity2.startWebAuthentication();
                    }
                    return;
                }
                // A -10 result gets one registerService attempt, and only 0 or 2 lets the flow
                // continue.
                if (checkService == -10) {
                    final int registerService = activity2.registerService();
                    if (registerService == 0 || registerService == 2) {
                        if (activity2.getOneTimeToken() != 0) {
                            activity2.startWebAuthentication();
                        }
                        return;
                    }
                    activity2.startWebAuthentication();
                    return;
                }
                else {
                    activity2.startWebAuthentication();
                    return;
                }
            }
            // Mode 2 is queued by the plain dialog's positive button. launchIdApp returning false
            // falls back to the web.
            case 2: {
                final int defaultResult2 = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                final RpCookieAuthenticationActivity activity3 = this.activity;
                final int checkService2 = activity3.checkService();
                if (checkService2 == 1 || checkService2 == -12) {
                    if (!activity3.launchIdApp()) {
                        activity3.startWebAuthentication();
                    }
                    return;
                }
                if (checkService2 == -10) {
                    final int registerService2 = activity3.registerService();
                    if (registerService2 == 0 || registerService2 == 2) {
                        if (!activity3.launchIdApp()) {
                            activity3.startWebAuthentication();
                        }
                        return;
                    }
                    activity3.startWebAuthentication();
                    return;
                }
                else {
                    activity3.startWebAuthentication();
                    return;
                }
            }
            // The default mode uses the same bind, await, call and unbind sequence as the default
            // mode of AuthenticationConnectionTask, but against appService through bindAppService
            // and unbindAppService.
            default: {
                final RpCookieAuthenticationActivity activity4 = this.activity;
                final String sessionParam = activity4.sessionParam;
                final AuthResultCallback tokenCallback = activity4.tokenCallback;
                // stays -1 unless the service call returns 0
                int result;
                synchronized (activity4) {
                    try {
                        result = -1;
                        try {
                            // The fresh latch is created before binding, because the connection
                            // callback counts down whichever latch is current.
                            activity4.bindLatch = new CountDownLatch(1);
                            if (activity4.bindAppService()) {
                                activity4.bindLatch.await();
                                final int z0 = activity4.appService.updateExecutionIdInduction(sessionParam, tokenCallback);
                                if (z0 == 0) {
                                    result = z0;
                                }
                            }
                        }
                        catch (InterruptedException | RemoteException cause) {
                            final AnalyticsEvent logger = activity4.logger;
                            if (logger != null) {
                                logger.setException(cause);
                                activity4.logger.setMethodName("updateExecutionIdInduction");
                            }
                        }
                    }
                    finally {
                        // The service is unbound even after an interruption or a remote error.
                        activity4.unbindAppService();
                    }
                }
                // result is still -1 after a failed bind, a caught exception or a nonzero service
                // reply, and all of these lead to web authentication.
                if (result != 0) {
                    activity4.startWebAuthentication();
                }
                return;
            }
        }
    }
}
