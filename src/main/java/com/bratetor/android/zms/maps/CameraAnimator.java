/*
 * Runs timed camera animations for a MapView. animate reads a CameraUpdate and records the start
 * camera and the goal values. It then schedules frameTask on a Timer with a 1 ms period to count
 * frameCount, and posts a step runnable to the Handler. Each step calls stepFrame, which sets
 * progress = frameCount / durationFrames, interpolates target, zoom, bearing and tilt, applies
 * them to the map, and reposts the step every 17 ms until progress reaches 1. The step then forces
 * the final values, cancels the timer and posts onFinish. stop clears animating so pending steps
 * return early, and posts onCancel. The static accessors let CameraPositionStep and
 * CameraScreenPointStep share this state.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Point;
import android.os.Handler;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LatLng;

import java.util.Timer;
import java.util.TimerTask;

final class CameraAnimator {
   /**
    * Built with no Looper argument, so it posts to the looper of the thread that creates the
    * animator, and every frame step runs there.
    */
   private final Handler handler;
   private final MapView mapView;
   /**
    * Screen point passed to updateCameraPosition on every frame. It is the viewport centre for
    * most animations, and for a zoom around a point it is the projected focus point, refreshed
    * each frame.
    */
   private Point pivot;
   /**
    * Null means the camera target is not interpolated, so each frame keeps the map's current
    * target.
    */
   private LatLng targetLatLng;
   private double targetZoom;
   /**
    * startTilt and startBearing hold the tilt and bearing to end on; stepFrame moves from
    * startPosition's values towards them. Paths that copy them from the current camera get a zero
    * delta and leave both alone.
    */
   private float startTilt;
   private float startBearing;
   private CameraPosition startPosition;
   private LatLng screenLatLng;
   /**
    * Length of the animation in frameCount ticks; zero or less makes the first frame the final
    * one.
    */
   private int durationFrames;
   /**
    * Selects the three-phase zoom curve in stepFrame.
    */
   private boolean zoomingOut;
   /**
    * Written by frameTask on the Timer thread and read by stepFrame on the handler thread.
    * Progress comes from this count, so the 17 ms step rate does not change how long an animation
    * lasts.
    */
   private int frameCount;
   /**
    * Zoom held between 40 % and 60 % progress when zoomingOut is set.
    */
   private double midZoom;
   private TimerTask frameTask;
   private boolean animating;
   private Timer timer;
   private ZDCMap.CancelableCallback callback;

   public CameraAnimator(MapView mapView) {
      this.handler = new Handler();
      this.pivot = new Point();
      this.targetLatLng = null;
      this.targetZoom = 0.0D;
      this.startTilt = 0.0F;
      this.startBearing = 0.0F;
      this.screenLatLng = null;
      this.zoomingOut = false;
      this.midZoom = 2.0D;
      // Only counts ticks; it never touches the camera itself.
      this.frameTask = new TimerTask() {
         public final void run() {
            CameraAnimator.this.frameCount++;
         }
      };
      this.animating = false;
      this.callback = null;
      this.mapView = mapView;
      this.timer = new Timer();
   }

   /**
    * Static accessors give CameraPositionStep and CameraScreenPointStep access to the private
    * animation state.
    */
   public static boolean isAnimating(CameraAnimator animator) {
      return animator.animating;
   }

   public static void incrementFrameCount(CameraAnimator animator) {
      animator.frameCount++;
   }

   public static boolean advanceFrame(CameraAnimator animator, Runnable next) {
      return animator.stepFrame(next);
   }

   public static void setPivot(CameraAnimator animator, Point pivot) {
      animator.pivot = pivot;
   }

   public static void markStopped(CameraAnimator animator) {
      animator.animating = false;
   }

   public static double getTargetZoom(CameraAnimator animator) {
      return animator.targetZoom;
   }

   public static LatLng getTargetLatLng(CameraAnimator animator) {
      return animator.targetLatLng;
   }

   public static MapView getMapView(CameraAnimator animator) {
      return animator.mapView;
   }

   public static Point getPivot(CameraAnimator animator) {
      return animator.pivot;
   }

   public static Timer getTimer(CameraAnimator animator) {
      return animator.timer;
   }

   public static ZDCMap.CancelableCallback getCallback(CameraAnimator animator) {
      return animator.callback;
   }

   public static void clearCallback(CameraAnimator animator) {
      animator.callback = null;
   }

   public static LatLng getScreenLatLng(CameraAnimator animator) {
      return animator.screenLatLng;
   }

   /**
    * Does nothing unless an animation is running. Clearing animating makes the next posted step
    * return at once, so the camera stays where the last frame left it. Nulling callback means the
    * callback is reported only once.
    */
   public final void stop() {
      if (this.animating) {
         this.animating = false;
         this.timer.cancel();
         if (this.callback != null) {
            CameraAnimator.CancelCallbackTask cancelTask = new CameraAnimator.CancelCallbackTask(this.callback);
            this.mapView.post(cancelTask);
            this.callback = null;
         }
      }

   }

   /**
    * Stores duration and callback, then picks the start path from the ordinal of update.getProc().
    * Each path records the start state, starts the tick timer, sets animating and posts a first
    * step.
    */
   public final void animate(CameraUpdate update, int duration, ZDCMap.CancelableCallback callback) {
      this.durationFrames = duration;
      this.callback = callback;
      // cases follow the declaration order of CameraUpdate.Proc
      switch(update.getProc().ordinal()) {
      case 0:
         this.animateToPosition(update.getCameraPosition());
         break;
      case 1:
         this.animateToLatLng(update.getLatLng());
         break;
      case 2:
      case 3:
         CameraPosition boundsPosition;
         if (update.getProc() == CameraUpdate.Proc.LatLngBounds) {
            // Bounds updates ask JniBridge for a camera that fits the bounds, using padding for
            // LatLngBounds or an explicit width and height for the other kind.
            boundsPosition = JniBridge.setPositionBounds(this.mapView.getViewId(), update.getLatLngBounds(), update.getPadding());
         } else {
            boundsPosition = JniBridge.setPositionBoundsWH(this.mapView.getViewId(), update.getLatLngBounds(), update.getWidth(), update.getHeight());
         }

         // The current camera is first sent back through JniBridge.setPosition with the viewport
         // centre as its last two arguments, and the result is applied, so interpolation starts
         // from that position.
         CameraPosition current = this.mapView.getCameraPosition();
         CameraPosition centered = JniBridge.setPosition(this.mapView.getViewId(), current.target.latitude, current.target.longitude, current.zoom, 0.0F, 0.0F, current.bearing, current.tilt, this.mapView.getViewportWidth() / 2, this.mapView.getViewportHeight() / 2);
         this.mapView.setCameraPosition(centered);
         this.animateToPosition(boundsPosition);
         break;
      case 4:
         // Target plus zoom: set up like animateToLatLng but with a clamped zoom target. It is
         // stepped by CameraPositionStep, which ends on both target and zoom.
         LatLng zoomTarget = update.getLatLng();
         double zoomValue = update.getZoom();
         this.targetLatLng = zoomTarget;
         this.targetZoom = this.clampZoom(zoomValue);
         this.startTilt = this.mapView.getCameraPosition().tilt;
         this.startBearing = this.mapView.getCameraPosition().bearing;
         this.startPosition = this.mapView.getCameraPosition();
         this.pivot.set((int)((double)this.mapView.getViewportWidth() * 0.5D), (int)((double)this.mapView.getViewportHeight() * 0.5D));
         this.midZoom = this.findZoomWithinDistance(this.mapView.getCameraPosition().target, this.targetLatLng, this.mapView.getCameraPosition().zoom, (double)this.mapView.getMinZoom());
         // The zoom-out phase is used only when the search lowered the zoom and the result is
         // below the target zoom. Example: start zoom 15, target 16 and midZoom 10 set zoomingOut
         // with midZoom 10. If midZoom equals the start zoom, the camera just pans.
         if (Math.abs(this.midZoom - (double)this.mapView.getCameraPosition().zoom) > 1.0E-10D && this.midZoom < this.targetZoom) {
            this.zoomingOut = true;
            if (this.startPosition.zoom < this.midZoom) {
               this.midZoom = (double)this.startPosition.zoom;
            }
         }

         this.frameCount = 0;
         // A 1 ms period tick counts frames, while the posted step runs at once and then every 17
         // ms.
         this.timer.schedule(this.frameTask, 0L, 1L);
         this.animating = true;
         this.handler.post(new CameraPositionStep(this));
         break;
      case 5:
         // Scroll: the new target is whatever lies under the viewport centre shifted by the scroll
         // offset. Example: a 1080 by 1920 viewport with scroll (100, -50) samples screen point
         // (640, 910).
         String scrollViewId = this.mapView.getViewId();
         int viewportWidth = this.mapView.getViewportWidth();
         LatLng scrolledTarget = JniBridge.screen2LatLng(scrollViewId, (float)(viewportWidth / 2) + update.getScrollX(), (float)(this.mapView.getViewportHeight() / 2) + update.getScrollY());
         this.animateToLatLng(scrolledTarget);
         break;
      case 6:
         // Zoom by a delta. Without a point the zoom pivots on the viewport centre. With a point,
         // the geographic point under it is stored in screenLatLng so CameraScreenPointStep can
         // keep it under the pivot. Example: zoom 12 and delta 1.5 aim for 13.5 before clamping.
         if (update.getPoint() == null) {
            this.animateToZoom(update.getZoomDelta() + this.mapView.getCameraPosition().zoom);
         } else {
            double newZoom = update.getZoomDelta() + this.mapView.getCameraPosition().zoom;
            Point focusPoint = update.getPoint();
            // A null target keeps the camera centre from being interpolated, so any shift comes
            // only from the moving pivot.
            this.targetLatLng = null;
            this.targetZoom = this.clampZoom(newZoom);
            this.startTilt = this.mapView.getCameraPosition().tilt;
            this.startBearing = this.mapView.getCameraPosition().bearing;
            this.startPosition = this.mapView.getCameraPosition();
            this.screenLatLng = JniBridge.screen2LatLng(this.mapView.getViewId(), (float)focusPoint.x, (float)focusPoint.y);
            this.frameCount = 0;
            this.timer.schedule(this.frameTask, 0L, 1L);
            this.animating = true;
            this.handler.post(new CameraScreenPointStep(this));
         }
         break;
      case 7:
         // Absolute zoom, clamped inside animateToZoom.
         this.animateToZoom((double)update.getZoom());
         break;
      default:
         break;
      }

   }

   /**
    * Tilt and bearing here come from the requested position, so unlike the other paths this one
    * also rotates and tilts the camera.
    */
   private void animateToPosition(CameraPosition position) {
      this.targetLatLng = position.target;
      this.targetZoom = this.clampZoom(position.zoom);
      this.startTilt = position.tilt;
      this.startBearing = position.bearing;
      this.startPosition = this.mapView.getCameraPosition();
      this.pivot.set((int)((double)this.mapView.getViewportWidth() * 0.5D), (int)((double)this.mapView.getViewportHeight() * 0.5D));
      this.midZoom = this.findZoomWithinDistance(this.mapView.getCameraPosition().target, this.targetLatLng, this.mapView.getCameraPosition().zoom, (double)this.mapView.getMinZoom());
      if (Math.abs(this.midZoom - (double)this.mapView.getCameraPosition().zoom) > 1.0E-10D && this.midZoom < this.targetZoom) {
         this.zoomingOut = true;
         if (this.startPosition.zoom < this.midZoom) {
            this.midZoom = (double)this.startPosition.zoom;
         }
      }

      this.frameCount = 0;
      this.timer.schedule(this.frameTask, 0L, 1L);
      this.animating = true;
      // The step passes itself to stepFrame as the runnable to repost, so one object carries the
      // whole animation.
      this.handler.post(new Runnable() {
         public final void run() {
            if (!CameraAnimator.this.animating) {
               return;
            }

            boolean rescheduled;
            if (CameraAnimator.this.stepFrame(this)) {
               rescheduled = true;
            } else {
               // Once stepFrame reports progress 1, the target and clamped zoom are forced
               // exactly. The timer is then cancelled so frameCount stops advancing.
               CameraAnimator.this.mapView.setCameraPosition(CameraPosition.builder(CameraAnimator.this.mapView.getCameraPosition()).target(CameraAnimator.this.targetLatLng).zoom(CameraAnimator.this.targetZoom).build());
               CameraAnimator.this.mapView.updateCameraPosition(0.0F, 0.0F, 0.0D, CameraAnimator.this.pivot.x, CameraAnimator.this.pivot.y);
               CameraAnimator.this.animating = false;
               CameraAnimator.this.timer.cancel();
               rescheduled = false;
            }

            // The callback is posted to the MapView rather than called inside the step, and
            // cleared so it fires once.
            if (!rescheduled && CameraAnimator.this.callback != null) {
               CameraAnimator.FinishCallbackTask finishTask = new CameraAnimator.FinishCallbackTask(CameraAnimator.this.callback);
               CameraAnimator.this.mapView.post(finishTask);
               CameraAnimator.this.callback = null;
            }

         }
      });
   }

   /**
    * Pan at constant zoom: targetZoom is the current zoom. The only zoom change is the dip to
    * midZoom and back, when the two points are too far apart by calcDistance at the current zoom.
    */
   private void animateToLatLng(LatLng target) {
      this.targetLatLng = target;
      this.targetZoom = (double)this.mapView.getCameraPosition().zoom;
      this.startTilt = this.mapView.getCameraPosition().tilt;
      this.startBearing = this.mapView.getCameraPosition().bearing;
      this.startPosition = this.mapView.getCameraPosition();
      this.pivot.set((int)((double)this.mapView.getViewportWidth() * 0.5D), (int)((double)this.mapView.getViewportHeight() * 0.5D));
      this.midZoom = this.findZoomWithinDistance(this.mapView.getCameraPosition().target, this.targetLatLng, this.mapView.getCameraPosition().zoom, (double)this.mapView.getMinZoom());
      if (Math.abs(this.midZoom - (double)this.mapView.getCameraPosition().zoom) > 1.0E-10D && this.midZoom < this.targetZoom) {
         this.zoomingOut = true;
         if (this.startPosition.zoom < this.midZoom) {
            this.midZoom = (double)this.startPosition.zoom;
         }
      }

      this.frameCount = 0;
      this.timer.schedule(this.frameTask, 0L, 1L);
      this.animating = true;
      this.handler.post(new Runnable() {
         public final void run() {
            if (!CameraAnimator.this.animating) {
               return;
            }

            boolean rescheduled;
            if (CameraAnimator.this.stepFrame(this)) {
               rescheduled = true;
            } else {
               // Only the target is forced; zoom keeps the last frame's value.
               CameraAnimator.this.mapView.setCameraPosition(CameraPosition.builder(CameraAnimator.this.mapView.getCameraPosition()).target(CameraAnimator.this.targetLatLng).build());
               CameraAnimator.this.mapView.updateCameraPosition(0.0F, 0.0F, 0.0D, CameraAnimator.this.pivot.x, CameraAnimator.this.pivot.y);
               CameraAnimator.this.animating = false;
               CameraAnimator.this.timer.cancel();
               rescheduled = false;
            }

            if (!rescheduled && CameraAnimator.this.callback != null) {
               CameraAnimator.FinishCallbackTask finishTask = new CameraAnimator.FinishCallbackTask(CameraAnimator.this.callback);
               CameraAnimator.this.mapView.post(finishTask);
               CameraAnimator.this.callback = null;
            }

         }
      });
   }

   /**
    * Pure zoom around the viewport centre: no target, no zoom-out search, and zero tilt and
    * bearing deltas.
    */
   private void animateToZoom(double zoom) {
      this.targetLatLng = null;
      this.targetZoom = this.clampZoom(zoom);
      this.startTilt = this.mapView.getCameraPosition().tilt;
      this.startBearing = this.mapView.getCameraPosition().bearing;
      this.startPosition = this.mapView.getCameraPosition();
      this.pivot.set((int)((double)this.mapView.getViewportWidth() * 0.5D), (int)((double)this.mapView.getViewportHeight() * 0.5D));
      this.frameCount = 0;
      this.timer.schedule(this.frameTask, 0L, 1L);
      this.animating = true;
      this.handler.post(new Runnable() {
         public final void run() {
            if (!CameraAnimator.this.animating) {
               return;
            }

            boolean rescheduled;
            if (CameraAnimator.this.stepFrame(this)) {
               rescheduled = true;
            } else {
               // Only the zoom is forced at the end.
               CameraAnimator.this.mapView.setCameraPosition(CameraPosition.builder(CameraAnimator.this.mapView.getCameraPosition()).zoom(CameraAnimator.this.targetZoom).build());
               CameraAnimator.this.mapView.updateCameraPosition(0.0F, 0.0F, 0.0D, CameraAnimator.this.pivot.x, CameraAnimator.this.pivot.y);
               CameraAnimator.this.animating = false;
               CameraAnimator.this.timer.cancel();
               rescheduled = false;
            }

            if (!rescheduled && CameraAnimator.this.callback != null) {
               CameraAnimator.FinishCallbackTask finishTask = new CameraAnimator.FinishCallbackTask(CameraAnimator.this.callback);
               CameraAnimator.this.mapView.post(finishTask);
               CameraAnimator.this.callback = null;
            }

         }
      });
   }

   // Steps down from the given zoom until calcDistance between both points drops below 2,
   // landing once on the minimum zoom before stopping.
   private double findZoomWithinDistance(LatLng from, LatLng to, double zoom, double minZoom) {
      // A start zoom below minZoom is returned unchanged without measuring. Example: start 5.5 and
      // min 3, with the distance never under 2. The loop tries 5.5, 4.5 and 3.5, then 2.5 is
      // raised to 3. Zoom 3 also fails, so the loop steps to 2 and exits, returning 2.
      boolean clampPending = true;

      while (zoom >= minZoom && !(JniBridge.calcDistance(this.mapView.getViewId(), from, to, zoom, zoom) < 2.0D)) {
         zoom -= 1.0D;
         if (zoom <= minZoom && clampPending) {
            clampPending = false;
            zoom = minZoom;
         }
      }

      return zoom;
   }

   /**
    * Computes one frame from the elapsed tick count and applies it. It reposts next unless this
    * was the last frame, and returns true while more frames are due.
    */
   private boolean stepFrame(Runnable next) {
      CameraPosition.Builder builder = CameraPosition.builder();
      float progress;
      if (this.durationFrames > 0) {
         // Example: durationFrames 300 and frameCount 150 give progress 0.5; any count above 300
         // clamps to 1.
         progress = (float)this.frameCount / (float)this.durationFrames;
         if (progress > 1.0F) {
            progress = 1.0F;
         }
      } else {
         progress = 1.0F;
      }

      if (this.targetLatLng == null) {
         builder.target(this.mapView.getCameraPosition().target);
      } else {
         // Linear interpolation of latitude and longitude from the start target. Example: latitude
         // 35.0 to 36.0 at progress 0.25 gives 35.25.
         double latDelta = this.targetLatLng.latitude - this.startPosition.target.latitude;
         double lngDelta = this.targetLatLng.longitude - this.startPosition.target.longitude;
         double latitude = this.startPosition.target.latitude + latDelta * (double)progress;
         double longitude = this.startPosition.target.longitude + lngDelta * (double)progress;
         builder.target(new LatLng(latitude, longitude));
      }

      double zoom;
      if (this.zoomingOut) {
         // zoom out to midZoom during the first 40%, hold, then zoom in to the target in the last 40%
         zoom = this.targetZoom;
         // Example with start 15, midZoom 10 and target 15: progress 0.2 gives 12.5 on the way out
         // and 0.8 gives 12.5 on the way back. Progress 1 matches no branch, so the frame lands on
         // targetZoom.
         if (progress < 0.4F) {
            zoom = this.lerp((double)this.startPosition.zoom, this.midZoom, (double)(progress / 0.4F));
         } else if (progress > 0.4F && progress < 0.6F) {
            zoom = this.midZoom;
         } else if (progress > 0.6F && (double)progress < 1.0D) {
            zoom = this.lerp(this.midZoom, zoom, (double)((progress - 0.6F) / 0.4F));
         }

         builder.zoom(zoom);
      } else if (this.targetZoom - (double)this.startPosition.zoom == 0.0D) {
         builder.zoom(this.mapView.getCameraPosition().zoom);
      } else {
         builder.zoom(this.lerp((double)this.startPosition.zoom, this.targetZoom, (double)progress));
      }

      // The delta and its 360-degree complement are compared. Example: start bearing 10 and wanted
      // 350 give delta 340 and wrapped -20, so the camera turns 20 degrees back through north. 350
      // to 20 gives -330 and wrapped 30.
      float bearingDelta = this.startBearing - this.startPosition.bearing;
      if (bearingDelta == 0.0F) {
         builder.bearing(this.mapView.getCameraPosition().bearing);
      } else {
         float wrappedDelta;
         if (bearingDelta > 0.0F) {
            wrappedDelta = -(360.0F - bearingDelta);
         } else {
            wrappedDelta = bearingDelta + 360.0F;
         }

         // rotate the shorter way round
         float bearingStep = (Math.abs(wrappedDelta) < Math.abs(bearingDelta) ? wrappedDelta : bearingDelta) * progress;
         builder.bearing(this.startPosition.bearing + bearingStep);
      }

      float tiltDelta;
      // Tilt interpolates linearly; an unchanged tilt keeps the map's live value.
      if (this.startTilt - this.startPosition.tilt == 0.0F) {
         builder.tilt(this.mapView.getCameraPosition().tilt);
      } else {
         tiltDelta = this.startTilt - this.startPosition.tilt;
         builder.tilt(this.startPosition.tilt + tiltDelta * progress);
      }

      // The built position is applied and then refreshed around pivot, which a point zoom moves on
      // every frame.
      this.mapView.setCameraPosition(builder.build());
      MapView view = this.mapView;
      Point pivotPoint = this.pivot;
      view.updateCameraPosition(0.0F, 0.0F, 0.0D, pivotPoint.x, pivotPoint.y);

      boolean rescheduled;
      if (progress < 1.0F) {
         // 17 ms between steps gives about 60 steps a second.
         this.handler.postDelayed(next, 17L);
         rescheduled = true;
      } else {
         rescheduled = false;
      }

      return rescheduled;
   }

   /**
    * Example: with limits 3 and 20, 22 becomes 20 and 1 becomes 3; values in range pass unchanged.
    */
   public final double clampZoom(double zoom) {
      if (zoom > (double)this.mapView.getMaxZoom()) {
         zoom = (double)this.mapView.getMaxZoom();
      } else if (zoom < (double)this.mapView.getMinZoom()) {
         zoom = (double)this.mapView.getMinZoom();
      }

      return zoom;
   }

   /**
    * fraction is not clamped; 0 returns from and 1 returns to.
    */
   private double lerp(double from, double to, double fraction) {
      return from + (to - from) * fraction;
   }

   /**
    * Posted to the MapView by stop to report cancellation; a null callback is ignored.
    */
   public final class CancelCallbackTask implements Runnable {
      ZDCMap.CancelableCallback callback = null;

      public CancelCallbackTask(ZDCMap.CancelableCallback callback) {
         this.callback = callback;
      }

      public final void run() {
         if (this.callback != null) {
            this.callback.onCancel();
         }

      }
   }

   /**
    * Posted after the last frame has been applied to report completion; a null callback is
    * ignored.
    */
   public final class FinishCallbackTask implements Runnable {
      ZDCMap.CancelableCallback callback = null;

      public FinishCallbackTask(ZDCMap.CancelableCallback callback) {
         this.callback = callback;
      }

      public final void run() {
         if (this.callback != null) {
            this.callback.onFinish();
         }

      }
   }
}
