/*
 * Handles the home map's current-location button. It does nothing until the map is ready. It then
 * logs the click, tells the fragment, and runs a chain of checks. If location services are off, it
 * posts a settings error. If location permission is missing, it either asks for it or posts a
 * denied error, depending on API level. With permission granted, it moves the map camera to the
 * fragment's stored target. Every path returns Unit.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Build;

import app.quanorex.viewmodel.HomeController;
import app.skb.AnalyticsLogger;
import device.DeviceUtils;
import app.util.PermissionUtils;
import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.PermissionType;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.bratetor.android.zms.maps.CameraUpdateFactory;
import com.bratetor.android.zms.maps.ZDCMap;
import com.bratetor.android.zms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeFragmentLocationAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeFragmentLocationAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        // Checked first, so a click before the map is ready neither logs analytics nor reads map,
        // which may still be unassigned.
        if (!homeFragment.isMapReady()) {
            return unit;
        }
        AnalyticsLogger.logClickSearch(homeFragment.getAnalytics(), "\u73fe\u5728\u5730");
        homeFragment.onCurrentLocationClicked();
        Context requireContext = homeFragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        if (!DeviceUtils.isLocationEnabled(requireContext)) {
            homeFragment.getSyncViewModel().postError(ErrorType.LocationSettingsDisabled.INSTANCE);
        } else {
            HomeController locationViewModel = homeFragment.getLocationViewModel();
            Context requireContext2 = homeFragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            // getClass only forces a NullPointerException if the view model is null. The
            // permission check below works from the context alone.
            locationViewModel.getClass();
            if (!PermissionUtils.hasPermissions(requireContext2, PermissionType.Location.INSTANCE.getRawValue())) {
                // On API 30 and above, permission is requested through the view model with true as
                // shown. Older versions make no request and post LocationPermissionDenied instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    homeFragment.getLocationViewModel().requestLocationPermission(true);
                } else {
                    homeFragment.getSyncViewModel().postError(ErrorType.LocationPermissionDenied.INSTANCE);
                }
            } else {
                LatLng mapTargetLatLng = homeFragment.mapTargetLatLng;
                // A null mapTargetLatLng leaves the camera where it is.
                if (mapTargetLatLng != null) {
                    ZDCMap map = homeFragment.map;
                    // map is a late-initialized property. Reading it before assignment throws
                    // UninitializedPropertyAccessException, so the throw null after that call is
                    // never reached.
                    if (map == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("map");
                        throw null;
                    }
                    map.moveCamera(CameraUpdateFactory.newLatLng(mapTargetLatLng));
                }
            }
        }
        return unit;
    }
}
