/*
 * Handles the no-stations result on the home screen: each Unit event clears the map and posts a
 * NoStation toast through the sync view model.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.ToastType;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeNoStationAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public HomeNoStationAction(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit it = (Unit) obj;
        HomeFragment homeFragment = this.fragment;
        // Clearing comes first, so markers from an earlier search are gone by the time the toast
        // appears.
        homeFragment.clearMap();
        homeFragment.getSyncViewModel().postToast(ToastType.NoStation.INSTANCE);
        return Unit.INSTANCE;
    }
}
