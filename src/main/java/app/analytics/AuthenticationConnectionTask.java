/*
 * Holds the background steps an AuthenticationActivity runs on its executor to reach the ID app,
 * and each step falls back to the in-app browser when it does not succeed. Modes 0 and 1 share one
 * gate. A checkService result of 1 or -12 goes ahead, -10 first calls registerService and goes
 * ahead only on 0 or 2, and any other result goes to the browser. Past the gate, mode 0 launches
 * the ID app and mode 1 requests a one-time OIDC token. Any other mode binds the ID app service
 * and reports the session to it while holding the activity's lock.
 */
package app.analytics;

import android.os.RemoteException;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;

import java.util.concurrent.CountDownLatch;

public final class AuthenticationConnectionTask implements Runnable {
    public final int mode;
    public final AuthenticationActivity activity;

    public AuthenticationConnectionTask(final AuthenticationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 is queued by the plain dialog's positive button. Once the gate passes, the
            // only way to the browser is startIdApp returning false.
            case 0: {
                final int defaultCode = AuthenticationActivity.DEFAULT_CODE;
                final AuthenticationActivity activity = this.activity;
                final int checkService = activity.checkService();
                // For example, checkService returning -10 followed by registerService returning 2
                // leads to startIdApp. If registerService returns 1 instead, the browser opens
                // directly.
                if (checkService == 1 || checkService == -12) {
                    if (!activity.startIdApp()) {
                        activity.startAuthenticationInAppBrowser();
                    }
                    return;
                }
                if (checkService == -10) {
                    final int registerService = activity.registerService();
                    if (registerService == 0 || registerService == 2) {
                        if (!activity.startIdApp()) {
                            activity.startAuthenticationInAppBrowser();
                        }
                        return;
                    }
                    activity.startAuthenticationInAppBrowser();
                    return;
                }
                else {
                    activity.startAuthenticationInAppBrowser();
                    return;
                }
            }
            case 1: {
                final int defaultCode2 = AuthenticationActivity.DEFAULT_CODE;
                final AuthenticationActivity activity2 = this.activity;
                final int checkService2 = activity2.checkService();
                if (checkService2 == 1 || checkService2 == -12) {
                    // Any nonzero result from getOneTimeTokenOidc opens the browser. A result of 0
                    // ends the task with nothing more to do here.
                    if (activity2.getOneTimeTokenOidc() != 0) {
                        activity2.startAuthenticationInAppBrowser();
                    }
                    return;
                }
                if (checkService2 == -10) {
                    final int registerService2 = activity2.registerService();
                    if (registerService2 == 0 || registerService2 == 2) {
                        if (activity2.getOneTimeTokenOidc() != 0) {
                            activity2.startAuthenticationInAppBrowser();
                        }
                        return;
                    }
                    activity2.startAuthenticationInAppBrowser();
                    return;
                }
                else {
                    activity2.startAuthenticationInAppBrowser();
                    return;
                }
            }
            // sessionParam and tokenCallback are read before the lock is taken, so the service
            // call uses the values present when the task started.
            default: {
                final AuthenticationActivity activity3 = this.activity;
                final String sessionParam = activity3.sessionParam;
                final AuthResultCallback tokenCallback = activity3.tokenCallback;
                // stays -1 unless the service call returns 0
                int result;
                // Locking on the activity serialises the bind-and-call sequences of tasks that
                // lock the same object. This matters because each sequence replaces the shared
                // bindLatch.
                synchronized (activity3) {
                    try {
                        result = -1;
                        try {
                            // The fresh latch must exist before binding, because the connection
                            // callback counts down whichever latch is current at that moment.
                            activity3.bindLatch = new CountDownLatch(1);
                            // If the bind fails, nothing is awaited, result stays -1, and the
                            // browser opens.
                            if (activity3.bindAppServiceApp()) {
                                // This blocks the worker thread until AuthServiceConnection2
                                // receives a connect or disconnect callback.
                                activity3.bindLatch.await();
                                final int z0 = activity3.idAppService.updateExecutionIdInduction(sessionParam, tokenCallback);
                                if (z0 == 0) {
                                    result = z0;
                                }
                            }
                        }
                        catch (InterruptedException | RemoteException cause) {
                            final AnalyticsEvent logger = activity3.logger;
                            if (logger != null) {
                                logger.setException(cause);
                                activity3.logger.setMethodName("updateExecutionIdInduction");
                            }
                        }
                    }
                    finally {
                        // The service is unbound on success, after a remote error, and after an
                        // interruption.
                        activity3.unbindIdAppService();
                    }
                }
                // A failed bind, a caught exception or a nonzero service reply all leave result
                // nonzero and lead to the browser.
                if (result != 0) {
                    activity3.startAuthenticationInAppBrowser();
                }
                return;
            }
        }
    }
}
