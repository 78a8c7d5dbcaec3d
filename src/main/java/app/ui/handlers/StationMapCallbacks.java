/*
 * Routes map, camera, marker, location and activity-result callbacks back to one station-map
 * fragment. onMapReady stores the map on the fragment and configures it. When the fragment's view
 * exists, it also registers fresh instances of this class as the camera, marker and location
 * listeners, adds the station marker, sets the first camera position and starts observing the
 * selected station. onMarkerClick reads stationMapFragment.map, so it relies on onMapReady having
 * run first. All instances share state only through the fragment's fields.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixvano.android.dcarshare.ui.fragment.StationMapFragment;
import com.bratetor.android.zms.maps.CameraUpdateFactory;
import com.bratetor.android.zms.maps.OnMapReadyCallback;
import com.bratetor.android.zms.maps.UiSettings;
import com.bratetor.android.zms.maps.ZDCMap;
import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.Marker;
import com.bratetor.android.zms.maps.model.MarkerOptions;

import java.util.Map;

import app.core.Logger;
import app.ui.observers.StationLocationAction;
import app.ui.observers.StationLocationObserver;
import app.quanorex.viewmodel.HomeController;
import kotlin.Lazy;
import kotlin.jvm.internal.Ref;

public final class StationMapCallbacks implements ActivityResultCallback, OnMapReadyCallback, ZDCMap.OnCameraChangeListener, ZDCMap.OnMarkerClickListener, ZDCMap.OnMyLocationChangeListener {
    public final StationMapFragment fragment;

    public StationMapCallbacks(StationMapFragment stationMapFragment) {
        this.fragment = stationMapFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The callback is raw, so the result arrives as Object and is cast to Map before being
        // passed on.
        Map map = (Map) obj;
        StationMapFragment stationMapFragment = this.fragment;
        Number markerIndex = stationMapFragment.markerIndex;
        // Without a pending marker index the result is dropped and the controller is not called.
        if (markerIndex != null) {
            int intValue = markerIndex.intValue();
            // The field is a Kotlin Lazy, so the first getValue creates the controller and later
            // calls reuse it.
            HomeController homeController = (HomeController) ((Lazy) stationMapFragment.locationViewModel).getValue();
            Context requireContext = stationMapFragment.requireContext();
            homeController.onPermissionResult(intValue, map, requireContext);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        StationMapFragment stationMapFragment = this.fragment;
        // Registered in onMapReady before the initial moveCamera calls, so those camera moves can
        // reach adjustCameraForMarker too.
        stationMapFragment.adjustCameraForMarker();
    }

    @Override
    public void onMapReady(ZDCMap readyMap) {
        StationMapFragment stationMapFragment = this.fragment;
        Logger.debug(new Object[0]);
        // Stored first because every later step, and the other callbacks, read the map from the
        // fragment rather than from a parameter.
        stationMapFragment.map = readyMap;
        Context requireContext = stationMapFragment.requireContext();
        // The maximum zoom of 21 stays above the default initial zoom of 19 used below.
        readyMap.setMaxZoomLevel(21.0d);
        Bitmap decodeResource = BitmapFactory.decodeResource(requireContext.getResources(), 2131165452);
        readyMap.setMyLocationIcon(decodeResource);
        readyMap.setAccuracyCircleColor(requireContext.getColor(2131034139));
        readyMap.setAccuracyCircleEnable(true);
        UiSettings uiSettings = readyMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        // Zoom and scroll stay enabled while tilt and rotation are off, so the map stays flat and
        // unrotated.
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // getViewLifecycleOwner throws when there is no view, so without one the map keeps its
        // settings but gets no listeners, marker, camera move or observer.
        if (stationMapFragment.getView() != null) {
            ZDCMap listenerMap = stationMapFragment.map;
            listenerMap.setOnCameraChangeListener(new StationMapCallbacks(stationMapFragment));
            listenerMap.setOnMarkerClickListener(new StationMapCallbacks(stationMapFragment));
            listenerMap.setOnMyLocationChangeListener(new StationMapCallbacks(stationMapFragment));
            // The marker and default camera use the point coordinates, while the observer below
            // receives the separate station coordinates.
            LatLng latLng = new LatLng(stationMapFragment.getViewModel().stationInfo.getPointLatitude(), stationMapFragment.getViewModel().stationInfo.getPointLongitude());
            ZDCMap markerMap = stationMapFragment.map;
            Context requireContext2 = stationMapFragment.requireContext();
            MarkerOptions markerOptions = new MarkerOptions();
            Bitmap decodeResource2 = BitmapFactory.decodeResource(requireContext2.getResources(), 2131165375);
            markerOptions.icon(decodeResource2);
            markerOptions.position(latLng);
            // An anchor of 0.5, 0.5 centres the icon on the position instead of pinning its corner
            // there.
            markerOptions.anchor(0.5f, 0.5f);
            markerMap.addMarker(markerOptions);
            // Stays true only when no saved camera position was restored.
            Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            booleanRef.element = true;
            CameraPosition cameraPosition = stationMapFragment.getMapViewModel().cameraPosition;
            if (cameraPosition != null) {
                Logger.debug();
                booleanRef.element = false;
                // Zoom is applied before the target in two moves. A saved position restores its
                // own zoom and centre, while the fallback uses zoom 19 on the marker.
                ZDCMap zoomMap = stationMapFragment.map;
                zoomMap.moveCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom));
                ZDCMap centerMap = stationMapFragment.map;
                LatLng target = cameraPosition.target;
                centerMap.moveCamera(CameraUpdateFactory.newLatLng(target));
            } else {
                Logger.debug();
                ZDCMap zoomMap = stationMapFragment.map;
                zoomMap.moveCamera(CameraUpdateFactory.zoomTo(19.0d));
                ZDCMap centerMap = stationMapFragment.map;
                centerMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            LatLng stationLatLng = new LatLng(stationMapFragment.getViewModel().stationInfo.getStationLatitude(), stationMapFragment.getViewModel().stationInfo.getStationLongitude());
            LiveData selectedStation = stationMapFragment.getMapViewModel().markLiveData;
            LifecycleOwner viewLifecycleOwner = stationMapFragment.getViewLifecycleOwner();
            // The shared BooleanRef lets the action see whether a saved camera was restored.
            // Observing with the view lifecycle ties the observer's lifetime to the fragment's
            // view.
            StationLocationAction stationLocationAction = new StationLocationAction(stationMapFragment, stationLatLng, booleanRef, 1);
            selectedStation.observe(viewLifecycleOwner, new StationLocationObserver(stationLocationAction, 2));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StationMapFragment stationMapFragment = this.fragment;
        ZDCMap fragmentMap = stationMapFragment.map;
        LatLng position = marker.getPosition();
        // Moves the camera to the tapped marker on the fragment's stored map, then passes false
        // back to the map.
        fragmentMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        return false;
    }

    @Override
    public void onMyLocationChange(Location location) {
        StationMapFragment stationMapFragment = this.fragment;
        // Only records the latest fix for other fragment code; the camera is not moved here.
        stationMapFragment.centerPosition = new LatLng(location.getLatitude(), location.getLongitude());
    }
}
