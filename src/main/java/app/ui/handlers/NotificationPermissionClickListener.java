/*
 * A click listener for the two buttons of the notification permission dialog, selected by action.
 * Both buttons close the dialog and record in preferences that the notification dialog has been
 * launched. Action 0 also posts a permission request to the home controller's live data.
 */
package app.ui.handlers;

import android.view.View;

import app.quanorex.viewmodel.HomeController;
import app.skb.AppPreferences;
import app.navigation.FragmentNavigator;
import app.util.PermissionUtils;

import com.ixvano.android.dcarshare.common.PermissionType;
import com.ixvano.android.dcarshare.ui.fragment.NotificationPermissionDialogFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotificationPermissionClickListener implements View.OnClickListener {

    /**
     * 0 selects the request branch, and any other value selects the close-only branch.
     */
    public final int action;

    public final NotificationPermissionDialogFragment fragment;

    public NotificationPermissionClickListener(NotificationPermissionDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NotificationPermissionDialogFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentNavigator.navigateBack(fragment);
                // The same lazily created HomeController provides both the preferences and the
                // live data used below.
                HomeController value = (HomeController) ((Lazy) fragment.lazy).getValue();
                AppPreferences appPreferences = value.preferences;
                appPreferences.getClass();
                // Index 24 selects the delegate for notificationDialogLaunch. Both branches set it
                // to true, so the flag is stored whichever button is pressed.
                KProperty kProperty = AppPreferences.propertyDelegates[24];
                Boolean bool = Boolean.TRUE;
                appPreferences.notificationDialogLaunch.setValue(appPreferences, kProperty, bool);
                PermissionType.Notification notification = PermissionType.Notification.INSTANCE;
                // The Pair holds the result of getPermissionsFor for the notification raw value
                // first, and that raw value second.
                value.permissionRequestLive.setValue(new Pair(PermissionUtils.getPermissionsFor(notification.getRawValue()), notification.getRawValue()));
                return;
            // Every action other than 0 ends here: the dialog closes and the flag is set, but no
            // permission request is made.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentNavigator.navigateBack(fragment);
                AppPreferences appPreferences2 = ((HomeController) ((Lazy) fragment.lazy).getValue()).preferences;
                appPreferences2.getClass();
                KProperty kProperty2 = AppPreferences.propertyDelegates[24];
                Boolean bool2 = Boolean.TRUE;
                appPreferences2.notificationDialogLaunch.setValue(appPreferences2, kProperty2, bool2);
                return;
        }
    }
}
