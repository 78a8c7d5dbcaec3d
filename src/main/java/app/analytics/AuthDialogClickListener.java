/*
 * Handles the buttons of the ID setting dialog that IdSettingDialogTask shows for an
 * AuthenticationActivity, and the mode picks the action. Modes 0 and 1 are wired to the custom
 * dialog's two buttons. Modes 2 and 3 are the plain alert's positive and negative buttons. Every
 * mode first clears displayingIdInduction because the dialog is closing. Modes 0 to 2 then hand
 * their work to the activity's executor instead of doing it in the click callback, and any other
 * mode opens the in-app browser at once.
 */
package app.analytics;

import android.content.DialogInterface;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;

import java.util.UUID;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AuthenticationActivity activity;

    public AuthDialogClickListener(final AuthenticationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.mode) {
            // Modes 0 and 1 differ only in isSettingsId. Both pass the do-not-ask-again box as 1
            // or 0 to AuthTask, with 1 as its second argument in both cases.
            case 0: {
                final AuthenticationActivity activity = this.activity;
                activity.displayingIdInduction = false;
                final int n2 = activity.checkedDoNotAskAgain ? 1 : 0;
                // sessionParam is replaced before the task is queued, so work that reads it from
                // the activity sees the value for this click.
                activity.sessionParam = UUID.randomUUID().toString();
                activity.isSettingsId = true;
                activity.executor.execute(new AuthTask(n2, 1, activity));
                return;
            }
            case 1: {
                final AuthenticationActivity activity2 = this.activity;
                activity2.displayingIdInduction = false;
                final int n3 = activity2.checkedDoNotAskAgain ? 1 : 0;
                activity2.sessionParam = UUID.randomUUID().toString();
                activity2.isSettingsId = false;
                activity2.executor.execute(new AuthTask(n3, 1, activity2));
                return;
            }
            // Mode 2 queues AuthenticationConnectionTask mode 0. That task runs the service check
            // and tries the ID app before it falls back to the browser.
            case 2: {
                final AuthenticationActivity activity3 = this.activity;
                activity3.displayingIdInduction = false;
                activity3.executor.execute(new AuthenticationConnectionTask(activity3, 0));
                return;
            }
            // Mode 3, or any other value, skips the services and goes straight to the in-app
            // browser.
            default: {
                final AuthenticationActivity activity4 = this.activity;
                activity4.displayingIdInduction = false;
                activity4.startAuthenticationInAppBrowser();
                return;
            }
        }
    }
}
