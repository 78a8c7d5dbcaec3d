/*
 * A one-argument callback that, given the station's mark image, adds one marker at a fixed
 * position and may frame the camera. The flag is a shared Ref.BooleanRef, so its creator can
 * change it after construction, and this action reads its current value when it runs.
 */
package app.ui.observers;

import com.bratetor.android.zms.maps.CameraUpdateFactory;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;
import com.bratetor.android.zms.maps.model.MarkerOptions;
import com.ixvano.android.dcarshare.model.data.StationMark;
import com.ixvano.android.dcarshare.ui.fragment.StationMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Puts the station's mark (a StationMark) on the station map at the station's position once it
 * is drawn; while no saved camera was restored (the flag), the camera then takes in both the
 * search point and the station. The one caller (StationMapCallbacks) passes kind 1.
 */
public final class StationLocationAction extends Lambda implements Function1 {
    public final StationMapFragment fragment;
    public final LatLng stationLatLng;
    public final Ref.BooleanRef cameraNotRestored;
    public final int kind;

    public StationLocationAction(StationMapFragment fragment, LatLng stationLatLng, Ref.BooleanRef cameraNotRestored, int kind) {
        super(1);
        this.fragment = fragment;
        this.stationLatLng = stationLatLng;
        this.cameraNotRestored = cameraNotRestored;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument has to be a StationMark; any other type makes this cast throw.
        StationMark mark = (StationMark) obj;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(mark.getImage());
        markerOptions.position(stationLatLng);
        // Each run adds a new marker and nothing here removes an earlier one, so repeated
        // emissions add markers at the same spot.
        fragment.map.addMarker(markerOptions);
        if (cameraNotRestored.element) {
            // The search point is read from the view model's station info when this runs, not
            // captured at construction.
            LatLng point = new LatLng(fragment.getViewModel().stationInfo.getPointLatitude(), fragment.getViewModel().stationInfo.getPointLongitude());
            LatLngBounds bounds = LatLngBounds.builder().include(point).include(stationLatLng).build();
            fragment.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
        return Unit.INSTANCE;
    }
}
