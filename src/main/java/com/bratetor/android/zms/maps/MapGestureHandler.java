/*
 * Turns raw touch events and GestureDetector callbacks into camera changes on the MapView:
 * one-finger scroll and fling pan, a two-finger pinch zooms and rotates, a vertical two-finger
 * drag tilts, a double tap followed by a slide zooms, and a held single finger fires a long click.
 * handleTouch reads the raw MotionEvents, while the overridden listener methods receive detector
 * callbacks. Both paths share flags such as rotating, gestureMoved, doubleTapZoomActive and the
 * pending long-press runnable. A fling runs on a Scroller that a Handler steps until it finishes,
 * and thresholds decide when each gesture commits so small jitter does not move the camera.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import geometry.AngleMath;

final class MapGestureHandler extends GestureDetector.SimpleOnGestureListener {
    
    /* Zooming with a double tap
     * When a double tap is detected, MotionEvents are monitored and the change in Y is translated to a zoom change.
     */
    private boolean doubleTapZoomActive = false;
    /**
     * Set once a double-tap slide has actually zoomed; the following ACTION_UP then skips the
     * plain double-tap zoom-in.
     */
    private boolean doubleTapZoomStarted = false;
    /**
     * Y of the last applied slide step; each further slide zoom is measured from here, not from
     * the original tap.
     */
    private float doubleTapY;
    /**
     * Raw view coordinates of the double tap; padding is subtracted only when the point is used.
     */
    private Point doubleTapPoint = new Point();

    private final MapView mapView;
    private final Scroller scroller;
    private final Handler handler = new Handler();
    /**
     * Last scroller position already applied; flingRunnable pans by the difference to the next
     * position.
     */
    private int flingX;
    private int flingY;

    /**
     * True from a second finger landing until a pointer lifts; the two-finger MOVE logic runs only
     * while it is set.
     */
    private boolean pointerGestureStarted = false;
    private float lastPointerDx = 0;
    private float lastPointerDy = 0;
    private float lastPointerAngle = 0;
    private float focusX = 0;
    private float focusY = 0;
    /**
     * Finger distance at the last applied pinch step; the zoom scale is the current span divided
     * by this.
     */
    private float lastSpan = 0;
    /**
     * Midpoint at the start of the pinch; it is not updated during moves, so tilt drift is
     * measured from where the gesture began.
     */
    private float lastFocusY = 0;
    private float lastFocusX = 0;

    /**
     * Set when the two-finger gesture is classed as a tilt; it also blocks one-finger scrolling in
     * onScroll.
     */
    private boolean rotating = false;
    /**
     * Set once the span change or the horizontal focus drift passes its threshold; after that the
     * gesture can no longer switch to tilt.
     */
    private boolean zoomOrTiltStarted = false;
    /**
     * Whether the current gesture has changed the camera; a two-finger tap that moved nothing
     * zooms out on release, and scroll slop only applies while this is false.
     */
    private boolean gestureMoved = false;
    private double zoomScale = 0;
    private float rotationAngle = 0;
    /**
     * Finger distance when the second finger lands; the base for the pinch tolerance and the
     * zoom-or-tilt decision.
     */
    private float initialSpan = 0;
    /**
     * Milliseconds a single finger must stay down before LongPressRunnable fires.
     */
    long longPressDelay = 700l;
    LongPressRunnable currentPending = null;
    /**
     * Set when the long press fires so the later tap confirmation is not also reported as a click;
     * cleared on each ACTION_DOWN.
     */
    boolean longPressFired = false;

    /**
     * While zoomPending is set, rotation is added up here instead of turning the map, until its
     * magnitude reaches zoomThreshold.
     */
    private float zoomAccumulator = 0;
    private boolean zoomPending = false;
    private float zoomThreshold = 2.5f;
    private boolean pinchPending = false;
    /**
     * Fraction by which the span must differ from initialSpan before pinch zoom applies: with
     * 0.10, a 200 px start span must reach 220 or fall to 180.
     */
    private float zoomTolerance = 0.10f;
    /**
     * Horizontal focus drift that commits the gesture to zoom or rotate and rules out tilt.
     */
    private float tiltThreshold = 15.0f;
    /**
     * Used both for the span change that marks a zoom and for the vertical focus drift that starts
     * a tilt.
     */
    private float scrollThreshold = 100.0f;
    private float scrollAccumX = 0;
    private float scrollAccumY = 0;
    /**
     * True until one-finger drag distance reaches scrollSlop in a new gesture.
     */
    private boolean scrollPending = false;
    private float scrollSlop = 15;

    public void setTiltThreshold(float threshold) {
        tiltThreshold = threshold;
    }

    public void setScrollThreshold(float threshold) {
        scrollThreshold = threshold;
    }

    public void setZoomTolerance(float tolerance) {
        zoomTolerance = tolerance;
    }

    /**
     * Acts only while a fling is running; removing the callback keeps flingRunnable from
     * re-posting itself, since it would otherwise keep scheduling until the scroller finishes.
     */
    public void stopFling() {
        // Stop the scrolling.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            handler.removeCallbacks(flingRunnable);
            mapView.setScrolling(false);
        }
    }

    /**
     * Handles two pointers (pinch, rotate, tilt, two-finger tap) in one branch; otherwise it
     * clears pinch state and, for one pointer, runs the double-tap slide zoom. ACTION_DOWN re-arms
     * the scroll, rotation and pinch gates, so every new gesture must pass them again.
     */
    public void handleTouch(MotionEvent event) {

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scrollPending = true;
            zoomPending = true;
            pinchPending = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            scrollPending = false;
            zoomPending = false;
            pinchPending = false;
        }

        // A single finger down schedules a long press; lifting or cancelling removes it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            longPressFired = false;
        }
        // Any earlier runnable is removed first, so at most one long press is scheduled.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            if (currentPending != null) {
                mapView.removeCallbacks(currentPending);
                currentPending = null;
            }
            currentPending = new LongPressRunnable(event.getX(), event.getY());
            mapView.postDelayed(currentPending, longPressDelay);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (currentPending != null) {
                mapView.removeCallbacks(currentPending);
                currentPending = null;
            }
        }

        // A second finger cancels a double-tap slide and the pending long press.
        if (event.getPointerCount() == 2) {
            doubleTapZoomActive = false;
            doubleTapZoomStarted = false;
            if (currentPending != null) {
                mapView.removeCallbacks(currentPending);
                currentPending = null;
            }
            float x0 = event.getX(0);
            float y0 = event.getY(0);
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {

                // Fingers at (100,300) and (300,300) give focus (200,300) and a span of 200.
                focusX = 0.5f * (x1 + x0);
                focusY = 0.5f * (y1 + y0);
                float dx = x1 - x0;
                float dy = y1 - y0;
                lastSpan = (float)Math.sqrt(dx * dx + dy * dy);
                initialSpan = lastSpan;
                lastFocusX = focusX;
                lastFocusY = focusY;
                pointerGestureStarted = true;
                
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE &&
                    pointerGestureStarted) {

                float newFocusX = 0.5f * (x1 + x0);
                float span = (float)Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
                // A span change beyond scrollThreshold either way (100 px by default) marks a
                // zoom, which later rules out tilt.
                if (initialSpan - span > scrollThreshold || initialSpan - span < -scrollThreshold) {
                    zoomOrTiltStarted = true;

                }
                float newFocusY = 0.5f * (event.getY(0) + event.getY(1));

                if (rotating) {

                    // Tilt mode: vertical movement of both fingers changes the tilt.
                    double m = focusY - newFocusY;
                    // The focus must move more than 5 px vertically; every 5 px is one tilt unit,
                    // so fingers moving up 15 px pass 3.0.
                    if (m > 5.0 || m < -5.0) {
                        mapView.adjustTilt( (float)(m / 5.0) );
                        mapView.updateCameraPosition(
                            0.0f, 0.0f, 0.0, mapView.getViewportWidth() / 2, mapView.getViewportHeight() / 2
                        );
                        gestureMoved = true;
                        // The focus advances only when tilt is applied, so moves under 5 px add up
                        // across events.
                        focusX = newFocusX;
                        focusY = newFocusY;
                    }
                } else {

                    if (mapView.getUiSettings().isRotateGesturesEnabled()) {
                        float dx = x1 - x0;
                        float dy = event.getY(1) - event.getY(0);
                        float pointerAngle = (float)Math.atan2(dy, dx);



                        // Skips the first sample after the fingers land, when there is no previous
                        // angle yet.
                        if (lastPointerDx != 0 && lastPointerDy != 0) {
                            // 57.29578 is the number of degrees per radian.
                            rotationAngle = AngleMath.accumulateRotation(pointerAngle, lastPointerAngle, 57.29578f, rotationAngle);
                        }
                        lastPointerDx = dx;
                        lastPointerDy = dy;
                        lastPointerAngle = pointerAngle;
                    }
                    
                    // Ratio to the last applied span: 220 over 200 gives 1.1.
                    double x = (span / lastSpan);
                    if (mapView.getUiSettings().isZoomGesturesEnabled()) {
                        zoomScale = x;
                    }
                    float tiltX = 0;
                    float tiltY = 0;
                    if (mapView.getUiSettings().isTiltGesturesEnabled()) {
                        // Drift from the pinch start; a horizontal drift of tiltThreshold or more
                        // commits the gesture to zoom or rotate.
                        tiltX = lastFocusX - newFocusX;
                        tiltY = lastFocusY - newFocusY;
                        if (tiltX >= tiltThreshold || tiltX <= -tiltThreshold) {
                            zoomOrTiltStarted = true;
                        }
                    }

                    // Commits only if the scale differs from 1 by about 1% or the rotation exceeds
                    // 1 either way; otherwise lastSpan stays put, so small span changes add up.
                    if (zoomScale > 1.0099999904632568f || zoomScale < 0.9900000095367432f || rotationAngle > 1 || rotationAngle < -1) {
                        // Rotation is held back until the accumulated amount reaches
                        // zoomThreshold; the step that reaches it does not rotate either.
                        if (zoomPending) {
                            zoomAccumulator += rotationAngle;
                            if (Math.abs(zoomAccumulator) >= zoomThreshold) {
                                zoomAccumulator = 0;
                                zoomPending = false;
                            }
                        } else {
                            mapView.rotateBy(rotationAngle);
                        }

                        // While the span stays within zoomTolerance of initialSpan, the scale is
                        // set to 0, the value scroll and fling also pass, so only rotation
                        // applies; after the span crosses the tolerance once, zoom follows freely.
                        if (mapView.getUiSettings().isZoomGesturesEnabled() && pinchPending) {
                            double y = span / initialSpan;
                            if (zoomTolerance + 1.0f <= y || 1.0f - zoomTolerance >= y) {
                                pinchPending = false;
                            } else {
                                zoomScale = 0;
                            }
                        }

                        // The focus point is passed relative to the content area by removing the
                        // view padding.
                        mapView.updateCameraPosition(
                            0.0f, 0.0f, zoomScale, (int)newFocusX - mapView.getPaddingLeft(), (int)newFocusY - mapView.getPaddingTop()
                        );
                        gestureMoved = true;
                        lastSpan = span;
                        focusX = newFocusX;
                        focusY = newFocusY;
                        rotationAngle = 0;
                        zoomScale = 0;
                    }

                    // Tilt starts only if no zoom was committed, horizontal drift stays under
                    // tiltThreshold and vertical drift passes scrollThreshold; with the defaults,
                    // both fingers moving up 120 px together enters tilt mode.
                    if (!zoomOrTiltStarted && tiltX < tiltThreshold && tiltX > -tiltThreshold &&
                            (tiltY > scrollThreshold || tiltY < -scrollThreshold)) {
                        rotating = true;
                        focusX = newFocusX;
                        focusY = newFocusY;
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                // Reset all values
                lastSpan = 0;
                focusY = 0;
                focusX = 0;
                lastFocusY = 0;
                lastFocusX = 0;
                lastPointerAngle = 0;
                lastPointerDy = 0;
                lastPointerDx = 0;
                zoomOrTiltStarted = false;
                rotating = false;
                // A two-finger tap that moved nothing zooms out by the configured step.
                if (mapView.getUiSettings().isZoomGesturesEnabled() && !gestureMoved) {
                    mapView.moveCamera(CameraUpdateFactory.zoomBy( -mapView.getUiSettings().getZoomOut2FingerTap() ));
                }
                gestureMoved = false;
                pointerGestureStarted = false;
            }
        } else {
            // Reset pinch information
            lastSpan = 0;
            focusY = 0;
            focusX = 0;
            lastFocusY = 0;
            lastPointerAngle = 0;
            lastPointerDy = 0;
            lastPointerDx = 0;
            zoomOrTiltStarted = false;
            rotating = false;
            gestureMoved = false;
            pointerGestureStarted = false;
            
            if (event.getPointerCount() == 1) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A double tap released without sliding zooms in around the tap point.
                    if (mapView.getUiSettings().isZoomGesturesEnabled() && doubleTapZoomActive && !doubleTapZoomStarted) {
                        Point point = new Point(
                            doubleTapPoint.x - mapView.getPaddingLeft(),        doubleTapPoint.y - mapView.getPaddingTop()
                        );
                        mapView.moveCamera(CameraUpdateFactory.zoomBy( mapView.getUiSettings().getZoomInDoubleTap(), point ));
                    }
                    doubleTapZoomActive = false;
                    doubleTapZoomStarted = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    if (mapView.getUiSettings().isZoomGesturesEnabled() && doubleTapZoomActive) {
                        // The drag needed per zoom unit is getZoomDoubleTapSlide times 200 px;
                        // with 1, a 30 px drag down gives 0.15 and applies, while 15 px gives
                        // 0.075 and waits.
                        double m = mapView.getUiSettings().getZoomDoubleTapSlide() * 200;
                        float dy = event.getY();
                        double zoom = (dy - doubleTapY) / m;
                        if (zoom > 0.1f || zoom < -0.1f) {
                            Point point = new Point(
                                doubleTapPoint.x - mapView.getPaddingLeft(),    doubleTapPoint.y - mapView.getPaddingTop()
                            );
                            mapView.moveCamera(CameraUpdateFactory.zoomBy( zoom, point ));
                            // The base moves only when a step applies, so small drags add up.
                            doubleTapY = dy;
                            doubleTapZoomStarted = true;
                        }
                    }
                }
            }
        }
    }

    public MapGestureHandler(MapView mapView) {
        this.mapView = mapView;
        this.scroller = new Scroller(mapView.getContext(), new DecelerateInterpolator());
    }

    /**
     * Arms the double-tap slide; the zoom itself is applied in handleTouch on the following move
     * or release.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        doubleTapZoomActive = true;
        doubleTapY = event.getY();
        doubleTapPoint.x = (int)event.getX();
        doubleTapPoint.y = (int)event.getY();
        return true;        
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    /**
     * Touching the map halts any running fling.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        stopFling();        
        return true;
    }

    /**
     * Cancels the long press, then starts the scroller at the release point with the velocity
     * scaled by the fling speed setting and clamped to the configured area; flingRunnable applies
     * the motion.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (currentPending != null) {
            mapView.removeCallbacks(currentPending);
            currentPending = null;
        }
        if (mapView.getUiSettings().isScrollGesturesEnabled()) {
            flingX = (int)e2.getX();
            flingY = (int)e2.getY();
            float fs = mapView.getUiSettings().getFlingSpeed();
            Point  flingAreaMin = mapView.getUiSettings().getFlingAreaMin();
            Point  flingAreaMax = mapView.getUiSettings().getFlingAreaMax();
            scroller.fling(
                (int)e2.getX(), (int)e2.getY(), (int) (velocityX * fs), (int) (velocityY * fs), flingAreaMin.x, flingAreaMax.x, flingAreaMin.y,
                flingAreaMax.y);
            mapView.setScrolling(true);
            this.handler.post(this.flingRunnable);
        }
        return true;
    }

    /**
     * Ignored in tilt mode. Before a gesture has moved anything, distances add up until either
     * axis reaches scrollSlop (15 px by default); the crossing event's own distance then applies,
     * but the amount added up before it is dropped.
     */
    @Override
    public boolean onScroll(MotionEvent originalEvent, MotionEvent event, float distanceX, float distanceY) {
        if (currentPending != null) {
            mapView.removeCallbacks(currentPending);
            currentPending = null;
        }
        if (!rotating && mapView.getUiSettings().isScrollGesturesEnabled() &&
                (distanceX != 0 || distanceY != 0)) {
            if (scrollPending && !gestureMoved) {
                scrollAccumX += distanceX;
                scrollAccumY += distanceY;
                if (Math.abs(scrollAccumX) >= scrollSlop
                        || Math.abs(scrollAccumY) >= scrollSlop) {
                    scrollAccumX = 0;
                    scrollAccumY = 0;
                    scrollPending = false;
                } else {
                    distanceX = 0;
                    distanceY = 0;
                }
            }

            if (distanceX != 0 || distanceY != 0) {
                mapView.markDragged();
                mapView.updateCameraPosition(
                    distanceX, distanceY, 0, mapView.getViewportWidth() / 2,
                    mapView.getViewportHeight() / 2
                );
                gestureMoved = true;
            }
        }
        return true;
    }

    /**
     * A tap that ends a fired long press is not reported as a click.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent _event) {

        if (longPressFired) {
            return true;
        }
        mapView.handleMapClick(_event);
        
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent _event) {
        return true;
    }


    /**
     * Pans by the previous position minus the current one, so a move from 400 to 380 gives 20,
     * then re-posts itself every 5 ms until the scroller finishes.
     */
    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            int dx = flingX - x;
            int dy = flingY - y;
            if (dx != 0 || dy != 0) {
                mapView.updateCameraPosition( dx, dy, 0, mapView.getViewportWidth() / 2,
                    mapView.getViewportHeight() / 2);
            }
            flingX = x;
            flingY = y;
            if (!scroller.isFinished()) {
                handler.postDelayed(this, 5);
            } else {
                mapView.setScrolling(false);
            }
        }
    };
    
    /**
     * Reports a long click at the down position unless a double tap began meanwhile.
     */
    public final class LongPressRunnable implements Runnable {
        float posX;
        float posY;

        public LongPressRunnable(float _x, float _y) {
            posX = _x;
            posY = _y;
        }

        @Override
        public void run() {
            if (doubleTapZoomActive) {
                return;
            }
            mapView.handleMapLongClick(posX, posY);
            longPressFired = true;
        }
    }

    /**
     * Rotation amount that must add up before a two-finger gesture starts turning the map.
     */
    public void setZoomThreshold(float _t) {
        zoomThreshold = _t;
    }
    public float getZoomThreshold() {
        return zoomThreshold;
    }
    public float getTiltThreshold() {
        return tiltThreshold;
    }
    public float getScrollThreshold() {
        return scrollThreshold;
    }
    public float getZoomTolerance() {
        return zoomTolerance;
    }
    public float getScrollSlop() {
        return scrollSlop;
    }

    public void setScrollSlop(float slop) {
        scrollSlop = slop;
    }
    
}
