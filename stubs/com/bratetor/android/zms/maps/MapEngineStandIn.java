/*
 * Stand-in for the map SDK's native drawing engine (the "Sirius" library behind JniBridge), which
 * ships for Android devices only and cannot be had here. Not the real engine: plain Java with the
 * same static methods as the JniBridge natives that the SDK calls. Under Robolectric the shadow
 * src/test/java/com/bratetor/android/zms/maps/ShadowJniBridge.java forwards each native here.
 *
 * What it does for real:
 * - Web-Mercator maths per map view: LatLng to screen point and back (camera target drawn at the
 *   view centre plus the padding offset, rotated by the camera bearing; tilt is kept but not
 *   drawn), the visible region, zoom changes about a focus point, scrolling, fitting bounds,
 *   distances, metres per pixel, and the movable area (the target is held inside it, and
 *   JniBridge.onOutOfArea is called when a move had to be held back).
 * - It keeps the circles, polylines, polygons, labels and ground overlays it is given, with every
 *   later change, answers hit tests on them (getUserObjectID) and keeps the my-location state.
 * - drawMap draws a plain placeholder map (a background, a graticule, then the kept objects and
 *   the my-location mark) onto the drawing surface that the host bound with bindSurface (the
 *   map view's surface, see ShadowGLSurfaceViewStandIn), and it calls JniBridge.upDateView when
 *   a map design has been (re)loaded, as the engine does when its data is ready.
 * - getCA names the certificate bundle the SDK downloads before initialize: it is served over
 *   HTTPS on 127.0.0.1 by MapEngineCaServerStandIn (the stand-in's own certificate).
 * Markers are not the engine's: the SDK draws them as views, placed through LatLng2Screen.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LabelTextInfo;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapEngineStandIn {
    private MapEngineStandIn() {
    }

    static final double EARTH_RADIUS = 6378137.0;
    static final double MAX_LATITUDE = 85.05112878;
    static final String CA_SUFFIX = "/sirius/cacert.pem";
    static final String[] DESIGNS = {"standard"};

    /** Result codes of initialize, as com.bratetor.android.zms.maps.ErrorCode names them. */
    static final int OK = 0, FAILED_INIT = 1, FAILED_MAP_INIT = 2, FAILED_AUTH = 3;

    private static boolean initialized;
    private static int densityDpi = 160;
    private static final Map<String, ViewState> views = new HashMap<>();
    private static Canvas surface;

    /** A kept object: one of the shapes the SDK hands over, with its current values. */
    static final class Shape {
        enum Kind { CIRCLE, POLYLINE, POLYGON, LABEL, GROUND_OVERLAY }

        final Kind kind;
        final String id;
        LatLng[] points = new LatLng[0];
        LatLng[][] holes = new LatLng[0][];
        LatLng center;
        double radius;
        int fillColor;
        int lineColor;
        float lineWidth;
        int zIndex;
        boolean visible = true;
        boolean force;
        float bearing;
        float transparency;
        int drawPosition;
        LatLngBounds bounds;
        Bitmap image;
        LabelTextInfo[] texts = new LabelTextInfo[0];
        Bitmap[] icons = new Bitmap[0];

        Shape(Kind kind, String id) {
            this.kind = kind;
            this.id = id;
        }
    }

    /** What the engine keeps for one map view. */
    static final class ViewState {
        int width;
        int height;
        double latitude = 35.6809;
        double longitude = 139.7668;
        double zoom = 14;
        float bearing;
        float tilt;
        float padOffsetX;
        float padOffsetY;
        LatLngBounds movableArea;
        String design = DESIGNS[0];
        int layer;
        final Map<Integer, Integer> zoomLevelBeginValues = new HashMap<>();
        final LinkedHashMap<String, Shape> shapes = new LinkedHashMap<>();
        boolean myLocationEnabled;
        boolean accuracyShown;
        LatLng myLocation;
        double myLocationAccuracy;
        double myLocationBearing;
        int accuracyColor = Color.argb(0x46, 0x46, 0xC8, 0xFF);
        Bitmap myLocationImage;
        int frames;
    }

    private static synchronized ViewState view(String viewId) {
        ViewState v = views.get(viewId);
        if (v == null) {
            v = new ViewState();
            views.put(viewId, v);
        }
        return v;
    }

    // ------------------------------------------------------------------ the host's surface

    /** Binds the canvas that the next drawMap calls draw on (the GL host's current surface). */
    public static synchronized void bindSurface(Canvas canvas) {
        surface = canvas;
    }

    /** The objects kept for a view, for inspection: id to kind name. */
    public static synchronized Map<String, String> keptObjects(String viewId) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Shape s : view(viewId).shapes.values()) {
            result.put(s.id, s.kind.name());
        }
        return result;
    }

    /** How many frames drawMap has drawn for a view. */
    public static synchronized int framesDrawn(String viewId) {
        return view(viewId).frames;
    }

    // ------------------------------------------------------------------ Web-Mercator maths

    private static double tileSize() {
        return 256.0 * densityDpi / 160.0;
    }

    private static double worldSize(double zoom) {
        return tileSize() * Math.pow(2, zoom);
    }

    /** World pixel coordinates of a point at a zoom level. */
    static double[] toWorld(double latitude, double longitude, double zoom) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double size = worldSize(zoom);
        double sin = Math.sin(Math.toRadians(lat));
        double x = (longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    static LatLng fromWorld(double x, double y, double zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360.0 - 180.0;
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    private static double centerX(ViewState v) {
        return v.width / 2.0 + v.padOffsetX;
    }

    private static double centerY(ViewState v) {
        return v.height / 2.0 + v.padOffsetY;
    }

    /** Screen position of a point under the view's camera, as doubles. */
    static double[] screenOf(ViewState v, double latitude, double longitude) {
        double[] w = toWorld(latitude, longitude, v.zoom);
        double[] c = toWorld(v.latitude, v.longitude, v.zoom);
        double dx = w[0] - c[0];
        double size = worldSize(v.zoom);
        // the shorter way round the antimeridian
        if (dx > size / 2) {
            dx -= size;
        } else if (dx < -size / 2) {
            dx += size;
        }
        double dy = w[1] - c[1];
        double a = Math.toRadians(-v.bearing);
        double rx = dx * Math.cos(a) - dy * Math.sin(a);
        double ry = dx * Math.sin(a) + dy * Math.cos(a);
        return new double[]{centerX(v) + rx, centerY(v) + ry};
    }

    static LatLng latLngOf(ViewState v, double x, double y) {
        double sx = x - centerX(v);
        double sy = y - centerY(v);
        double a = Math.toRadians(v.bearing);
        double dx = sx * Math.cos(a) - sy * Math.sin(a);
        double dy = sx * Math.sin(a) + sy * Math.cos(a);
        double[] c = toWorld(v.latitude, v.longitude, v.zoom);
        return fromWorld(c[0] + dx, c[1] + dy, v.zoom);
    }

    static double metersPerPixel(double latitude, double zoom) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * EARTH_RADIUS / worldSize(zoom);
    }

    private static CameraPosition camera(ViewState v) {
        return new CameraPosition(new LatLng(v.latitude, v.longitude), v.zoom, v.tilt, v.bearing);
    }

    /** Holds the target inside the movable area; true when it had to be moved. */
    private static boolean holdInArea(ViewState v) {
        LatLngBounds area = v.movableArea;
        if (area == null) {
            return false;
        }
        double lat = Math.max(area.southwest.latitude, Math.min(area.northeast.latitude, v.latitude));
        double lng = Math.max(area.southwest.longitude, Math.min(area.northeast.longitude, v.longitude));
        boolean moved = lat != v.latitude || lng != v.longitude;
        v.latitude = lat;
        v.longitude = lng;
        return moved;
    }

    // ------------------------------------------------------------------ setup

    public static String[] getCA() {
        return new String[]{MapEngineCaServerStandIn.start(), CA_SUFFIX};
    }

    /**
     * Arguments as MapInitializer passes them: the map domain, consumer key and secret, the files,
     * cache and external files paths, the downloaded certificate bundle and the screen density.
     */
    public static synchronized int initialize(String domain, String consumerKey, String consumerSecret, String dataPath,
                                              String cachePath, String externalPath, String caPath, int densityDpi, int flag) {
        File ca = new File(caPath);
        try {
            if (!ca.isFile() || !new String(Files.readAllBytes(ca.toPath()), StandardCharsets.US_ASCII)
                    .startsWith("-----BEGIN CERTIFICATE-----")) {
                return FAILED_INIT;
            }
        } catch (java.io.IOException e) {
            return FAILED_INIT;
        }
        if (domain == null || domain.isEmpty() || consumerKey == null || consumerKey.isEmpty()
                || consumerSecret == null || consumerSecret.isEmpty()) {
            return FAILED_AUTH;
        }
        MapEngineStandIn.densityDpi = densityDpi > 0 ? densityDpi : 160;
        initialized = true;
        return OK;
    }

    public static void nativeClassInit() {
    }

    public static int initializeMap(String viewId, String designName) {
        synchronized (MapEngineStandIn.class) {
            if (!initialized) {
                return FAILED_MAP_INIT;
            }
            ViewState v = view(viewId);
            v.design = designName == null || designName.isEmpty() ? DESIGNS[0] : designName;
        }
        // the design is loaded: ask for a frame
        JniBridge.upDateView(viewId);
        return OK;
    }

    public static String[] getDesignFileNameList(String viewId) {
        return DESIGNS.clone();
    }

    public static void setDesignFileName(String viewId, String fileName) {
        synchronized (MapEngineStandIn.class) {
            view(viewId).design = fileName;
        }
        JniBridge.upDateView(viewId);
    }

    public static void fontPath(String viewId, String[] languages, String[] paths) {
        // the placeholder draws with the platform's default typeface
    }

    public static synchronized void setWindowSize(String viewId, int width, int height) {
        ViewState v = view(viewId);
        v.width = width;
        v.height = height;
    }

    public static synchronized void deleteView(String viewId) {
        views.remove(viewId);
    }

    public static void clearMemoryCache(String viewId) {
        // nothing is cached
    }

    // ------------------------------------------------------------------ camera

    public static CameraPosition setPosition(String viewId, double latitude, double longitude, double zoom,
                                             float scrollX, float scrollY, float bearing, float tilt,
                                             int focusX, int focusY) {
        float padOffsetX;
        float padOffsetY;
        synchronized (MapEngineStandIn.class) {
            ViewState v = view(viewId);
            padOffsetX = v.padOffsetX;
            padOffsetY = v.padOffsetY;
        }
        return setPositionWithPadding(viewId, latitude, longitude, zoom, scrollX, scrollY, bearing, tilt, focusX,
                focusY, padOffsetX, padOffsetY);
    }

    /**
     * Arguments as MapView passes them: the requested target and zoom, a scroll in screen pixels,
     * bearing, tilt, the focus point of a zoom change and the offset of the padded centre. A zoom
     * change with the target unchanged keeps the point under the focus where it is; the scroll
     * then moves the target by that many pixels on screen.
     */
    public static CameraPosition setPositionWithPadding(String viewId, double latitude, double longitude, double zoom,
                                                        float scrollX, float scrollY, float bearing, float tilt,
                                                        int focusX, int focusY, float padOffsetX, float padOffsetY) {
        boolean outOfArea;
        CameraPosition result;
        synchronized (MapEngineStandIn.class) {
            ViewState v = view(viewId);
            boolean sameTarget = Math.abs(latitude - v.latitude) < 1e-12 && Math.abs(longitude - v.longitude) < 1e-12;
            boolean aboutCentre = focusX == v.width / 2 && focusY == v.height / 2;
            double oldZoom = v.zoom;
            v.padOffsetX = padOffsetX;
            v.padOffsetY = padOffsetY;
            v.bearing = ((bearing % 360f) + 360f) % 360f;
            v.tilt = tilt;
            v.latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
            v.longitude = longitude;
            if (sameTarget && !aboutCentre && zoom != oldZoom) {
                LatLng focus = latLngOf(v, focusX, focusY);
                v.zoom = zoom;
                double[] f = toWorld(focus.latitude, focus.longitude, zoom);
                double sx = focusX - centerX(v);
                double sy = focusY - centerY(v);
                double a = Math.toRadians(v.bearing);
                LatLng target = fromWorld(f[0] - (sx * Math.cos(a) - sy * Math.sin(a)),
                        f[1] - (sx * Math.sin(a) + sy * Math.cos(a)), zoom);
                v.latitude = target.latitude;
                v.longitude = target.longitude;
            } else {
                v.zoom = zoom;
            }
            if (scrollX != 0 || scrollY != 0) {
                LatLng target = latLngOf(v, centerX(v) + scrollX, centerY(v) + scrollY);
                v.latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, target.latitude));
                v.longitude = target.longitude;
            }
            outOfArea = holdInArea(v);
            result = camera(v);
        }
        if (outOfArea) {
            JniBridge.onOutOfArea(viewId);
        }
        return result;
    }

    public static CameraPosition setPositionBounds(String viewId, LatLngBounds bounds, int padding) {
        int width;
        int height;
        synchronized (MapEngineStandIn.class) {
            ViewState v = view(viewId);
            width = v.width;
            height = v.height;
        }
        return fit(viewId, bounds, width - 2 * padding, height - 2 * padding);
    }

    public static CameraPosition setPositionBoundsWH(String viewId, LatLngBounds bounds, int width, int height) {
        return fit(viewId, bounds, width, height);
    }

    /** Centres the bounds north-up at the zoom that fits them into a box of the given size. */
    private static CameraPosition fit(String viewId, LatLngBounds bounds, int boxWidth, int boxHeight) {
        boolean outOfArea;
        CameraPosition result;
        synchronized (MapEngineStandIn.class) {
            ViewState v = view(viewId);
            double east = bounds.northeast.longitude;
            if (east < bounds.southwest.longitude) {
                east += 360;
            }
            double[] sw = toWorld(bounds.southwest.latitude, bounds.southwest.longitude, 0);
            double[] ne = toWorld(bounds.northeast.latitude, east, 0);
            double spanX = Math.max(ne[0] - sw[0], 1e-9);
            double spanY = Math.max(sw[1] - ne[1], 1e-9);
            if (boxWidth > 0 && boxHeight > 0) {
                double zoom = Math.log(Math.min(boxWidth / spanX, boxHeight / spanY)) / Math.log(2);
                v.zoom = Math.max(ZDCMap.MIN_ZOOM, Math.min(ZDCMap.MAX_ZOOM, zoom));
            }
            LatLng centre = fromWorld((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, 0);
            v.latitude = centre.latitude;
            v.longitude = centre.longitude;
            v.bearing = 0;
            v.tilt = 0;
            outOfArea = holdInArea(v);
            result = camera(v);
        }
        if (outOfArea) {
            JniBridge.onOutOfArea(viewId);
        }
        return result;
    }

    /** The zoom after a pinch: ratio is the change of the fingers' span, 0 for no change. */
    public static double calcZoomLevel(String viewId, double zoom, double ratio) {
        return ratio > 0 ? zoom + Math.log(ratio) / Math.log(2) : zoom;
    }

    /**
     * How far apart two points are at a zoom level, in view sizes (the larger of the horizontal
     * and the vertical distance over the view's width and height).
     */
    public static synchronized double calcDistance(String viewId, LatLng start, LatLng end, double startZoom, double endZoom) {
        ViewState v = view(viewId);
        double zoom = (startZoom + endZoom) / 2;
        double[] a = toWorld(start.latitude, start.longitude, zoom);
        double[] b = toWorld(end.latitude, end.longitude, zoom);
        double dx = Math.abs(a[0] - b[0]);
        dx = Math.min(dx, worldSize(zoom) - dx);
        double dy = Math.abs(a[1] - b[1]);
        return Math.max(dx / Math.max(v.width, 1), dy / Math.max(v.height, 1));
    }

    public static synchronized Point LatLng2Screen(String viewId, double latitude, double longitude) {
        ViewState v = views.get(viewId);
        if (v == null) {
            return null;
        }
        double[] p = screenOf(v, latitude, longitude);
        return new Point((int) Math.round(p[0]), (int) Math.round(p[1]));
    }

    public static synchronized LatLng screen2LatLng(String viewId, float x, float y) {
        return latLngOf(view(viewId), x, y);
    }

    /** The view's corners, in ring order: top left, top right, bottom right, bottom left. */
    public static synchronized LatLng[] getVisibleRegion(String viewId) {
        return corners(view(viewId));
    }

    private static LatLng[] corners(ViewState v) {
        return new LatLng[]{latLngOf(v, 0, 0), latLngOf(v, v.width, 0), latLngOf(v, v.width, v.height),
                latLngOf(v, 0, v.height)};
    }

    /** Metres per screen pixel at the camera target. */
    public static synchronized double getPixelDistance(String viewId) {
        ViewState v = view(viewId);
        return metersPerPixel(v.latitude, v.zoom);
    }

    public static synchronized void setMovableArea(String viewId, double south, double west, double north, double east) {
        ViewState v = view(viewId);
        // an empty area (all zero, the SDK's default) lifts the limit
        v.movableArea = south == north && west == east ? null
                : new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    /** 1 where the placeholder map is drawn (the Mercator range, inside the movable area), else 0. */
    public static synchronized int checkMapArea(String viewId, LatLng position, double zoom) {
        ViewState v = view(viewId);
        if (position == null) {
            return -1;
        }
        boolean inside = Math.abs(position.latitude) <= MAX_LATITUDE
                && (v.movableArea == null || v.movableArea.contains(position));
        return inside ? 1 : 0;
    }

    public static synchronized int getZoomLevelBeginValue(String viewId, int level) {
        Integer value = view(viewId).zoomLevelBeginValues.get(level);
        return value == null ? level : value;
    }

    public static synchronized boolean setZoomLevelBeginValue(String viewId, int level, int value) {
        if (level < ZDCMap.MIN_ZOOM || level > ZDCMap.MAX_ZOOM) {
            return false;
        }
        view(viewId).zoomLevelBeginValues.put(level, value);
        return true;
    }

    // ------------------------------------------------------------------ indoor maps

    public static synchronized void selectLayer(String viewId, int layer) {
        view(viewId).layer = layer;
    }

    public static synchronized void activateIndoorLevel(String viewId, long seqNo, int layer) {
        view(viewId).layer = layer;
    }

    public static BuildingInfo[] getFocusedBuilding(String viewId) {
        // the placeholder map has no buildings
        return new BuildingInfo[0];
    }

    // ------------------------------------------------------------------ my location

    public static synchronized void setMyLocationEnable(String viewId, boolean enabled, boolean showAccuracy) {
        ViewState v = view(viewId);
        v.myLocationEnabled = enabled;
        v.accuracyShown = showAccuracy;
    }

    public static synchronized void setMyLocation(String viewId, LatLng position, double bearing, double accuracy) {
        ViewState v = view(viewId);
        v.myLocation = position;
        v.myLocationBearing = bearing;
        v.myLocationAccuracy = accuracy;
    }

    public static synchronized void setMyLocationBearing(String viewId, double bearing) {
        view(viewId).myLocationBearing = bearing;
    }

    public static synchronized void setMyLocationAccuracyColor(String viewId, int color) {
        view(viewId).accuracyColor = color;
    }

    public static synchronized void setMyLocationImage(String viewId, int width, int height, int[] pixels, float scale) {
        if (width <= 0 || height <= 0) {
            return;
        }
        view(viewId).myLocationImage = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // ------------------------------------------------------------------ kept objects

    private static Shape shape(String viewId, String objectId) {
        return view(viewId).shapes.get(objectId);
    }

    private static Shape add(String viewId, Shape.Kind kind, String id) {
        Shape s = new Shape(kind, id);
        view(viewId).shapes.put(id, s);
        return s;
    }

    public static synchronized void setCircle(String viewId, CircleEntity entity) {
        Shape s = add(viewId, Shape.Kind.CIRCLE, entity.getId());
        s.center = entity.getCenter();
        s.radius = entity.getRadius();
        s.fillColor = entity.getFillColor();
        s.lineColor = entity.getStrokeColor();
        s.lineWidth = entity.getStrokeWidth();
        s.zIndex = entity.getZIndex();
        s.visible = entity.isVisible();
    }

    public static synchronized void setPolyline(String viewId, PolylineEntity entity) {
        Shape s = add(viewId, Shape.Kind.POLYLINE, entity.getId());
        s.points = entity.getPointsArray();
        s.lineColor = entity.getColor();
        s.lineWidth = entity.getWidth();
        s.zIndex = entity.getZIndex();
        s.visible = entity.isVisible();
    }

    private static boolean validPolygon(LatLng[] points, LatLng[][] holes) {
        if (points == null || points.length < 3) {
            return false;
        }
        for (LatLng[] hole : holes == null ? new LatLng[0][] : holes) {
            if (hole == null || hole.length < 3) {
                return false;
            }
        }
        return true;
    }

    public static synchronized boolean setPolygon(String viewId, PolygonEntity entity) {
        LatLng[] points = entity.getPointsArray();
        LatLng[][] holes = entity.getHolesArray();
        if (!validPolygon(points, holes)) {
            return false;
        }
        Shape s = add(viewId, Shape.Kind.POLYGON, entity.getId());
        s.points = points;
        s.holes = holes == null ? new LatLng[0][] : holes;
        s.fillColor = entity.getFillColor();
        s.lineColor = entity.getStrokeColor();
        s.lineWidth = entity.getStrokeWidth();
        s.zIndex = entity.getZIndex();
        s.visible = entity.isVisible();
        return true;
    }

    public static synchronized void setLabel(String viewId, LabelEntity entity) {
        Shape s = add(viewId, Shape.Kind.LABEL, entity.getId());
        s.center = entity.getPosition();
        s.texts = entity.getLabelTextInfoArray();
        s.bearing = entity.getBearing();
        s.drawPosition = entity.getDrawPosition();
        s.zIndex = entity.getZIndex();
        s.visible = entity.isVisible();
        s.force = entity.isForce();
        s.icons = bitmaps(entity.getIconsWidth(), entity.getIconsHeight(), entity.getIcons());
    }

    private static Bitmap[] bitmaps(int[] widths, int[] heights, int[][] pixels) {
        Bitmap[] result = new Bitmap[widths.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = Bitmap.createBitmap(pixels[i], widths[i], heights[i], Bitmap.Config.ARGB_8888);
        }
        return result;
    }

    public static synchronized void setGroundOverlay(String viewId, GroundOverlayEntity entity) {
        Shape s = add(viewId, Shape.Kind.GROUND_OVERLAY, entity.getId());
        s.bounds = entity.getBounds();
        s.center = entity.getPosition();
        s.image = Bitmap.createBitmap(entity.getImage(), entity.getImageWidth(), entity.getImageHeight(),
                Bitmap.Config.ARGB_8888);
        s.bearing = entity.getBearing();
        s.transparency = entity.getTransparency();
        s.zIndex = entity.getZIndex();
        s.visible = entity.isVisible();
    }

    public static synchronized void removeCircle(String viewId, String objectId) {
        view(viewId).shapes.remove(objectId);
    }

    public static synchronized void removePolyline(String viewId, String objectId) {
        view(viewId).shapes.remove(objectId);
    }

    public static synchronized void removePolygon(String viewId, String objectId) {
        view(viewId).shapes.remove(objectId);
    }

    public static synchronized void removeLabel(String viewId, String objectId) {
        view(viewId).shapes.remove(objectId);
    }

    public static synchronized void removeGroundOverlay(String viewId, String objectId) {
        view(viewId).shapes.remove(objectId);
    }

    public static synchronized void setUserCircle(String viewId, String objectId, LatLng center, double radius) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.center = center;
            s.radius = radius;
        }
    }

    public static synchronized void setUserLine(String viewId, String objectId, LatLng[] points) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.points = points;
        }
    }

    public static synchronized boolean setUserPolygon(String viewId, String objectId, LatLng[] points, LatLng[][] holes) {
        Shape s = shape(viewId, objectId);
        if (s == null || !validPolygon(points, holes)) {
            return false;
        }
        s.points = points;
        s.holes = holes == null ? new LatLng[0][] : holes;
        return true;
    }

    public static synchronized void setUserLineColor(String viewId, String objectId, int color) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.lineColor = color;
        }
    }

    public static synchronized void setUserLineWidth(String viewId, String objectId, float width) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.lineWidth = width;
        }
    }

    public static synchronized void setUserPolyColor(String viewId, String objectId, int color) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.fillColor = color;
        }
    }

    public static synchronized void setUserVisible(String viewId, String objectId, boolean visible) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.visible = visible;
        }
    }

    public static synchronized void setUserZIndex(String viewId, String objectId, int zIndex) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.zIndex = zIndex;
        }
    }

    public static synchronized void setUserBearing(String viewId, String objectId, double bearing) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.bearing = (float) bearing;
        }
    }

    public static synchronized void setUserBounds(String viewId, String objectId, LatLngBounds bounds) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.bounds = bounds;
        }
    }

    public static synchronized void setUserImage(String viewId, String objectId, int width, int height, int[] pixels) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.image = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
    }

    public static synchronized void setUserTransparency(String viewId, String objectId, float transparency) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.transparency = transparency;
        }
    }

    public static synchronized void setUserPosition(String viewId, String objectId, LatLng position) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.center = position;
        }
    }

    public static synchronized void setUserText(String viewId, String objectId, LabelTextInfo[] texts) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.texts = texts;
        }
    }

    public static synchronized void setUserIcon(String viewId, String objectId, int[] widths, int[] heights, int[][] pixels) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.icons = bitmaps(widths, heights, pixels);
        }
    }

    public static synchronized void setUserDrawPosition(String viewId, String objectId, int drawPosition) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.drawPosition = drawPosition;
        }
    }

    public static synchronized void setUserForce(String viewId, String objectId, boolean force) {
        Shape s = shape(viewId, objectId);
        if (s != null) {
            s.force = force;
        }
    }

    // ------------------------------------------------------------------ hit test

    /** Ids of the visible objects at a point, the topmost first; tolerance is in screen pixels. */
    public static synchronized String[] getUserObjectID(String viewId, LatLng position, double tolerance) {
        ViewState v = view(viewId);
        double[] p = screenOf(v, position.latitude, position.longitude);
        List<Shape> hits = new ArrayList<>();
        for (Shape s : v.shapes.values()) {
            if (s.visible && hits(v, s, p[0], p[1], tolerance)) {
                hits.add(s);
            }
        }
        hits.sort(Comparator.comparingInt((Shape s) -> s.zIndex).reversed());
        String[] ids = new String[hits.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = hits.get(i).id;
        }
        return ids;
    }

    private static boolean hits(ViewState v, Shape s, double x, double y, double tolerance) {
        switch (s.kind) {
            case CIRCLE: {
                double[] c = screenOf(v, s.center.latitude, s.center.longitude);
                double r = s.radius / metersPerPixel(s.center.latitude, v.zoom);
                return Math.hypot(x - c[0], y - c[1]) <= r + tolerance;
            }
            case POLYLINE:
                return nearLine(v, s.points, false, x, y, tolerance + s.lineWidth / 2);
            case POLYGON: {
                if (nearLine(v, s.points, true, x, y, tolerance)) {
                    return true;
                }
                if (!inside(v, s.points, x, y)) {
                    return false;
                }
                for (LatLng[] hole : s.holes) {
                    if (inside(v, hole, x, y)) {
                        return false;
                    }
                }
                return true;
            }
            case LABEL: {
                double[] c = screenOf(v, s.center.latitude, s.center.longitude);
                return Math.hypot(x - c[0], y - c[1]) <= tolerance;
            }
            case GROUND_OVERLAY: {
                double[] f = overlayFrame(v, s);
                double a = Math.toRadians(-f[4]);
                double dx = x - f[0], dy = y - f[1];
                double ux = dx * Math.cos(a) - dy * Math.sin(a);
                double uy = dx * Math.sin(a) + dy * Math.cos(a);
                return Math.abs(ux) <= f[2] / 2 + tolerance && Math.abs(uy) <= f[3] / 2 + tolerance;
            }
            default:
                return false;
        }
    }

    private static boolean nearLine(ViewState v, LatLng[] points, boolean closed, double x, double y, double tolerance) {
        int n = points.length;
        for (int i = 0; i < (closed ? n : n - 1); i++) {
            double[] a = screenOf(v, points[i].latitude, points[i].longitude);
            double[] b = screenOf(v, points[(i + 1) % n].latitude, points[(i + 1) % n].longitude);
            double dx = b[0] - a[0], dy = b[1] - a[1];
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a[0]) * dx + (y - a[1]) * dy) / len));
            if (Math.hypot(x - (a[0] + t * dx), y - (a[1] + t * dy)) <= tolerance) {
                return true;
            }
        }
        return false;
    }

    private static boolean inside(ViewState v, LatLng[] ring, double x, double y) {
        boolean in = false;
        for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
            double[] a = screenOf(v, ring[i].latitude, ring[i].longitude);
            double[] b = screenOf(v, ring[j].latitude, ring[j].longitude);
            if ((a[1] > y) != (b[1] > y) && x < (b[0] - a[0]) * (y - a[1]) / (b[1] - a[1]) + a[0]) {
                in = !in;
            }
        }
        return in;
    }

    /**
     * A ground overlay on screen: its centre x and y, width and height in pixels, and the angle it
     * is turned by (its own bearing less the camera's).
     */
    private static double[] overlayFrame(ViewState v, Shape s) {
        LatLngBounds b = s.bounds;
        double[] sw = toWorld(b.southwest.latitude, b.southwest.longitude, v.zoom);
        double[] ne = toWorld(b.northeast.latitude, b.northeast.longitude, v.zoom);
        double[] centre = screenOf(v, (b.southwest.latitude + b.northeast.latitude) / 2,
                (b.southwest.longitude + b.northeast.longitude) / 2);
        return new double[]{centre[0], centre[1], Math.abs(ne[0] - sw[0]), Math.abs(sw[1] - ne[1]), s.bearing - v.bearing};
    }

    // ------------------------------------------------------------------ drawing

    /**
     * Draws one frame of the placeholder map on the bound surface: 0 when drawn, 3 (an error the
     * SDK reports) when the engine was not initialized.
     */
    public static synchronized int drawMap(String viewId) {
        if (!initialized) {
            return 3;
        }
        ViewState v = view(viewId);
        v.frames++;
        Canvas canvas = surface;
        if (canvas == null) {
            return 0;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        drawGraticule(canvas, v, paint);
        List<Shape> shapes = new ArrayList<>(v.shapes.values());
        shapes.sort(Comparator.comparingInt((Shape s) -> s.zIndex));
        for (Shape s : shapes) {
            if (s.visible) {
                drawShape(canvas, v, s, paint);
            }
        }
        drawMyLocation(canvas, v, paint);
        return 0;
    }

    private static void drawGraticule(Canvas canvas, ViewState v, Paint paint) {
        // lines every 'step' degrees, the step chosen so that lines are 64 to 256 pixels apart
        double step = 360.0 * 128 / worldSize(v.zoom);
        double[] steps = {90, 45, 30, 10, 5, 2, 1, 0.5, 0.2, 0.1, 0.05, 0.02, 0.01, 0.005, 0.002, 0.001,
                0.0005, 0.0002, 0.0001, 0.00005, 0.00002, 0.00001};
        double chosen = steps[steps.length - 1];
        for (double s : steps) {
            if (s <= step * 2) {
                chosen = s;
                break;
            }
        }
        LatLng[] region = corners(v);
        double south = 90, north = -90, west = 180, east = -180;
        for (LatLng c : region) {
            south = Math.min(south, c.latitude);
            north = Math.max(north, c.latitude);
            west = Math.min(west, c.longitude);
            east = Math.max(east, c.longitude);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xD4, 0xCF, 0xC4));
        int guard = 0;
        for (double lat = Math.floor(south / chosen) * chosen; lat <= north && guard++ < 200; lat += chosen) {
            double[] a = screenOf(v, lat, west);
            double[] b = screenOf(v, lat, east);
            canvas.drawLine((float) a[0], (float) a[1], (float) b[0], (float) b[1], paint);
        }
        guard = 0;
        for (double lng = Math.floor(west / chosen) * chosen; lng <= east && guard++ < 200; lng += chosen) {
            double[] a = screenOf(v, south, lng);
            double[] b = screenOf(v, north, lng);
            canvas.drawLine((float) a[0], (float) a[1], (float) b[0], (float) b[1], paint);
        }
    }

    private static Path path(ViewState v, LatLng[] points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.length; i++) {
            double[] p = screenOf(v, points[i].latitude, points[i].longitude);
            if (i == 0) {
                path.moveTo((float) p[0], (float) p[1]);
            } else {
                path.lineTo((float) p[0], (float) p[1]);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private static void drawShape(Canvas canvas, ViewState v, Shape s, Paint paint) {
        switch (s.kind) {
            case GROUND_OVERLAY:
                if (s.image != null && s.bounds != null) {
                    double[] f = overlayFrame(v, s);
                    canvas.save();
                    canvas.rotate((float) f[4], (float) f[0], (float) f[1]);
                    paint.setAlpha((int) (255 * (1 - s.transparency)));
                    canvas.drawBitmap(s.image, null, new RectF((float) (f[0] - f[2] / 2), (float) (f[1] - f[3] / 2),
                            (float) (f[0] + f[2] / 2), (float) (f[1] + f[3] / 2)), paint);
                    paint.setAlpha(255);
                    canvas.restore();
                }
                break;
            case POLYGON: {
                Path outline = path(v, s.points, true);
                for (LatLng[] hole : s.holes) {
                    outline.addPath(path(v, hole, true));
                }
                outline.setFillType(Path.FillType.EVEN_ODD);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.fillColor);
                canvas.drawPath(outline, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(s.lineWidth);
                paint.setColor(s.lineColor);
                canvas.drawPath(outline, paint);
                break;
            }
            case POLYLINE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(s.lineWidth);
                paint.setColor(s.lineColor);
                canvas.drawPath(path(v, s.points, false), paint);
                break;
            case CIRCLE: {
                double[] c = screenOf(v, s.center.latitude, s.center.longitude);
                float r = (float) (s.radius / metersPerPixel(s.center.latitude, v.zoom));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.fillColor);
                canvas.drawCircle((float) c[0], (float) c[1], r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(s.lineWidth);
                paint.setColor(s.lineColor);
                canvas.drawCircle((float) c[0], (float) c[1], r, paint);
                break;
            }
            case LABEL: {
                double[] c = screenOf(v, s.center.latitude, s.center.longitude);
                float y = (float) c[1];
                for (Bitmap icon : s.icons) {
                    canvas.drawBitmap(icon, (float) c[0] - icon.getWidth() / 2f, y - icon.getHeight(), null);
                }
                for (LabelTextInfo t : s.texts) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(t.getTextSize() * densityDpi / 160f);
                    paint.setColor(t.getTextColor());
                    canvas.drawText(t.getText(), (float) c[0], y, paint);
                    y += paint.getTextSize() * 1.2f;
                }
                break;
            }
            default:
                break;
        }
    }

    private static void drawMyLocation(Canvas canvas, ViewState v, Paint paint) {
        if (!v.myLocationEnabled || v.myLocation == null) {
            return;
        }
        double[] c = screenOf(v, v.myLocation.latitude, v.myLocation.longitude);
        if (v.accuracyShown && v.myLocationAccuracy > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(v.accuracyColor);
            canvas.drawCircle((float) c[0], (float) c[1],
                    (float) (v.myLocationAccuracy / metersPerPixel(v.myLocation.latitude, v.zoom)), paint);
        }
        if (v.myLocationImage != null) {
            canvas.save();
            canvas.rotate((float) v.myLocationBearing, (float) c[0], (float) c[1]);
            canvas.drawBitmap(v.myLocationImage, (float) c[0] - v.myLocationImage.getWidth() / 2f,
                    (float) c[1] - v.myLocationImage.getHeight() / 2f, null);
            canvas.restore();
        }
    }
}
