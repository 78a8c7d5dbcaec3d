/*
 * Zero-argument callbacks for the location permission dialog, selected by kind. Kind 0 logs a
 * click, closes the dialog and asks HomeController to request location permission. Kind 1 logs a
 * click, closes, marks the location dialog as launched in AppPreferences and reports a Deny result
 * for the location permission. Kind 2 returns the host activity, and any other kind resolves
 * AnalyticsLogger from Koin.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.dcarshare.common.ApprovalType;
import com.ixvano.android.dcarshare.common.PermissionType;
import com.ixvano.android.dcarshare.ui.fragment.LocationPermissionDialogFragment;

import app.quanorex.viewmodel.HomeController;
import app.navigation.FragmentNavigator;
import app.skb.AnalyticsLogger;
import app.skb.AppPreferences;
import kotlin.Lazy;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocationPermissionLambda extends Lambda implements Function0 {

    /**
     * Branch selector fixed at construction; any value from 3 up reaches the default Koin lookup.
     */
    public final int kind;
    public final LocationPermissionDialogFragment fragment;

    public LocationPermissionLambda(LocationPermissionDialogFragment locationPermissionDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = locationPermissionDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LocationPermissionDialogFragment locationPermissionDialogFragment = this.fragment;
                AnalyticsLogger.logClickOther((AnalyticsLogger) ((Lazy) locationPermissionDialogFragment.lazyLocationState).getValue(), "位置情報許可");
                // The click is logged first and the dialog dismissed before HomeController's
                // request is made.
                FragmentNavigator.navigateBack(locationPermissionDialogFragment);
                ((HomeController) ((Lazy) locationPermissionDialogFragment.lazyPermissionHandler).getValue()).requestLocationPermission(false);
                return Unit.INSTANCE;
            case 1:
                LocationPermissionDialogFragment locationPermissionDialogFragment2 = this.fragment;
                AnalyticsLogger.logClickOther((AnalyticsLogger) ((Lazy) locationPermissionDialogFragment2.lazyLocationState).getValue(), "位置情報不許可");
                FragmentNavigator.navigateBack(locationPermissionDialogFragment2);
                HomeController homeController = (HomeController) ((Lazy) locationPermissionDialogFragment2.lazyPermissionHandler).getValue();
                Context requireContext = locationPermissionDialogFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                homeController.getClass();
                AppPreferences appPreferences = homeController.preferences;
                appPreferences.getClass();
                // Sets locationDialogLaunch to true in AppPreferences through its delegate, with
                // entry 22 of propertyDelegates passed as the property reference.
                appPreferences.locationDialogLaunch.setValue(appPreferences, AppPreferences.propertyDelegates[22], Boolean.TRUE);
                // Pairs the Deny approval with the location permission's raw value, so observers
                // see a denied location request on this path, which never calls
                // requestLocationPermission.
                Pair pair = new Pair(ApprovalType.Deny.INSTANCE, PermissionType.Location.INSTANCE.getRawValue());
                // While notification permission is still required, the result is parked in
                // pendingResult and locationReadyLive receives Unit, as in
                // HomeController.onPermissionResult. Otherwise permissionResultLive gets the result
                // directly.
                if (homeController.isNotificationPermissionRequired(requireContext)) {
                    homeController.pendingResult = pair;
                    homeController.locationReadyLive.setValue(Unit.INSTANCE);
                } else {
                    homeController.permissionResultLive.setValue(pair);
                }
                return Unit.INSTANCE;
            case 2:
                LocationPermissionDialogFragment locationPermissionDialogFragment3 = this.fragment;
                // Throws IllegalStateException if the fragment is detached, so the returned
                // activity is never null.
                FragmentActivity requireActivity = locationPermissionDialogFragment3.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            default:
                // Resolved from the fragment's Koin scope with no qualifier or parameters.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
        }
    }
}
