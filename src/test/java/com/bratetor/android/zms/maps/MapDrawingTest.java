/*
 * Renders a map view with Robolectric's native graphics and checks the colours of pixels. With a
 * plain Application, the test initialises MapInitializer directly and shows a 400 by 400 MapView
 * in an activity, then waits for the map. It adds a circle, a polyline and a marker, draws the
 * whole view into a bitmap, and samples pixels at the screen points the map's projection gives.
 */
package com.bratetor.android.zms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.zms.maps.model.CircleOptions;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.MarkerOptions;
import com.bratetor.android.zms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

/**
 * What the map engine stand-in draws shows on the map view: with real graphics, the view drawn
 * to a bitmap has the placeholder map with the shapes on it, and the marker above it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapDrawingTest {
    private ZDCMap map;

    @Test
    public void shapesAndMarkerAreDrawnOnTheView() {
        Context context = RuntimeEnvironment.getApplication();
        // the certificate bundle and the keys, as MapInitializeCoroutine passes them
        assertEquals(ErrorCode.ZDCMAP_OK, MapInitializer.initialize(context, "127.0.0.1:18080", "stub", "stub"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The lifecycle calls come in an activity's order: onCreate before the view is shown, and
        // onResume once it has its 400 by 400 size.
        MapView mapView = new MapView(activity);
        mapView.onCreate(null);
        activity.setContentView(mapView, new ViewGroup.LayoutParams(400, 400));
        mapView.onResume();
        mapView.getMapAsync(ready -> map = ready);
        // The callback arrives through the paused main looper, so the loop advances the looper in
        // 20 ms steps, at most 100 times (2 s of looper time), until the callback has set map.
        for (int i = 0; i < 100 && map == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(map);

        LatLng centre = new LatLng(35.0, 139.0);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 15));
        map.addCircle(new CircleOptions().center(centre).radius(100).fillColor(Color.BLUE).strokeColor(Color.BLUE));
        map.addPolyline(new PolylineOptions().add(new LatLng(35.002, 138.995), new LatLng(35.002, 139.005))
                .color(Color.GREEN).width(8));
        map.addMarker(new MarkerOptions().position(new LatLng(34.998, 139.0)).anchor(0.5f, 1f));
        // Idling runs the posted render, so the shapes reach the frame bitmap before the view is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // draw paints the view's background, which ShadowGLSurfaceViewStandIn sets to the rendered
        // frame, together with child views such as the marker icon.
        mapView.draw(new Canvas(shot));

        // Pixel positions come from the map's own projection, so the checks do not depend on how
        // many pixels a degree spans at zoom 15.
        Point c = map.getProjection().toScreenLocation(centre);
        // beside the centre, which the map's centre mark covers
        assertEquals(Color.BLUE, shot.getPixel(c.x + 10, c.y + 10));
        Point line = map.getProjection().toScreenLocation(new LatLng(35.002, 139.0));
        assertEquals(Color.GREEN, shot.getPixel(line.x, line.y));
        // the placeholder map's ground away from the shapes
        assertEquals(Color.rgb(0xF2, 0xEF, 0xE9), shot.getPixel(c.x + 150, c.y + 5));
        // the marker's red pin above the point it stands on
        Point pin = map.getProjection().toScreenLocation(new LatLng(34.998, 139.0));
        // The anchor (0.5, 1) puts the icon's bottom centre on the position, so 40 px above that
        // point lies inside the pin.
        int red = shot.getPixel(pin.x, pin.y - 40);
        // The failure message lists the sampled pixel's red, green and blue parts, so it shows
        // which channel differs.
        assertEquals(Arrays.toString(new int[]{Color.red(red), Color.green(red), Color.blue(red)}),
                Color.rgb(214, 48, 49), red);
        assertEquals(View.VISIBLE, mapView.getVisibility());
    }
}
