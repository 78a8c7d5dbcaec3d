/*
 * Groups the station map screen's no-argument actions into one Function0, chosen by branch. Cases
 * 0 to 2 are button handlers: each logs an analytics click, then either navigates back or
 * publishes a URL on the map view model's urlLiveData for an observer to open. Cases 3 to 5 and
 * the default are suppliers that return the host activity or the fragment's arguments, and they
 * throw when these are missing.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.quanorex.viewmodel.StationMapViewModel;
import app.core.Logger;
import app.navigation.FragmentNavigator;
import app.skb.AnalyticsLogger;
import app.skb.ServiceUrls;

import com.ixvano.android.dcarshare.ui.fragment.StationMapFragment;
import com.bratetor.android.zms.maps.ZDCMap;
import com.bratetor.android.zms.maps.model.CameraPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StationMapAction extends Lambda implements Function0 {
    /**
     * Fixed at construction. Cases 3, 4 and 5 behave the same, and any value outside 0 to 5 falls
     * to the default arguments supplier.
     */
    public final int branch;
    public final StationMapFragment fragment;

    public StationMapAction(StationMapFragment stationMapFragment, int i) {
        super(0);
        this.branch = i;
        this.fragment = stationMapFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.branch;
        Object obj = this.fragment;
        switch (i) {
            case 0:
                AnalyticsLogger.logClickOther(((StationMapFragment) obj).getAnalytics(), "戻る-地図表示（近くのカーシェア）");
                ((StationMapFragment) obj).getMapViewModel().cameraPosition = null;
                FragmentNavigator.navigateBack((StationMapFragment) obj);
                return Unit.INSTANCE;
            case 1:
                AnalyticsLogger.logClickLink(((StationMapFragment) obj).getAnalytics(), "現在地の様子を確認-地図表示（近くのカーシェア）");
                StationMapViewModel mapViewModel = ((StationMapFragment) obj).getMapViewModel();
                ZDCMap zDCMap = ((StationMapFragment) obj).map;
                if (zDCMap != null) {
                    // The current camera is saved on the map view model before any URL is
                    // published; a null position, or one such as (35.6, NaN), is saved as null.
                    CameraPosition validPosition = null;
                    CameraPosition cameraPosition = zDCMap.getCameraPosition();
                    if (cameraPosition != null) {
                        mapViewModel.getClass();
                        // Keep the position only when both coordinates are numbers
                        if (!Double.isNaN(cameraPosition.target.latitude) && !Double.isNaN(cameraPosition.target.longitude)) {
                            validPosition = cameraPosition;
                        }
                    }
                    mapViewModel.cameraPosition = validPosition;
                    String str2 = ((StationMapFragment) obj).getViewModel().stationInfo.getBusinessPersonCode();
                    // With no business person code no URL is published, though the camera position
                    // has already been saved.
                    if (str2 != null) {
                        StationMapViewModel mapViewModel2 = ((StationMapFragment) obj).getMapViewModel();
                        String stationNumber = ((StationMapFragment) obj).getViewModel().stationInfo.getStationNumber();
                        mapViewModel2.getClass();
                        // The station number must be non-null or this throws; together with the
                        // code it forms the station map URL from ServiceUrls.
                        Intrinsics.checkNotNullParameter(stationNumber, "stationNumber");
                        String buildMapUrl = ((ServiceUrls) mapViewModel2.serviceUrls.getValue()).getStationMapUrl(str2, stationNumber);
                        Object[] objArr = new Object[0];
                        Logger.debug(objArr);
                        mapViewModel2.urlLiveData.setValue(buildMapUrl);
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when the map property is null; it throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            case 2:
                AnalyticsLogger.logClickOther(((StationMapFragment) obj).getAnalytics(), "地図アプリで経路を確認-地図表示（近くのカーシェア）");
                StationMapViewModel mapViewModel3 = ((StationMapFragment) obj).getMapViewModel();
                double pointLatitude = ((StationMapFragment) obj).getViewModel().stationInfo.getPointLatitude();
                double pointLongitude = ((StationMapFragment) obj).getViewModel().stationInfo.getPointLongitude();
                double stationLatitude = ((StationMapFragment) obj).getViewModel().stationInfo.getStationLatitude();
                double stationLongitude = ((StationMapFragment) obj).getViewModel().stationInfo.getStationLongitude();
                ((ServiceUrls) mapViewModel3.serviceUrls.getValue()).getClass();
                // Builds a Google Maps walking-directions request from the point coordinates
                // (origin) to the station coordinates (destination). The doubles use Java's
                // default text, so 35.0 and 139.5 give origin=35.0,139.5.
                String str3 = "https://www.google.com/maps/dir/?api=1&origin=" + pointLatitude + "," + pointLongitude + "&destination=" + stationLatitude + "," + stationLongitude + "&travelmode=walking";
                Object[] objArr2 = new Object[0];
                Logger.debug(objArr2);
                mapViewModel3.urlLiveData.setValue(str3);
                return Unit.INSTANCE;
            case 3:
                // Cases 3 to 5 supply the host activity, and requireActivity throws if the
                // fragment is not attached.
                FragmentActivity requireActivity = ((StationMapFragment) obj).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 4:
                FragmentActivity requireActivity2 = ((StationMapFragment) obj).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            case 5:
                FragmentActivity requireActivity3 = ((StationMapFragment) obj).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                return requireActivity3;
            default:
                // The default case supplies the fragment's argument Bundle and throws
                // IllegalStateException naming the fragment when none was set.
                Bundle arguments = ((Fragment) obj).getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + obj + " has null arguments");
        }
    }
}
