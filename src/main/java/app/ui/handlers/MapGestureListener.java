/*
 * Gesture handling for the home screen map. A scroll moves the map camera by the scroll distance,
 * a fling starts the fragment's Scroller plus a repeating timer task, and a single tap is replayed
 * to the map as a touch. The listener reads and writes HomeFragment fields directly, so map and
 * mapScroller must be set before the first scroll or fling.
 */
package app.ui.handlers;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import app.skb.DelayedActionTask;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;
import com.bratetor.android.zms.maps.CameraUpdateFactory;
import com.bratetor.android.zms.maps.ZDCMap;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final HomeFragment homeFragment;

    public MapGestureListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        HomeFragment homeFragment = this.homeFragment;
        // Clears the stored touch start point before the fling begins.
        homeFragment.touchStartX = 0.0f;
        homeFragment.touchStartY = 0.0f;
        Scroller scroller = homeFragment.mapScroller;
        if (scroller != null) {
            // The fling starts at the origin, with velocities truncated to int (2500.7 becomes
            // 2500). Its end point is limited to -1000..1000 on each axis.
            scroller.fling(0, 0, (int) velocityX, (int) velocityY, -1000, 1000, -1000, 1000);
            Timer timer = new Timer();
            DelayedActionTask delayedActionTask = new DelayedActionTask(1, homeFragment);
            // The task with code 1 runs every 10 ms after a 10 ms delay on a new Timer thread, and
            // it is kept in stationMapState. Each fling creates another Timer.
            timer.schedule(delayedActionTask, 10L, 10L);
            homeFragment.stationMapState = delayedActionTask;
            return true;
        }
        // This line is reached only when mapScroller is null. It throws an exception naming the
        // field, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("mapScroller");
        throw null;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        ZDCMap zdcMap = this.homeFragment.map;
        if (zdcMap != null) {
            // GestureDetector gives distanceX and distanceY as the change since the previous
            // scroll event, and they are passed to scrollBy unchanged.
            zdcMap.moveCamera(CameraUpdateFactory.scrollBy(distanceX, distanceY));
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("map");
        throw null;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Replays the tap to the map as a down event followed by an up event
        motionEvent.setAction(0);
        this.homeFragment.dispatchMapTouch(motionEvent);
        motionEvent.setAction(1);
        this.homeFragment.dispatchMapTouch(motionEvent);
        // Returning true marks the tap as consumed.
        return true;
    }
}
