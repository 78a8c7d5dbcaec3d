/*
 * Handler step for animations that move target and zoom together. Each run advances one frame
 * through advanceFrame, which reposts this step after 17 ms until progress reaches 1.
 */
package com.bratetor.android.zms.maps;

import com.bratetor.android.zms.maps.model.CameraPosition;

final class CameraPositionStep implements Runnable {
   final CameraAnimator animator;

   public CameraPositionStep(CameraAnimator animator) {
      this.animator = animator;
   }

   public final void run() {
      // Once the animation is stopped, any posted step has nothing to do.
      if (!CameraAnimator.isAnimating(this.animator)) {
         return;
      }

      boolean rescheduled;
      if (CameraAnimator.advanceFrame(this.animator, this)) {
         rescheduled = true;
      } else {
         // The final frame forces the stored target and zoom, stops the animator and its timer,
         // then posts onFinish once.
         CameraAnimator.getMapView(this.animator).setCameraPosition(CameraPosition.builder(CameraAnimator.getMapView(this.animator).getCameraPosition()).target(CameraAnimator.getTargetLatLng(this.animator)).zoom(CameraAnimator.getTargetZoom(this.animator)).build());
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
