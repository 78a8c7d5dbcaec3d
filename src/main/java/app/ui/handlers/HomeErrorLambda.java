/*
 * A one-argument callback for the home screen that receives an ErrorType and decides whether the
 * sync view model should post it. The two location-search errors are posted only when the location
 * view model's permission check fails. Every other error is posted straight away.
 */
package app.ui.handlers;

import android.content.Context;

import app.quanorex.viewmodel.HomeController;
import app.quanorex.viewmodel.ToastErrorViewModel;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeErrorLambda extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeErrorLambda(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorType errorType = (ErrorType) obj;
        // This is true only for LocationSearchDefault and LocationSearchDriverLicenseAddress,
        // which are compared by identity of their singleton instances.
        boolean isLocationSearchError = Intrinsics.areEqual(errorType, ErrorType.LocationSearchDefault.INSTANCE) ? true
                : Intrinsics.areEqual(errorType, ErrorType.LocationSearchDriverLicenseAddress.INSTANCE);
        HomeFragment homeFragment = this.homeFragment;
        if (isLocationSearchError) {
            HomeController locationViewModel = homeFragment.getLocationViewModel();
            Context requireContext = homeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // When checkLocationPermission returns true, the location-search error is dropped and
            // nothing is posted.
            if (!locationViewModel.checkLocationPermission(requireContext)) {
                ToastErrorViewModel syncViewModel = homeFragment.getSyncViewModel();
                // checkNotNull throws on a null error, so postError never receives null.
                Intrinsics.checkNotNull(errorType);
                syncViewModel.postError(errorType);
            }
        } else {
            // Errors other than the two location-search kinds skip the permission check entirely.
            ToastErrorViewModel syncViewModel = homeFragment.getSyncViewModel();
            Intrinsics.checkNotNull(errorType);
            syncViewModel.postError(errorType);
        }
        return Unit.INSTANCE;
    }
}
