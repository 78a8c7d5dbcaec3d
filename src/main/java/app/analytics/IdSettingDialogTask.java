/*
 * Shows the ID setting confirmation dialog for one of two activity types. useCustomDialog chooses
 * between two dialogs. One is ActivityUtils.createIdSettingDialog, wired to click listener modes 0
 * and 1 and a CheckedChangeHandler. The other is a plain, non-cancelable AlertDialog wired to
 * listener modes 2 and 3. After show succeeds, the activity's displayingIdInduction becomes true,
 * and the click listeners set it back to false. If building or showing the dialog throws, the
 * failure is recorded and the activity falls back to its web login.
 */
package app.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.ixvano.android.openidconnectsdk.R;
import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

// mode 0: AuthenticationActivity, other: RpCookieAuthenticationActivity
public final class IdSettingDialogTask implements Runnable {
    public final int mode;
    public final Activity activity;
    /**
     * Read once at the start of run. When true, the dialog is built with the box state the
     * activity remembers.
     */
    public final boolean useCustomDialog;

    public IdSettingDialogTask(final Activity activity, final boolean useCustomDialog, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.useCustomDialog = useCustomDialog;
    }

    @Override
    public final void run() {
        final boolean useCustomDialog = this.useCustomDialog;
        final Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                final int defaultCode = AuthenticationActivity.DEFAULT_CODE;
                final AuthenticationActivity authenticationActivity = (AuthenticationActivity)activity;
                // This throws NullPointerException if the activity is null, before any dialog
                // work.
                authenticationActivity.getClass();
                try {
                    final Dialog errorDialog = authenticationActivity.errorDialog;
                    // Skips whenever a dialog is already showing, so it is never replaced.
                    if (errorDialog != null && errorDialog.isShowing()) {
                        return;
                    }
                    // The custom dialog receives the current checkedDoNotAskAgain, so a reopened
                    // dialog shows the box as it was last left. CheckedChangeHandler mode 0 writes
                    // changes back to that same field.
                    if (useCustomDialog) {
                        authenticationActivity.errorDialog = ActivityUtils.createIdSettingDialog(
                                authenticationActivity,
                                authenticationActivity.checkedDoNotAskAgain,
                                new AuthDialogClickListener(authenticationActivity, 0),
                                new AuthDialogClickListener(authenticationActivity, 1),
                                new CheckedChangeHandler(0, authenticationActivity)
                        );
                    }
                    else {
                        // The positive button maps to listener mode 2, which queues the connection
                        // task. The negative button maps to mode 3, which opens the in-app
                        // browser.
                        final AuthDialogClickListener onClickListener = new AuthDialogClickListener(authenticationActivity, 2);
                        final AuthDialogClickListener onClickListener2 = new AuthDialogClickListener(authenticationActivity, 3);
                        final AuthBackCallback backCallback = ActivityUtils.backCallback;
                        // setCancelable(false) stops back presses and outside taps from closing
                        // the dialog. It can then only close through a button whose listener also
                        // clears displayingIdInduction.
                        final AlertDialog.Builder setCancelable = new AlertDialog.Builder(authenticationActivity).setTitle(R.string.ng_dialog_title).setMessage(R.string.ng_dialog_message).setPositiveButton(R.string.ng_dialog_positive_btn, onClickListener).setNegativeButton(R.string.ng_dialog_negative_btn, onClickListener2).setCancelable(false);
                        authenticationActivity.errorDialog = setCancelable.create();
                    }
                    // If show throws, displayingIdInduction keeps its old value and the catch
                    // block below runs.
                    authenticationActivity.errorDialog.show();
                    authenticationActivity.displayingIdInduction = true;
                    return;
                }
                catch (Exception cause) {
                    final AnalyticsEvent logger = authenticationActivity.logger;
                    if (logger != null) {
                        logger.setException(cause);
                        authenticationActivity.logger.setMethodName("showIdSettingConfirmDialog");
                    }
                    authenticationActivity.startAuthenticationInAppBrowser();
                    return;
                }
            }
            // The same flow for RpCookieAuthenticationActivity, using alertDialog,
            // RpCookieDialogClickListener and CheckedChangeHandler mode 1. Its fallback is
            // startWebAuthentication.
            default: {
                final int defaultResult = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                final RpCookieAuthenticationActivity rpCookieAuthenticationActivity = (RpCookieAuthenticationActivity)activity;
                rpCookieAuthenticationActivity.getClass();
                try {
                    final Dialog alertDialog = rpCookieAuthenticationActivity.alertDialog;
                    // Same guard as mode 0: return if a dialog is already showing.
                    if (alertDialog != null && alertDialog.isShowing()) {
                        return;
                    }
                    if (useCustomDialog) {
                        rpCookieAuthenticationActivity.alertDialog = ActivityUtils.createIdSettingDialog(rpCookieAuthenticationActivity, rpCookieAuthenticationActivity.checkedDoNotAskAgain, new RpCookieDialogClickListener(rpCookieAuthenticationActivity, 0), new RpCookieDialogClickListener(rpCookieAuthenticationActivity, 1), new CheckedChangeHandler(1, rpCookieAuthenticationActivity));
                    }
                    else {
                        final RpCookieDialogClickListener onClickListener3 = new RpCookieDialogClickListener(rpCookieAuthenticationActivity, 2);
                        final RpCookieDialogClickListener onClickListener4 = new RpCookieDialogClickListener(rpCookieAuthenticationActivity, 3);
                        final AuthBackCallback backCallback = ActivityUtils.backCallback;
                        // Built the same way as in mode 0: non-cancelable, with the positive
                        // button as listener mode 2 and the negative button as mode 3.
                        final AlertDialog.Builder setCancelable2 = new AlertDialog.Builder(rpCookieAuthenticationActivity).setTitle(R.string.ng_dialog_title).setMessage(R.string.ng_dialog_message).setPositiveButton(R.string.ng_dialog_positive_btn, onClickListener3).setNegativeButton(R.string.ng_dialog_negative_btn, onClickListener4).setCancelable(false);
                        rpCookieAuthenticationActivity.alertDialog = setCancelable2.create();
                    }
                    rpCookieAuthenticationActivity.alertDialog.show();
                    rpCookieAuthenticationActivity.displayingIdInduction = true;
                    return;
                }
                catch (Exception cause2) {
                    final AnalyticsEvent logger2 = rpCookieAuthenticationActivity.logger;
                    if (logger2 != null) {
                        logger2.setException(cause2);
                        rpCookieAuthenticationActivity.logger.setMethodName("showIdSettingConfirmDialog");
                    }
                    rpCookieAuthenticationActivity.startWebAuthentication();
                    return;
                }
            }
        }
    }
}
