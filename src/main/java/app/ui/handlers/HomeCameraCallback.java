/*
 * Reacts to the end of a map camera animation on the home screen. A cancel only clears the
 * fragment's isCameraAnimating flag, while a finished animation may also store the target and
 * start a nearby search.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.bratetor.android.zms.maps.ZDCMap;
import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LatLng;

import app.quanorex.viewmodel.StationViewModel;
import app.core.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCameraCallback implements ZDCMap.CancelableCallback {
    public final HomeFragment fragment;

    public HomeCameraCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onCancel() {
        Object[] objArr = new Object[0];
        Logger.debug(objArr);
        this.fragment.isCameraAnimating = false;
    }

    @Override
    public final void onFinish() {
        Object[] objArr = new Object[0];
        Logger.debug(objArr);
        HomeFragment homeFragment = this.fragment;
        ZDCMap zDCMap = homeFragment.map;
        if (zDCMap != null) {
            CameraPosition cameraPosition = zDCMap.getCameraPosition();
            // Only zoom 10 or closer counts. At zoom 12 the target is saved as defaultLatLng and
            // searched around; at zoom 8 nothing is searched. The animating flag is cleared either
            // way.
            if (cameraPosition.zoom >= 10.0) {
                LatLng latLng = cameraPosition.target;
                homeFragment.defaultLatLng = latLng;
                StationViewModel homeViewModel = homeFragment.getHomeViewModel();
                Intrinsics.checkNotNullExpressionValue(latLng, "target");
                homeViewModel.searchNearby(latLng, false);
            }
            homeFragment.isCameraAnimating = false;
            return;
        }
        // A null map ends here and throws UninitializedPropertyAccessException, so
        // isCameraAnimating stays true.
        Intrinsics.throwUninitializedPropertyAccessException("map");
        throw null;
    }
}
