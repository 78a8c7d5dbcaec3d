/*
 * Coordinates the runtime permission prompts for location and notifications.
 * requestLocationPermission records that the location dialog was launched and posts the permission
 * list and request code to permissionRequestLive. onPermissionResult turns the returned grant map
 * into Allow or Deny. A plain location result is parked in pendingResult while the notification
 * permission is still needed, with locationReadyLive signalling that. It is released to
 * permissionResultLive when the notification request code comes back. The two is...Required checks
 * combine stored dialog flags with the permissions currently held.
 */
package app.quanorex.viewmodel;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.Logger;
import app.skb.AppPreferences;
import app.util.PermissionUtils;
import com.ixvano.android.dcarshare.common.ApprovalType;
import com.ixvano.android.dcarshare.common.PermissionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class HomeController extends ViewModel {

    /**
     * Receives Unit when a location answer has been parked because the notification permission
     * still has to be asked.
     */
    public final MutableLiveData locationReadyLive = new MutableLiveData(null);

    /**
     * A parked location result; it is set to null after being forwarded and stays null otherwise.
     */
    public Pair pendingResult;

    public final MutableLiveData permissionRequestLive = new MutableLiveData(null);

    public final MutableLiveData permissionResultLive = new MutableLiveData(null);

    public final AppPreferences preferences;

    public HomeController(AppPreferences appPreferences) {
        this.preferences = appPreferences;
    }

    public final void onPermissionResult(int requestCode, Map grantResults, Context context) {
        if (requestCode == PermissionType.Location.INSTANCE.getRawValue() || requestCode == PermissionType.LocationFromMap.INSTANCE.getRawValue()) {
            ApprovalType approvalType;
            // Fine location is checked before coarse, and either one yields Allow; a key missing
            // from the map counts as not granted through the FALSE default.
            if (((Boolean) grantResults.getOrDefault("android.permission.ACCESS_FINE_LOCATION", Boolean.FALSE)).booleanValue()) {
                Logger.logDebug(new Object[0]);
                approvalType = ApprovalType.Allow.INSTANCE;
            } else if (((Boolean) grantResults.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", Boolean.FALSE)).booleanValue()) {
                Logger.logDebug(new Object[0]);
                approvalType = ApprovalType.Allow.INSTANCE;
            } else {
                approvalType = ApprovalType.Deny.INSTANCE;
            }
            // Example: the Location code with fine denied and coarse granted yields Pair(Allow,
            // that code).
            Pair result = new Pair(approvalType, Integer.valueOf(requestCode));
            // Only the Location code is ever parked; a LocationFromMap result always goes straight
            // to permissionResultLive.
            if (requestCode == PermissionType.Location.INSTANCE.getRawValue() && isNotificationPermissionRequired(context)) {
                // Hold the location result until the notification permission has been answered.
                this.pendingResult = result;
                this.locationReadyLive.setValue(Unit.INSTANCE);
            } else {
                this.permissionResultLive.setValue(result);
            }
        } else if (requestCode == PermissionType.Notification.INSTANCE.getRawValue()) {
            // A notification answer with nothing parked posts nothing, and the notification
            // outcome itself is never posted.
            Pair pending = this.pendingResult;
            if (pending != null) {
                this.permissionResultLive.setValue(pending);
                this.pendingResult = null;
            }
        }
    }

    public final boolean isLocationPermissionRequired(Context context) {
        KProperty kProperty = AppPreferences.propertyDelegates[22];
        AppPreferences appPreferences = this.preferences;
        // True only when the location dialog has never been launched and the permission is not
        // held. Once requestLocationPermission sets the flag, this stays false even after a
        // denial.
        return !((Boolean) appPreferences.locationDialogLaunch.getValue(appPreferences, kProperty)).booleanValue() && !PermissionUtils.hasPermissions(context, PermissionType.Location.INSTANCE.getRawValue());
    }

    /** Whether the location permission is granted. */
    public final boolean checkLocationPermission(Context context) {
        return PermissionUtils.hasPermissions(context, PermissionType.Location.INSTANCE.getRawValue());
    }

    public final boolean isNotificationPermissionRequired(Context context) {
        KProperty kProperty = AppPreferences.propertyDelegates[24];
        AppPreferences appPreferences = this.preferences;
        // Also false below API 33, where the notification permission is not checked at all.
        return !((Boolean) appPreferences.notificationDialogLaunch.getValue(appPreferences, kProperty)).booleanValue() && Build.VERSION.SDK_INT >= 33 && !PermissionUtils.hasPermissions(context, PermissionType.Notification.INSTANCE.getRawValue());
    }

    public final void requestLocationPermission(boolean isMap) {
        AppPreferences appPreferences = this.preferences;
        // The flag is written before the request is posted, so later isLocationPermissionRequired
        // calls already return false.
        appPreferences.locationDialogLaunch.setValue(appPreferences, AppPreferences.propertyDelegates[22], Boolean.TRUE);
        // isMap selects the LocationFromMap code, which onPermissionResult handles as a location
        // answer but never parks.
        this.permissionRequestLive.setValue(new Pair(PermissionUtils.getPermissionsFor(PermissionType.Location.INSTANCE.getRawValue()), Integer.valueOf(isMap ? PermissionType.LocationFromMap.INSTANCE.getRawValue() : PermissionType.Location.INSTANCE.getRawValue())));
    }
}
