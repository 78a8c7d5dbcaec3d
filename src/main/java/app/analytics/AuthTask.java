/*
 * Binds the ID app's service, calls setHasIdInduction with the activity's session parameter and
 * token callback, and unbinds again. If the bind fails, the call throws or the answer is nonzero,
 * the in-app browser opens instead, after the lock is released.
 */
package app.analytics;

import android.os.RemoteException;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;

import java.util.concurrent.CountDownLatch;

/**
 * AuthenticationActivity's twin of RpCookieExecutionIdTask's service branch: sends hasIdValue to
 * the ID app's OIDC service with the current session ID and falls back to the in-app browser
 * unless the call returns 0. The ID-setting dialog's buttons pass mode 1.
 */
public final class AuthTask implements Runnable {
    public final int hasIdValue;
    public final int mode;
    public final AuthenticationActivity activity;

    public AuthTask(final int hasIdValue, final int mode, final AuthenticationActivity activity) {
        this.hasIdValue = hasIdValue;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final AuthenticationActivity activity = this.activity;
        final String sessionParam = activity.sessionParam;
        final AuthResultCallback tokenCallback = activity.tokenCallback;
        // stays -1 unless the service call returns 0
        int result = -1;
        // Locking on the activity keeps two tasks from binding and replacing bindLatch at the same
        // time.
        synchronized (activity) {
            try {
                // A fresh latch for each bind, so await waits for this bind and not an earlier one
                // already counted down.
                activity.bindLatch = new CountDownLatch(1);
                if (activity.bindAppServiceApp()) {
                    activity.bindLatch.await();
                    if (activity.idAppService.setHasIdInduction(this.hasIdValue, sessionParam, tokenCallback) == 0) {
                        result = 0;
                    }
                }
            } catch (InterruptedException | RemoteException cause) {
                final AnalyticsEvent logger = activity.logger;
                if (logger != null) {
                    logger.setException(cause);
                    logger.setMethodName("setHasIdInduction");
                }
            } finally {
                // Unbinds whether the call succeeded, failed or threw.
                activity.unbindIdAppService();
            }
        }
        // A failed bind, an exception or any nonzero answer all leave result at -1 and start the
        // browser.
        if (result != 0) {
            activity.startAuthenticationInAppBrowser();
        }
    }
}
