/*
 * Tests the map SDK end to end in Robolectric. The @Before method takes AppEnvironment from the
 * running Koin context, runs the app's initializeMap suspend function under runBlocking, then
 * shows a 480 by 640 MapView and waits for its map. @After stops Koin so the next test's
 * application can start it again. The tests check the camera and projection arithmetic, that
 * MapEngineStandIn keeps and draws shapes and routes clicks, and how leaving the movable area is
 * reported and clamped.
 */
package com.bratetor.android.zms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.Circle;
import com.bratetor.android.zms.maps.model.CircleOptions;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;
import com.bratetor.android.zms.maps.model.Marker;
import com.bratetor.android.zms.maps.model.MarkerOptions;
import com.ixvano.android.dcarshare.common.MapInitializationResult;

import app.skb.AppEnvironment;
import app.skb.MapInitializeCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.koin.core.context.GlobalContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The map SDK on the stand-in for its native engine: the app's map initialisation, then a map
 * from a MapView in an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSdkTest {
    private Activity activity;
    private MapView mapView;
    private ZDCMap map;

    /**
     * Initialises the map SDK through the app's own path: DQuanoRexApplication starts its modules,
     * and app/skb/MapInitializeCoroutine.kt initialises MapInitializer with the zdcmapConfig of the
     * app's raw/app_config.
     */
    @Before
    public void initializeAndShowMap() throws Exception {
        // Koin's get, called from Java, needs the KClass, a null qualifier and null parameters
        // written out, because Java has no default arguments. The context was started by the
        // application Robolectric created for this test.
        AppEnvironment environment = GlobalContext.INSTANCE.get().get(
                Reflection.getOrCreateKotlinClass(AppEnvironment.class), null, null);
        // initializeMap is a suspend function, so from Java it is called with the continuation
        // that runBlocking's lambda hands in.
        MapInitializationResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> MapInitializeCoroutineKt.initializeMap(environment, continuation));
        assertEquals("initializeMap", MapInitializationResult.SUCCESS, result);

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        mapView = new MapView(activity);
        mapView.onCreate(null);
        activity.setContentView(mapView, new ViewGroup.LayoutParams(480, 640));
        mapView.onResume();
        mapView.getMapAsync(ready -> map = ready);
        for (int i = 0; i < 100 && map == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull("the map became ready", map);
    }

    @After
    public void stopModules() {
        // Robolectric builds a fresh application for each test, and that application starts Koin
        // again; stopKoin clears the global context so the second start does not throw.
        GlobalContext.INSTANCE.stopKoin();
    }

    private void idle() {
        // 100 ms of looper time lets posted renders and camera updates run before the test reads
        // their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void markerScreenPointFollowsTheCamera() {
        // The viewport is the MapView's laid-out size, so it equals the layout params given in
        // setup.
        int width = mapView.getViewportWidth();
        int height = mapView.getViewportHeight();
        assertEquals(480, width);
        assertEquals(640, height);

        LatLng station = new LatLng(35.681236, 139.767125);
        Marker marker = map.addMarker(new MarkerOptions().position(station).title("station"));
        // Centring the camera on the marker at zoom 16 puts the marker at the viewport's middle,
        // (240, 320).
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(station, 16));
        idle();

        CameraPosition camera = map.getCameraPosition();
        assertEquals(station.latitude, camera.target.latitude, 1e-9);
        assertEquals(station.longitude, camera.target.longitude, 1e-9);
        assertEquals(16.0, camera.zoom, 1e-9);

        // The same Projection is queried after later camera moves and gives the new positions, so
        // it reads the current camera rather than a snapshot.
        Projection projection = map.getProjection();
        Point centre = projection.toScreenLocation(marker.getPosition());
        assertEquals(new Point(width / 2, height / 2), centre);

        // scrolling moves the target by the scroll on screen, so the marker moves the other way
        map.moveCamera(CameraUpdateFactory.scrollBy(100, -50));
        idle();
        // Worked: scrollBy(100, -50) moves the marker from (240, 320) to (140, 370).
        Point moved = projection.toScreenLocation(marker.getPosition());
        assertEquals(new Point(width / 2 - 100, height / 2 + 50), moved);
        // fromScreenLocation inverts the projection; the 1e-5 tolerance allows for rounding to
        // whole pixels.
        LatLng back = projection.fromScreenLocation(moved);
        assertEquals(station.latitude, back.latitude, 1e-5);
        assertEquals(station.longitude, back.longitude, 1e-5);

        // one zoom level in doubles the marker's distance from the centre
        map.moveCamera(CameraUpdateFactory.zoomIn());
        idle();
        // After zoomIn, the offset from the centre, (-100, +50), doubles to (-200, +100), which
        // gives (40, 420); the 1 px tolerance covers rounding.
        Point zoomed = projection.toScreenLocation(marker.getPosition());
        assertEquals(width / 2 - 200, zoomed.x, 1);
        assertEquals(height / 2 + 100, zoomed.y, 1);

        // the marker's icon view is laid out on that point after the next frame
        View icon = null;
        // The icon is the child whose class is exactly ImageView and which has a drawable;
        // subclasses are skipped, and if several match, the last one wins.
        for (int i = 0; i < mapView.getChildCount(); i++) {
            View child = mapView.getChildAt(i);
            if (child.getClass() == ImageView.class && ((ImageView) child).getDrawable() != null) {
                icon = child;
            }
        }
        assertNotNull("marker icon view", icon);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
        // The margins place the icon's top-left corner and the pivot lies at its anchor, so the
        // margin plus the pivot must land on the projected point.
        assertEquals(zoomed.x, params.leftMargin + Math.round(icon.getPivotX()), 1);
        assertEquals(zoomed.y, params.topMargin + Math.round(icon.getPivotY()), 1);

        // the visible region holds the marker and spans the view at this zoom
        LatLngBounds visible = projection.getVisibleRegion().latLngBounds;
        assertTrue(visible.contains(marker.getPosition()));
    }

    @Test
    public void engineKeepsShapesDrawsThemAndAnswersClicks() {
        LatLng centre = new LatLng(35.0, 139.0);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 15));
        Circle circle = map.addCircle(new CircleOptions().center(centre).radius(50).clickable(true)
                .fillColor(Color.argb(0x80, 0xFF, 0, 0)).strokeColor(Color.RED).strokeWidth(2));
        idle();
        // keptObjects is keyed by the view's id and maps each object id to its kind, so the new
        // circle reads as CIRCLE.
        assertEquals("CIRCLE", MapEngineStandIn.keptObjects(mapView.getViewId()).get(circle.getId()));
        assertTrue("frames drawn", MapEngineStandIn.framesDrawn(mapView.getViewId()) > 0);
        // Child 0 is the map's GL surface, whose background the GL shadow replaces with a
        // BitmapDrawable of the frame.
        View surface = mapView.getChildAt(0);
        assertTrue("the frame is shown on the map's surface", surface.getBackground() instanceof BitmapDrawable);

        List<Circle> clicked = new ArrayList<>();
        // The listener gets a collection of hit circles, which addAll copies into clicked whole.
        map.setOnCircleClickListener(clicked::addAll);
        Point p = map.getProjection().toScreenLocation(centre);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP 5 px right of and 5 px above the centre falls inside the 50 m circle at
        // zoom 15, so it must report exactly that circle.
        mapView.handleMapClick(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x + 5, p.y - 5, 0));
        assertEquals(1, clicked.size());
        assertEquals(circle, clicked.get(0));

        circle.remove();
        // The circle was the only object added, so removing it leaves the engine's kept objects
        // empty.
        assertTrue(MapEngineStandIn.keptObjects(mapView.getViewId()).isEmpty());
    }

    @Test
    public void leavingTheMovableAreaIsReported() {
        List<CameraPosition> reported = new ArrayList<>();
        map.setOnOutOfAreaListener(reported::add);
        // The camera starts at (35.5, 139.5), inside the area set next, so setting the area
        // reports nothing.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(35.5, 139.5)));
        map.setMovableArea(new LatLngBounds(new LatLng(35.0, 139.0), new LatLng(36.0, 140.0)));
        idle();
        assertEquals(0, reported.size());
        // Latitude 34.0 lies south of the area's 35.0 edge. The move gives one report, and the
        // camera ends clamped on that edge at (35.0, 139.5), with its longitude unchanged.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(34.0, 139.5)));
        idle();
        assertEquals(1, reported.size());
        assertEquals(35.0, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(139.5, map.getCameraPosition().target.longitude, 1e-9);
    }
}
