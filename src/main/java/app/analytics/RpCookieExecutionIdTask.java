/*
 * Acts on an RpCookieAuthenticationActivity with an int carried in hasIdValue. Mode 0 finishes the
 * activity with that value as its result. Any other mode sends the value to the bound app service
 * through setHasIdInduction. That path creates a fresh latch, binds, waits for the connection
 * callback, makes the call and unbinds, all while holding the activity's monitor. It then falls
 * back to web authentication unless the service answered 0.
 */
package app.analytics;

import android.os.RemoteException;

import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import java.util.concurrent.CountDownLatch;

public final class RpCookieExecutionIdTask implements Runnable {
    public final int mode;
    public final RpCookieAuthenticationActivity activity;
    /**
     * When this task comes from the dialog listeners, the value is 1 if the do-not-ask-again box
     * was checked and 0 otherwise. Mode 0 uses it unchanged as the result code.
     */
    public final int hasIdValue;

    public RpCookieExecutionIdTask(final RpCookieAuthenticationActivity activity, final int hasIdValue, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.hasIdValue = hasIdValue;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final int defaultResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                this.activity.finishWithResult(this.hasIdValue);
                return;
            }
            default: {
                final RpCookieAuthenticationActivity activity = this.activity;
                final int hasIdValue = this.hasIdValue;
                // This is the UUID that the click listener stored just before queuing. It is
                // copied to a local before the lock is taken.
                final String sessionParam = activity.sessionParam;
                final AuthResultCallback tokenCallback = activity.tokenCallback;
                // stays -1 unless the service call returns 0
                int result;
                synchronized (activity) {
                    try {
                        result = -1;
                        try {
                            activity.bindLatch = new CountDownLatch(1);
                            // When bindAppService returns false, nothing is awaited and result
                            // stays -1.
                            if (activity.bindAppService()) {
                                activity.bindLatch.await();
                                final int y0 = activity.appService.setHasIdInduction(hasIdValue, sessionParam, tokenCallback);
                                if (y0 == 0) {
                                    result = y0;
                                }
                            }
                        }
                        catch (InterruptedException | RemoteException cause) {
                            final AnalyticsEvent logger = activity.logger;
                            if (logger != null) {
                                logger.setException(cause);
                                activity.logger.setMethodName("setHasIdInduction");
                            }
                        }
                    }
                    finally {
                        // The service is unbound whatever the outcome, including an interruption.
                        activity.unbindAppService();
                    }
                }
                if (result != 0) {
                    activity.startWebAuthentication();
                }
                return;
            }
        }
    }
}
