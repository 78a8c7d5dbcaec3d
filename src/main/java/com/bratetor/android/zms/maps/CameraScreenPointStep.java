/*
 * Handler step for a zoom around a screen point. Every run projects the stored screenLatLng back
 * to screen coordinates and uses that as the pivot. It then advances a frame through advanceFrame,
 * which reposts this step until progress reaches 1.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Point;

import com.bratetor.android.zms.maps.model.CameraPosition;

final class CameraScreenPointStep implements Runnable {
   final CameraAnimator animator;

   public CameraScreenPointStep(CameraAnimator animator) {
      this.animator = animator;
   }

   public final void run() {
      if (!CameraAnimator.isAnimating(this.animator)) {
         return;
      }

      // keep the zoom focus on the same geographic point
      CameraAnimator owner = this.animator;
      MapView mapView = CameraAnimator.getMapView(owner);
      String viewId = mapView.getViewId();
      // The projection uses the camera left by the previous frame, so the pivot is recomputed
      // before each new frame is applied.
      Point screenPoint = JniBridge.LatLng2Screen(viewId, CameraAnimator.getScreenLatLng(this.animator).latitude, CameraAnimator.getScreenLatLng(this.animator).longitude);
      CameraAnimator.setPivot(owner, screenPoint);
      boolean rescheduled;
      if (CameraAnimator.advanceFrame(this.animator, this)) {
         rescheduled = true;
      } else {
         // Only zoom is forced at the end, around the last computed pivot. Then the animator and
         // timer stop and onFinish is posted once.
         CameraAnimator.getMapView(this.animator).setCameraPosition(CameraPosition.builder(CameraAnimator.getMapView(this.animator).getCameraPosition()).zoom(CameraAnimator.getTargetZoom(this.animator)).build());
         CameraAnimator.getMapView(this.animator).updateCameraPosition(0.0F, 0.0F, 0.0D, CameraAnimator.getPivot(this.animator).x, CameraAnimator.getPivot(this.animator).y);
         CameraAnimator.markStopped(this.animator);
         CameraAnimator.getTimer(this.animator).cancel();
         rescheduled = false;
      }

      if (!rescheduled && CameraAnimator.getCallback(this.animator) != null) {
         CameraAnimator.FinishCallbackTask finishTask = this.animator.new FinishCallbackTask(CameraAnimator.getCallback(this.animator));
         CameraAnimator.getMapView(this.animator).post(finishTask);
         CameraAnimator.clearCallback(this.animator);
      }

   }
}
