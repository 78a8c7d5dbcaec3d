/*
 * Handles the ID setting dialog buttons for an RpCookieAuthenticationActivity, in the same way as
 * AuthDialogClickListener but with the RpCookie task classes and workerExecutor. Each mode first
 * clears displayingIdInduction. Modes 0 and 1 record a fresh session UUID and queue
 * RpCookieExecutionIdTask with the box state as 1 or 0. Mode 2 queues RpCookieConnectionTask mode
 * 2. Any other mode starts web authentication directly.
 */
package app.analytics;

import android.content.DialogInterface;

import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import java.util.UUID;

public final class RpCookieDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RpCookieAuthenticationActivity activity;

    public RpCookieDialogClickListener(final RpCookieAuthenticationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.mode) {
            // Modes 0 and 1 differ only in settingsIdRequested. The final constructor argument 1
            // selects the default branch of RpCookieExecutionIdTask, which sends the 1 or 0 to the
            // service through setHasIdInduction.
            case 0: {
                final RpCookieAuthenticationActivity activity = this.activity;
                activity.displayingIdInduction = false;
                final int n2 = activity.checkedDoNotAskAgain ? 1 : 0;
                // sessionParam is set before the task is queued, because the task reads it from
                // the activity when it runs.
                activity.sessionParam = UUID.randomUUID().toString();
                activity.settingsIdRequested = true;
                activity.workerExecutor.execute(new RpCookieExecutionIdTask(activity, n2, 1));
                return;
            }
            case 1: {
                final RpCookieAuthenticationActivity activity2 = this.activity;
                activity2.displayingIdInduction = false;
                final int n3 = activity2.checkedDoNotAskAgain ? 1 : 0;
                activity2.sessionParam = UUID.randomUUID().toString();
                activity2.settingsIdRequested = false;
                activity2.workerExecutor.execute(new RpCookieExecutionIdTask(activity2, n3, 1));
                return;
            }
            // Mode 2 runs the service gate and then tries to launch the ID app.
            case 2: {
                final RpCookieAuthenticationActivity activity3 = this.activity;
                activity3.displayingIdInduction = false;
                activity3.workerExecutor.execute(new RpCookieConnectionTask(activity3, 2));
                return;
            }
            default: {
                final RpCookieAuthenticationActivity activity4 = this.activity;
                activity4.displayingIdInduction = false;
                activity4.startWebAuthentication();
                return;
            }
        }
    }
}
