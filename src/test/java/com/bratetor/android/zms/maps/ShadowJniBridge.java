/*
 * Routes every JniBridge call made under Robolectric to the MapEngineStandIn method of the same
 * name, passing the arguments in the same order and handing the result back unchanged. The map SDK
 * above JniBridge therefore runs against Java code instead of a native engine. Nothing is kept
 * here: all state, such as what each viewId has been given, lives in MapEngineStandIn. Calls reach
 * it in whatever order the SDK makes them. Robolectric picks each method by its name and parameter
 * types, so a signature here that stops matching JniBridge leaves that JniBridge method
 * unforwarded.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Point;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LabelTextInfo;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Puts the stand-in for the map SDK's native engine (stubs/com/bratetor/android/zms/maps/
 * MapEngineStandIn.java) behind JniBridge: each native method that the SDK calls is forwarded to
 * the stand-in's method of the same name. Registered in src/test/resources/robolectric.properties,
 * which also makes Robolectric instrument JniBridge, so that its System.loadLibrary does nothing.
 */
@Implements(className = "com.bratetor.android.zms.maps.JniBridge", isInAndroidSdk = false)
public class ShadowJniBridge {

    /**
     * The array MapEngineStandIn.getCA returns, null or empty included, is the very reference the
     * SDK receives; nothing is copied here.
     */
    @Implementation
    protected static String[] getCA() {
        return MapEngineStandIn.getCA();
    }

    /**
     * The nine arguments pass in the order JniBridge declares them. MapEngineStandIn.initialize
     * must take the same order, because swapping two of the String paths would still compile. Its
     * int result goes back to the SDK unchanged.
     */
    @Implementation
    protected static int initialize(String domain, String consumerKey, String consumerSecret, String dataPath, String cachePath, String externalPath, String caPath, int densityDpi, int flag) {
        return MapEngineStandIn.initialize(domain, consumerKey, consumerSecret, dataPath, cachePath, externalPath, caPath, densityDpi, flag);
    }

    /**
     * Takes no arguments and returns nothing. Any one-time setup MapEngineStandIn does for the
     * class happens when the SDK calls this, not when the shadow is loaded.
     */
    @Implementation
    protected static void nativeClassInit() {
        MapEngineStandIn.nativeClassInit();
    }

    /**
     * viewId is the key that every later per-view call carries. This method and the ones after it
     * only pass it through, so MapEngineStandIn alone decides what an unknown or repeated viewId
     * means.
     */
    @Implementation
    protected static int initializeMap(String viewId, String designName) {
        return MapEngineStandIn.initializeMap(viewId, designName);
    }

    @Implementation
    protected static String[] getDesignFileNameList(String viewId) {
        return MapEngineStandIn.getDesignFileNameList(viewId);
    }

    @Implementation
    protected static void setDesignFileName(String viewId, String fileName) {
        MapEngineStandIn.setDesignFileName(viewId, fileName);
    }

    @Implementation
    protected static void fontPath(String viewId, String[] languages, String[] paths) {
        MapEngineStandIn.fontPath(viewId, languages, paths);
    }

    @Implementation
    protected static void setWindowSize(String viewId, int width, int height) {
        MapEngineStandIn.setWindowSize(viewId, width, height);
    }

    @Implementation
    protected static void deleteView(String viewId) {
        MapEngineStandIn.deleteView(viewId);
    }

    @Implementation
    protected static void clearMemoryCache(String viewId) {
        MapEngineStandIn.clearMemoryCache(viewId);
    }

    /**
     * The CameraPosition the SDK sees comes straight from MapEngineStandIn. Scroll, bearing and
     * tilt are floats and the focus point is ints, and Java widens an int to a float silently, so
     * the arguments must line up by position.
     */
    @Implementation
    protected static CameraPosition setPosition(String viewId, double latitude, double longitude, double zoom, float scrollX, float scrollY, float bearing, float tilt, int focusX, int focusY) {
        return MapEngineStandIn.setPosition(viewId, latitude, longitude, zoom, scrollX, scrollY, bearing, tilt, focusX, focusY);
    }

    /**
     * Forwards the same way as setPosition, with the two padding offsets appended at the end. The
     * shadow adds nothing to either position result.
     */
    @Implementation
    protected static CameraPosition setPositionWithPadding(String viewId, double latitude, double longitude, double zoom, float scrollX, float scrollY, float bearing, float tilt, int focusX, int focusY, float padOffsetX, float padOffsetY) {
        return MapEngineStandIn.setPositionWithPadding(viewId, latitude, longitude, zoom, scrollX, scrollY, bearing, tilt, focusX, focusY, padOffsetX, padOffsetY);
    }

    /**
     * setPositionBounds takes a single padding, while setPositionBoundsWH takes a width and a
     * height instead. Both return MapEngineStandIn's CameraPosition as is.
     */
    @Implementation
    protected static CameraPosition setPositionBounds(String viewId, LatLngBounds bounds, int padding) {
        return MapEngineStandIn.setPositionBounds(viewId, bounds, padding);
    }

    @Implementation
    protected static CameraPosition setPositionBoundsWH(String viewId, LatLngBounds bounds, int width, int height) {
        return MapEngineStandIn.setPositionBoundsWH(viewId, bounds, width, height);
    }

    @Implementation
    protected static double calcZoomLevel(String viewId, double zoom, double ratio) {
        return MapEngineStandIn.calcZoomLevel(viewId, zoom, ratio);
    }

    @Implementation
    protected static double calcDistance(String viewId, LatLng start, LatLng end, double startZoom, double endZoom) {
        return MapEngineStandIn.calcDistance(viewId, start, end, startZoom, endZoom);
    }

    /**
     * LatLng2Screen keeps JniBridge's capitalized name, which Robolectric needs in order to match
     * it. It returns an android.graphics.Point, and screen2LatLng converts the other way from
     * float coordinates.
     */
    @Implementation
    protected static Point LatLng2Screen(String viewId, double latitude, double longitude) {
        return MapEngineStandIn.LatLng2Screen(viewId, latitude, longitude);
    }

    @Implementation
    protected static LatLng screen2LatLng(String viewId, float x, float y) {
        return MapEngineStandIn.screen2LatLng(viewId, x, y);
    }

    /**
     * The LatLng array comes back from MapEngineStandIn unchanged, so how many points it holds is
     * decided there.
     */
    @Implementation
    protected static LatLng[] getVisibleRegion(String viewId) {
        return MapEngineStandIn.getVisibleRegion(viewId);
    }

    @Implementation
    protected static double getPixelDistance(String viewId) {
        return MapEngineStandIn.getPixelDistance(viewId);
    }

    /**
     * The edges pass in south, west, north, east order. All four are doubles, so a swapped pair
     * would compile and would only show up as a wrong area.
     */
    @Implementation
    protected static void setMovableArea(String viewId, double south, double west, double north, double east) {
        MapEngineStandIn.setMovableArea(viewId, south, west, north, east);
    }

    /**
     * The int that MapEngineStandIn computes for the position and zoom is returned without
     * interpretation.
     */
    @Implementation
    protected static int checkMapArea(String viewId, LatLng position, double zoom) {
        return MapEngineStandIn.checkMapArea(viewId, position, zoom);
    }

    /**
     * The getter and the setter below share the level index. The setter's boolean result passes
     * through as MapEngineStandIn gives it.
     */
    @Implementation
    protected static int getZoomLevelBeginValue(String viewId, int level) {
        return MapEngineStandIn.getZoomLevelBeginValue(viewId, level);
    }

    @Implementation
    protected static boolean setZoomLevelBeginValue(String viewId, int level, int value) {
        return MapEngineStandIn.setZoomLevelBeginValue(viewId, level, value);
    }

    @Implementation
    protected static void selectLayer(String viewId, int layer) {
        MapEngineStandIn.selectLayer(viewId, layer);
    }

    /**
     * seqNo is a long. Declaring it as an int here would no longer match JniBridge, and the call
     * would not be forwarded.
     */
    @Implementation
    protected static void activateIndoorLevel(String viewId, long seqNo, int layer) {
        MapEngineStandIn.activateIndoorLevel(viewId, seqNo, layer);
    }

    @Implementation
    protected static void setMyLocationEnable(String viewId, boolean enabled, boolean showAccuracy) {
        MapEngineStandIn.setMyLocationEnable(viewId, enabled, showAccuracy);
    }

    @Implementation
    protected static void setMyLocation(String viewId, LatLng position, double bearing, double accuracy) {
        MapEngineStandIn.setMyLocation(viewId, position, bearing, accuracy);
    }

    @Implementation
    protected static void setMyLocationBearing(String viewId, double bearing) {
        MapEngineStandIn.setMyLocationBearing(viewId, bearing);
    }

    @Implementation
    protected static void setMyLocationAccuracyColor(String viewId, int color) {
        MapEngineStandIn.setMyLocationAccuracyColor(viewId, color);
    }

    /**
     * The pixel array passes by reference, together with its width, height and scale.
     */
    @Implementation
    protected static void setMyLocationImage(String viewId, int width, int height, int[] pixels, float scale) {
        MapEngineStandIn.setMyLocationImage(viewId, width, height, pixels, scale);
    }

    /**
     * Each set call hands over the SDK's entity object itself. Of these, only setPolygon reports a
     * result: MapEngineStandIn's boolean.
     */
    @Implementation
    protected static void setCircle(String viewId, CircleEntity entity) {
        MapEngineStandIn.setCircle(viewId, entity);
    }

    @Implementation
    protected static void setPolyline(String viewId, PolylineEntity entity) {
        MapEngineStandIn.setPolyline(viewId, entity);
    }

    @Implementation
    protected static boolean setPolygon(String viewId, PolygonEntity entity) {
        return MapEngineStandIn.setPolygon(viewId, entity);
    }

    @Implementation
    protected static void setLabel(String viewId, LabelEntity entity) {
        MapEngineStandIn.setLabel(viewId, entity);
    }

    @Implementation
    protected static void setGroundOverlay(String viewId, GroundOverlayEntity entity) {
        MapEngineStandIn.setGroundOverlay(viewId, entity);
    }

    /**
     * The remove calls name the object by viewId and objectId, the same pair the setUser calls
     * take.
     */
    @Implementation
    protected static void removeCircle(String viewId, String objectId) {
        MapEngineStandIn.removeCircle(viewId, objectId);
    }

    @Implementation
    protected static void removePolyline(String viewId, String objectId) {
        MapEngineStandIn.removePolyline(viewId, objectId);
    }

    @Implementation
    protected static void removePolygon(String viewId, String objectId) {
        MapEngineStandIn.removePolygon(viewId, objectId);
    }

    @Implementation
    protected static void removeLabel(String viewId, String objectId) {
        MapEngineStandIn.removeLabel(viewId, objectId);
    }

    @Implementation
    protected static void removeGroundOverlay(String viewId, String objectId) {
        MapEngineStandIn.removeGroundOverlay(viewId, objectId);
    }

    /**
     * Each setUser call forwards one property for the object named by objectId. Whether that
     * object must already exist is decided by MapEngineStandIn.
     */
    @Implementation
    protected static void setUserCircle(String viewId, String objectId, LatLng center, double radius) {
        MapEngineStandIn.setUserCircle(viewId, objectId, center, radius);
    }

    @Implementation
    protected static void setUserLine(String viewId, String objectId, LatLng[] points) {
        MapEngineStandIn.setUserLine(viewId, objectId, points);
    }

    /**
     * Takes the outline plus an array of hole rings, each ring a LatLng array, and returns
     * MapEngineStandIn's boolean.
     */
    @Implementation
    protected static boolean setUserPolygon(String viewId, String objectId, LatLng[] points, LatLng[][] holes) {
        return MapEngineStandIn.setUserPolygon(viewId, objectId, points, holes);
    }

    @Implementation
    protected static void setUserLineColor(String viewId, String objectId, int color) {
        MapEngineStandIn.setUserLineColor(viewId, objectId, color);
    }

    @Implementation
    protected static void setUserLineWidth(String viewId, String objectId, float width) {
        MapEngineStandIn.setUserLineWidth(viewId, objectId, width);
    }

    @Implementation
    protected static void setUserPolyColor(String viewId, String objectId, int color) {
        MapEngineStandIn.setUserPolyColor(viewId, objectId, color);
    }

    @Implementation
    protected static void setUserVisible(String viewId, String objectId, boolean visible) {
        MapEngineStandIn.setUserVisible(viewId, objectId, visible);
    }

    @Implementation
    protected static void setUserZIndex(String viewId, String objectId, int zIndex) {
        MapEngineStandIn.setUserZIndex(viewId, objectId, zIndex);
    }

    @Implementation
    protected static void setUserBearing(String viewId, String objectId, double bearing) {
        MapEngineStandIn.setUserBearing(viewId, objectId, bearing);
    }

    @Implementation
    protected static void setUserBounds(String viewId, String objectId, LatLngBounds bounds) {
        MapEngineStandIn.setUserBounds(viewId, objectId, bounds);
    }

    @Implementation
    protected static void setUserImage(String viewId, String objectId, int width, int height, int[] pixels) {
        MapEngineStandIn.setUserImage(viewId, objectId, width, height, pixels);
    }

    @Implementation
    protected static void setUserTransparency(String viewId, String objectId, float transparency) {
        MapEngineStandIn.setUserTransparency(viewId, objectId, transparency);
    }

    @Implementation
    protected static void setUserPosition(String viewId, String objectId, LatLng position) {
        MapEngineStandIn.setUserPosition(viewId, objectId, position);
    }

    @Implementation
    protected static void setUserText(String viewId, String objectId, LabelTextInfo[] texts) {
        MapEngineStandIn.setUserText(viewId, objectId, texts);
    }

    /**
     * The widths array, the heights array and the two-dimensional pixel array pass through
     * together, unchanged.
     */
    @Implementation
    protected static void setUserIcon(String viewId, String objectId, int[] widths, int[] heights, int[][] pixels) {
        MapEngineStandIn.setUserIcon(viewId, objectId, widths, heights, pixels);
    }

    @Implementation
    protected static void setUserDrawPosition(String viewId, String objectId, int drawPosition) {
        MapEngineStandIn.setUserDrawPosition(viewId, objectId, drawPosition);
    }

    @Implementation
    protected static void setUserForce(String viewId, String objectId, boolean force) {
        MapEngineStandIn.setUserForce(viewId, objectId, force);
    }

    /**
     * Returns MapEngineStandIn's string array for the given position and tolerance, unchanged.
     */
    @Implementation
    protected static String[] getUserObjectID(String viewId, LatLng position, double tolerance) {
        return MapEngineStandIn.getUserObjectID(viewId, position, tolerance);
    }

    /**
     * The shadow draws nothing itself; the int result is whatever MapEngineStandIn.drawMap
     * returns.
     */
    @Implementation
    protected static int drawMap(String viewId) {
        return MapEngineStandIn.drawMap(viewId);
    }
}
