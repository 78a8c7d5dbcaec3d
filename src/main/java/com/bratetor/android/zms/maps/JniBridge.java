/*
 * Declares the static native entry points of the map engine in the Sirius library and keeps a
 * static table from view id to MapView. Every native except getCA and nativeClassInit takes the
 * view id first, and per-object calls add the object's id, so one loaded library serves several
 * views and their objects. setMapView must register a view before upDateView, updateFloorLevel or
 * onOutOfArea is called with its id, since these look it up and use it without a null check;
 * removeView drops the entry.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Point;
import android.util.Pair;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LabelTextInfo;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;

import java.util.HashMap;

final class JniBridge {
    /**
     * Raw static HashMap from viewId to MapView, shared by all views in the process and created in
     * the static block after the library loads.
     */
    private static HashMap mapViews;

    public static native int initialize(String viewId, String appKey, String packageName, String dataPath, String cachePath, String userAgent, String option, int width, int height);

    public static native int initializeMap(String viewId, String designName);

    /**
     * Pairs with screen2LatLng: this maps latitude and longitude to a screen Point, the other maps
     * float screen x and y to a LatLng.
     */
    public static native Point LatLng2Screen(String viewId, double latitude, double longitude);

    public static native void activateIndoorLevel(String viewId, long seqNo, int layer);

    public static native double calcDistance(String viewId, LatLng start, LatLng end, double startValue, double endValue);

    public static native double calcZoomLevel(String viewId, double width, double height);

    public static native int checkMapArea(String viewId, LatLng position, double zoom);

    public static native void clearMemoryCache(String viewId);

    public static native void deleteView(String viewId);

    public static native Pair<String, Boolean>[] designCheck(String viewId, LatLng position, double zoom);

    public static native int drawMap(String viewId);

    public static native void fontPath(String viewId, String[] names, String[] paths);

    public static native String[] getCA();

    public static native String[] getDesignFileNameList(String viewId);

    public static native BuildingInfo[] getFocusedBuilding(String viewId);

    public static native double getPixelDistance(String viewId);

    public static native String[] getUserObjectID(String viewId, LatLng position, double radius);

    public static native LatLng[] getVisibleRegion(String viewId);

    public static native int getZoomLevelBeginValue(String viewId, int level);

    public static native double level2Zoom(String viewId, double level);

    public static native void nativeClassInit();

    public static native void removeCircle(String viewId, String objectId);

    /**
     * GroundOverlayEntity.remove() calls this with the same objectId it used when it registered.
     */
    public static native void removeGroundOverlay(String viewId, String objectId);

    public static native void removeLabel(String viewId, String objectId);

    public static native void removePolygon(String viewId, String objectId);

    public static native void removePolyline(String viewId, String objectId);

    public static native LatLng screen2LatLng(String viewId, float x, float y);

    public static native void selectLayer(String viewId, int layer);

    public static native void setCircle(String viewId, CircleEntity circleEntity);

    public static native void setDesignFileName(String viewId, String fileName);

    /**
     * Receives the GroundOverlayEntity object itself rather than separate values; the entity calls
     * this once, at the end of its constructor.
     */
    public static native void setGroundOverlay(String viewId, GroundOverlayEntity groundOverlayEntity);

    public static native void setIndoorEnabled(String viewId, boolean enabled);

    public static native void setLabel(String viewId, LabelEntity labelEntity);

    public static native void setMovableArea(String viewId, double south, double west, double north, double east);

    public static native void setMyLocation(String viewId, LatLng position, double accuracy, double bearing);

    public static native void setMyLocationAccuracyColor(String viewId, int color);

    public static native void setMyLocationBearing(String viewId, double bearing);

    public static native void setMyLocationEnable(String viewId, boolean enabled, boolean showAccuracy);

    public static native void setMyLocationImage(String viewId, int width, int height, int[] pixels, float scale);

    public static native boolean setPolygon(String viewId, PolygonEntity polygonEntity);

    public static native void setPolyline(String viewId, PolylineEntity polylineEntity);

    /**
     * One of four camera setters that return a CameraPosition: centre, zoom, bearing, tilt,
     * offsets and size here, the same plus padding in setPositionWithPadding, or a LatLngBounds
     * with padding or with width and height.
     */
    public static native CameraPosition setPosition(String viewId, double latitude, double longitude, double zoom, float bearing, float tilt, float offsetX, float offsetY, int width, int height);

    public static native CameraPosition setPositionBounds(String viewId, LatLngBounds latLngBounds, int padding);

    public static native CameraPosition setPositionBoundsWH(String viewId, LatLngBounds latLngBounds, int width, int height);

    public static native CameraPosition setPositionWithPadding(String viewId, double latitude, double longitude, double zoom, float bearing, float tilt, float offsetX, float offsetY, int width, int height, float paddingX, float paddingY);

    public static native void setUserAnchor(String viewId, String objectId, float anchorU, float anchorV);

    /**
     * GroundOverlayEntity uses setUserBearing, setUserBounds, setUserImage, setUserTransparency,
     * setUserVisible and setUserZIndex from this group of per-object setters.
     */
    public static native void setUserBearing(String viewId, String objectId, double bearing);

    /**
     * Receives either the result of GroundOverlayEntity.computeBounds or the bounds passed to its
     * setBounds.
     */
    public static native void setUserBounds(String viewId, String objectId, LatLngBounds latLngBounds);

    public static native void setUserCaptype(String viewId, String objectId, int capType);

    public static native void setUserCircle(String viewId, String objectId, LatLng center, double radius);

    public static native void setUserDrawPosition(String viewId, String objectId, int drawPosition);

    public static native void setUserForce(String viewId, String objectId, boolean force);

    /**
     * Parallel arrays: widths[i], heights[i] and pixels[i] describe one image each.
     */
    public static native void setUserIcon(String viewId, String objectId, int[] widths, int[] heights, int[][] pixels);

    /**
     * pixels holds width*height ints as filled by Bitmap.getPixels in
     * GroundOverlayEntity.setImage.
     */
    public static native void setUserImage(String viewId, String objectId, int width, int height, int[] pixels);

    public static native void setUserJointype(String viewId, String objectId, int jointType);

    public static native void setUserLine(String viewId, String objectId, LatLng[] points);

    public static native void setUserLineColor(String viewId, String objectId, int color);

    public static native void setUserLineWidth(String viewId, String objectId, float width);

    public static native void setUserPolyColor(String viewId, String objectId, int color);

    public static native boolean setUserPolygon(String viewId, String objectId, LatLng[] points, LatLng[][] holes);

    public static native void setUserPosition(String viewId, String objectId, LatLng position);

    public static native void setUserText(String viewId, String objectId, LabelTextInfo[] texts);

    public static native void setUserTransparency(String viewId, String objectId, float transparency);

    public static native void setUserVisible(String viewId, String objectId, boolean visible);

    public static native void setUserZIndex(String viewId, String objectId, int zIndex);

    public static native void setWindowSize(String viewId, int width, int height);

    /**
     * Setter for the value read by getZoomLevelBeginValue for the same level; returns a boolean
     * instead of void.
     */
    public static native boolean setZoomLevelBeginValue(String viewId, int level, int value);

    public static native double zoom2Level(String viewId, double zoom);

    static {
        // The library has to be loaded before nativeClassInit or any native method runs, otherwise
        // the JVM throws UnsatisfiedLinkError; the block runs once, when the class is first
        // initialised.
        System.loadLibrary("Sirius");
        nativeClassInit();
        // If loading or nativeClassInit throws, class initialisation fails and JniBridge cannot be
        // used at all.
        mapViews = new HashMap();
    }

    /**
     * Keyed by getViewId(); registering another view with the same id replaces the earlier one.
     */
    public static void setMapView(MapView mapView) {
        mapViews.put(mapView.getViewId(), mapView);
    }

    /**
     * Only removes the mapViews entry; it makes no native call.
     */
    public static void removeView(String viewId) {
        mapViews.remove(viewId);
    }

    /**
     * Throws NullPointerException for an id that was never registered or was already removed;
     * otherwise asks that view to redraw.
     */
    public static void upDateView(String viewId) {
        ((MapView) mapViews.get(viewId)).requestRender();
    }

    /**
     * Passes the values to MapView.setBuildings in the order layerCodes, floorCodes, displayLayer,
     * buildings.
     */
    public static void updateFloorLevel(String viewId, int[] layerCodes, int[] floorCodes, int displayLayer, BuildingInfo[] buildingInfos) {
        ((MapView) mapViews.get(viewId)).setBuildings(layerCodes, floorCodes, displayLayer, buildingInfos);
    }

    /**
     * Does not act directly; it queues an OutOfAreaRunnable for the view through its post method.
     */
    public static void onOutOfArea(String viewId) {
        MapView mapView = (MapView) mapViews.get(viewId);
        mapView.post(new OutOfAreaRunnable(mapView));
    }
}
