/*
 * Handles the current-location button on the station map. After logging the click it checks, in
 * order, that device location is on, that location permission is held and that a center position
 * is known, and only then moves the camera. Each failed check stops the flow with its own outcome:
 * a settings error, a permission request or error, or nothing at all.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Build;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.PermissionType;
import com.ixvano.android.dcarshare.ui.fragment.StationMapFragment;
import com.bratetor.android.zms.maps.CameraUpdateFactory;
import com.bratetor.android.zms.maps.ZDCMap;
import com.bratetor.android.zms.maps.model.LatLng;

import app.quanorex.viewmodel.HomeController;
import app.quanorex.viewmodel.ToastErrorViewModel;
import app.skb.AnalyticsLogger;
import device.DeviceUtils;
import app.util.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocateCameraAction extends Lambda implements Function0 {
    public final StationMapFragment fragment;

    public LocateCameraAction(StationMapFragment stationMapFragment) {
        super(0);
        this.fragment = stationMapFragment;
    }

    @Override
    public final Object invoke() {
        // A null map makes the whole tap a no-op, and no analytics event is logged.
        if (fragment.map != null) {
            StationMapFragment mapFragment = fragment;
            AnalyticsLogger.logClickSearch(mapFragment.getAnalytics(), "現在地-地図表示（近くのカーシェア）");
            StationMapFragment mapFragment2 = fragment;
            Context requireContext = mapFragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Location switched off is reported through the extra error view model as
            // LocationSettingsDisabled, before permission is ever checked.
            if (!DeviceUtils.isLocationEnabled(requireContext)) {
                ((ToastErrorViewModel) mapFragment2.extraViewModel.getValue()).postError(ErrorType.LocationSettingsDisabled.INSTANCE);
            } else {
                StationMapFragment mapFragment3 = fragment;
                HomeController locationViewModel = (HomeController) mapFragment3.locationViewModel.getValue();
                Context requireContext2 = mapFragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                locationViewModel.getClass();
                if (!PermissionUtils.hasPermissions(requireContext2, PermissionType.Location.INSTANCE.getRawValue())) {
                    // On API 30 and later the location view model is asked to request permission,
                    // passing true. On older versions a LocationPermissionDenied error is posted
                    // instead.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ((HomeController) fragment.locationViewModel.getValue()).requestLocationPermission(true);
                    } else {
                        ((ToastErrorViewModel) fragment.extraViewModel.getValue()).postError(ErrorType.LocationPermissionDenied.INSTANCE);
                    }
                } else {
                    StationMapFragment mapFragment4 = fragment;
                    LatLng centerPos = mapFragment4.centerPosition;
                    // With no known centerPosition the tap ends silently. Otherwise moveCamera
                    // jumps to the position without animation.
                    if (centerPos != null) {
                        ZDCMap zDCMap = mapFragment4.map;
                        if (zDCMap != null) {
                            zDCMap.moveCamera(CameraUpdateFactory.newLatLng(centerPos));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
