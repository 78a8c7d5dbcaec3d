/*
 * Compass button layered over a MapView. attach builds the background and a centred needle image
 * and places the control top-right with 20 dp margins. It also installs a click handler that
 * cancels animations and turns the camera back to zero bearing and tilt. setHeading rotates only
 * the needle. The bitmap setters swap drawables, with null restoring the bundled resources, and
 * touchListener keeps its own normal and focused copies. updateLayout moves or hides the control,
 * and release drops every drawable.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetor.android.zms.maps.model.CameraPosition;

final class CompassView extends FrameLayout {
   private MapView mapView;
   private ImageView needleImage;
   private int margin;
   private UiSettings.MyLocationTouchListener touchListener;

   public CompassView(Context context) {
      super(context);
   }

   public static MapView getMapView(CompassView view) {
      return view.mapView;
   }

   /**
    * Must run before any other method, since they rely on the mapView, needleImage and
    * touchListener set here.
    */
   public final void attach(MapView mapView) {
      this.mapView = mapView;
      Resources resources = this.getResources();
      // Unit 1 is COMPLEX_UNIT_DIP, so margin is one dp in pixels. At density 3 it is 3 px, making
      // the default edge margin 60 px.
      this.margin = (int)TypedValue.applyDimension(1, 1.0F, resources.getDisplayMetrics());
      this.setBackgroundResource(R.drawable.pt1_compass_bg);
      LayoutParams params = new LayoutParams(-2, -2);
      // 53 is Gravity.TOP | Gravity.RIGHT and -2 is WRAP_CONTENT: the top-right corner, 20 dp from
      // the top and right edges.
      params.gravity = 53;
      int edgeMargin = this.margin * 20;
      params.setMargins(0, edgeMargin, edgeMargin, 0);
      this.setLayoutParams(params);
      this.needleImage = new ImageView(this.mapView.getContext());
      this.needleImage.setBackground(new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_compass_needle)));
      LayoutParams needleParams = new LayoutParams(-2, -2);
      // 17 is Gravity.CENTER, so the needle sits in the middle of the background.
      needleParams.gravity = 17;
      this.needleImage.setLayoutParams(needleParams);
      this.addView(this.needleImage);
      this.setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            // Clicks before the map is ready are ignored.
            if (CompassView.this.mapView.isMapReady()) {
               // reset the map to north-up and no tilt
               CompassView.this.mapView.cancelAnimations();
               CameraPosition position = CompassView.this.mapView.getCameraPosition();
               // Example: bearing 30 and tilt 45 become rotateBy(-30) and adjustTilt(-45), and the
               // refresh then pivots on the viewport centre.
               CompassView.this.mapView.rotateBy(-position.bearing);
               CompassView.this.mapView.adjustTilt(-position.tilt);
               CompassView.this.mapView.updateCameraPosition(0.0F, 0.0F, 0.0D, CompassView.this.mapView.getViewportWidth() / 2, CompassView.this.mapView.getViewportHeight() / 2);
            }
         }
      });
      // The listener holds its own normal and focused drawables, which the setters below replace.
      this.touchListener = new UiSettings.MyLocationTouchListener();
      this.touchListener.normalDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_compass_bg));
      this.touchListener.focusedDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_compass_bg_focus));
      this.setOnTouchListener(this.touchListener);
   }

   /**
    * A custom bitmap replaces both the shown background and the listener's normal drawable; null
    * restores pt1_compass_bg in both.
    */
   public final void setBackgroundBitmap(Bitmap bitmap) {
      Resources resources = this.mapView.getResources();
      if (bitmap != null) {
         BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
         this.touchListener.normalDrawable = drawable;
         this.setBackground(drawable);
      } else {
         this.touchListener.normalDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_compass_bg));
         this.setBackgroundResource(R.drawable.pt1_compass_bg);
      }

   }

   /**
    * Only the listener's focused drawable changes; nothing is redrawn here.
    */
   public final void setFocusBitmap(Bitmap bitmap) {
      Resources resources = this.mapView.getResources();
      if (bitmap != null) {
         BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
         this.touchListener.focusedDrawable = drawable;
      } else {
         this.touchListener.focusedDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_compass_bg_focus));
      }

   }

   public final void setHeading(float rotation) {
      this.needleImage.setRotation(rotation);
   }

   public final void setNeedleBitmap(Bitmap bitmap) {
      this.needleImage.setBackground(new BitmapDrawable(this.mapView.getResources(), bitmap));
   }

   /**
    * When hidden, only visibility changes. When shown, margins come from the argument or the
    * default top-right placement, and then the extra offsets are added.
    */
   public final void updateLayout(int gravity, Margins margins, boolean visible, int extraLeft, int extraTop, int extraRight, int extraBottom) {
      if (visible) {
         LayoutParams params = new LayoutParams(-2, -2);
         if (margins != null) {
            params.gravity = gravity;
            params.setMargins(margins.left, margins.top, margins.right, margins.bottom);
         } else {
            params.gravity = 53;
            int edgeMargin = this.margin * 20;
            params.setMargins(0, edgeMargin, edgeMargin, 0);
         }

         // centered axes only get half of the extra offset
         int appliedGravity = params.gravity;
         // 112 and 7 are the vertical and horizontal gravity masks, and 16 and 1 are their centre
         // values. Example: centred vertically with extraTop 40 and extraBottom 20 adds 20 and 10.
         if ((appliedGravity & 112) == 16) {
            extraTop /= 2;
            extraBottom /= 2;
         }

         if ((appliedGravity & 7) == 1) {
            extraLeft /= 2;
            extraRight /= 2;
         }

         params.setMargins(params.leftMargin + extraLeft, params.topMargin + extraTop, params.rightMargin + extraRight, params.bottomMargin + extraBottom);
         this.setLayoutParams(params);
         this.setVisibility(View.VISIBLE);
         this.bringToFront();
      } else {
         // INVISIBLE keeps the view's layout space.
         this.setVisibility(View.INVISIBLE);
      }

   }

   /**
    * Afterwards needleImage is null, so setHeading and setNeedleBitmap cannot be used again until
    * attach runs.
    */
   public final void release() {
      this.setBackground(null);
      this.needleImage.setImageDrawable(null);
      this.needleImage.setBackground(null);
      this.needleImage = null;
      this.touchListener.normalDrawable = null;
      this.touchListener.focusedDrawable = null;
   }
}
