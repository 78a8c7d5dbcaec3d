/*
 * Builds and manages the on-screen controls drawn over a MapView: zoom buttons, compass,
 * my-location button, scale bar, indoor level picker and a center marker, plus gesture flags and
 * fling and zoom tuning values. The constructor creates every control hidden, addChildViews
 * attaches them to the map, and layoutControls places each one from its gravity, its margins, its
 * enabled flag and the shared insets mLeft, mTop, mRight and mBottom. Setters store a value and
 * usually call layoutControls again, which does nothing until the map reports it is loaded.
 * changeUiType swaps all control images between three built-in image sets. saveState and
 * restoreState round-trip the settings through a Bundle under matching keys.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bratetor.android.zms.maps.model.LatLng;

public final class UiSettings {
    //region Nested Classes
    public static final class MyLocationTouchListener implements View.OnTouchListener {

        /**
         * Backgrounds the touch listener swaps between; changeUiType and the image setters replace
         * them, so the next touch picks up the new images.
         */
        public BitmapDrawable normalDrawable, focusedDrawable;

        /**
         * Gives press feedback only: the focused image on ACTION_DOWN and the normal image on up,
         * cancel, or a move that leaves the button's visible rectangle.
         */
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {

            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                view.setBackground(this.focusedDrawable);
            } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP || motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                view.setBackground(this.normalDrawable);
            } else {
                // For any other action, such as a move, the raw pointer position is compared with
                // the view's global visible rect so that sliding off the button drops the pressed
                // look before the finger lifts.
                Rect bounds = new Rect();
                view.getGlobalVisibleRect(bounds);

                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();

                if (x < bounds.left || x > bounds.right || y < bounds.top || y > bounds.bottom) {
                    view.setBackground(this.normalDrawable);
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs and its click listener fires.
            return false;
        }
    }

    //endregion

    //region Fields

    private final MapView mapView;

    // all with defaults
    private boolean compassEnabled = true;
    private boolean indoorLevelPickerEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scaleBarEnabled = true;
    private boolean centerMarkerEnabled = true;

    /**
     * Tuning values that default to 1; this class only stores, returns, saves and restores them.
     */
    private float zoomDoubleTapSlide = 1;
    private float zoomInDoubleTap = 1;
    private float zoomOut2FingerTap = 1;
    /**
     * Fling bounds, filled in the constructor from the display size and replaced by setFlingArea
     * or restoreState; the getters hand out these live Point objects.
     */
    private Point flingAreaMin =  new Point(), flingAreaMax =  new Point();
    private float flingSpeed = 1;

    /**
     * Gravity and margins for each control stay 0 and null until the matching set...Position call
     * or restoreState; layoutControls passes them on as they are, and for the my-location button
     * null margins mean the built-in bottom-left placement.
     */
    private int compassGravity;
    private Margins compassMargins;

    private int myLocationGravity;
    private Margins myLocationMargins;

    private int zoomControlsGravity;
    private Margins zoomControlsMargins;

    private int scaleBarGravity;
    private Margins scaleBarMargins;

    /**
     * Pixel count of one density-independent pixel, used to scale the default my-location margins.
     */
    private final int dpPixels;

    private int indoorPickerGravity;
    private Margins indoorPickerMargins;

    // Controls we display over the MapView
    private IndoorLevelPicker indoorLevelPicker;
    private CompassView compassView;
    ZoomControlView zoomControls;
    private ImageButton myLocationButton;
    private MyLocationTouchListener myLocationTouchListener;
    private ScaleBarView scaleBarView;
    private ImageView centerMarker;

    /**
     * When this listener returns true from its callback, the my-location button does not move the
     * camera itself.
     */
    private ZDCMap.OnMyLocationButtonClickListener myLocationButtonClickListener = null;
    private boolean animateMyLocation = false;
    /**
     * Camera animation length used by the my-location button when animateMyLocation is true; the
     * one-argument setAnimateMyLocation resets it to 1000.
     */
    private int animateMyLocationDuration = 1000;

    /**
     * Extra insets in pixels that layoutControls adds to every control's margins; changes take
     * effect only on the next layoutControls call.
     */
    public int mLeft = 0, mTop = 0, mRight = 0, mBottom = 0;
    public final int BUTTON_TYPE1;
    public final int BUTTON_TYPE2;
    public final int BUTTON_TYPE3;
    /**
     * Selects the image set: 0, 1 or 2, as applied by changeUiType and stored by saveState.
     */
    private int uiType;
    //endregion

    public static MapView getMapView(UiSettings uiSettings) {
        return uiSettings.mapView;
    }

    public static ZDCMap.OnMyLocationButtonClickListener getMyLocationButtonClickListener(UiSettings uiSettings) {
        return uiSettings.myLocationButtonClickListener;
    }

    public static boolean isAnimateMyLocation2(UiSettings uiSettings) {
        return uiSettings.animateMyLocation;
    }

    public static int getAnimateMyLocationDuration(UiSettings uiSettings) {
        return uiSettings.animateMyLocationDuration;
    }

    //region Constructors
    public UiSettings(final MapView map) {
        BUTTON_TYPE1 = 0;
        BUTTON_TYPE2 = 1;
        BUTTON_TYPE3 = 2;
        mapView = map;

        Context uiContext = map.getContext();
        // Reads the default display size to derive the initial fling area.
        Display display = ((WindowManager) uiContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        // The fling area starts one screen beyond each edge: for a 1080 by 1920 display, min is
        // (-1080, -1920) and max is (2160, 3840).
        flingAreaMin.set(-p.x, -p.y);
        flingAreaMax.set(p.x * 2, p.y * 2);
        Resources res = this.mapView.getResources();
        // Converting 1 dip gives the density scale in whole pixels, cut toward zero by the int
        // cast; at density 2.0 this is 2, so the later 5 and 30 dp margins become 10 and 60
        // pixels.
        dpPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, res.getDisplayMetrics());


        //region scaleBarView
        scaleBarView = new ScaleBarView(uiContext);
        //endregion

        //region zoomControls
        zoomControls = new ZoomControlView(uiContext);
        // Zoom controls and compass are bound to the map here so they can act on it; they still
        // stay hidden until laid out.
        zoomControls.attachMap(map);
        //endregion

        //region compassView
        compassView = new CompassView(uiContext);
        compassView.attach(map);
        //endregion

        //region myLocation button
        myLocationButton = new ImageButton(uiContext);
        myLocationButton.setBackgroundResource(R.drawable.pt1_btn_gps_on);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        // Default my-location placement, 5 dp from the left and 30 dp from the bottom;
        // layoutControls rebuilds the same values when no custom margins are set.
        params.setMargins(5 * dpPixels, 0, 0, 30 * dpPixels);
        myLocationButton.setLayoutParams(params);
        //endregion

        //region centerMarker
         centerMarker = new ImageView(uiContext);
         centerMarker.setBackground(new BitmapDrawable(this.mapView.getResources(), BitmapFactory.decodeResource(res, R.drawable.pt1_map_center)));
         FrameLayout.LayoutParams centerMarkerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         centerMarkerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
         centerMarker.setLayoutParams(centerMarkerLayoutParams);
        //endregion

        //region indoorLevelPicker
        indoorLevelPicker = (IndoorLevelPicker) View.inflate(uiContext, R.layout.indoor_level_picker, null);
        // Picker size and left margin are plain pixel values, not scaled by dpPixels.
        FrameLayout.LayoutParams pickerParams = new FrameLayout.LayoutParams(100, 500);
        pickerParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

        pickerParams.setMargins(10,0,0,0);
        indoorLevelPicker.setLayoutParams(pickerParams);
        // A picker row click turns the row's floor string into a layer number, selects that layer
        // in the native map view identified by its view id, and then asks for a redraw so the new
        // layer shows.
        indoorLevelPicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IndoorLevelPicker indoorLevelPicker = (IndoorLevelPicker)parent;
                int layer = indoorLevelPicker.layerForFloor((String)parent.getItemAtPosition(position));
                JniBridge.selectLayer(getMapView(UiSettings.this).getViewId(), layer);
                UiSettings.getMapView(UiSettings.this).requestRender();
            }
        });
        //endregion

        //region event
        myLocationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               // Clicks before the map is ready are ignored.
               if (!getMapView(UiSettings.this).isMapReady()) {
                   return;
               }
                // Any running camera animation is stopped first so it does not keep moving the
                // camera after the jump to the current location.
                getMapView(UiSettings.this).cancelAnimations();

                // The user listener gets the first chance; a true return ends handling here.
                if (getMyLocationButtonClickListener(UiSettings.this) != null &&
                        getMyLocationButtonClickListener(UiSettings.this).onMyLocationButtonClick()) {
                    // user has consumed the event, return
                    return;
                }

                // if not handled by  the listener
                final Location lastLocation = getMapView(UiSettings.this).getLastLocation();
                // The camera moves only when a last location exists and my-location is enabled on
                // the map; otherwise the click does nothing further.
                if (lastLocation != null && getMapView(UiSettings.this).isMyLocationEnabled()) {
                    CameraUpdate cu = CameraUpdateFactory.newLatLng(new LatLng(lastLocation.getLatitude(),lastLocation.getLongitude()));
                    // Animates over animateMyLocationDuration milliseconds when animation is on,
                    // otherwise jumps at once.
                    if (UiSettings.isAnimateMyLocation2(UiSettings.this)) {
                        getMapView(UiSettings.this).animateCamera(cu, getAnimateMyLocationDuration(UiSettings.this), null);
                    } else {
                        getMapView(UiSettings.this).moveCamera(cu);
                    }
                }
            }
        });
        // The touch listener starts with the same image set 0 images that the button's background
        // uses.
        myLocationTouchListener = new MyLocationTouchListener();
        myLocationTouchListener.normalDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt1_btn_gps_on));
        myLocationTouchListener.focusedDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt1_btn_gps_focus));
        myLocationButton.setOnTouchListener(myLocationTouchListener);
        //endregion
        uiType = 0;

        // Every control starts hidden; layoutControls later decides what to show once the map is
        // loaded.
        zoomControls.setVisibility(View.INVISIBLE);
        compassView.setVisibility(View.INVISIBLE);
        myLocationButton.setVisibility(View.INVISIBLE);
        scaleBarView.setVisibility(View.INVISIBLE);
        indoorLevelPicker.setVisibility(View.INVISIBLE);
        centerMarker.setVisibility(View.INVISIBLE);
    }
    //endregion

    //region Public Methods
    public void setAnimateMyLocation(boolean value) {
        // Resets the duration to 1000 ms as well, overriding any duration set by the two-argument
        // form.
        animateMyLocation = value;
        animateMyLocationDuration = 1000;
    }

    /**
     * Turns camera animation for the my-location button on or off with a duration in milliseconds.
     */
    public void setAnimateMyLocation(boolean value, int i) {
        animateMyLocation = value;
        animateMyLocationDuration = i;
    }

    /**
     * Loads images set 1 for t equal to 1, set 2 for 2 and set 0 for 0, and applies them to the
     * my-location button, the zoom buttons, the compass, the map's my-location icon and the center
     * marker; any other t changes nothing but the layout pass.
     */
    public void changeUiType(int t) {
        Resources res = this.mapView.getResources();
        switch (t) {
            case 1:
                uiType = t;

                myLocationTouchListener.normalDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt2_btn_gps_on));
                myLocationTouchListener.focusedDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt2_btn_gps_focus));
                // The button background is replaced now because the touch listener only swaps
                // images on the next touch.
                myLocationButton.setBackground(myLocationTouchListener.normalDrawable);

                zoomControls.setZoomInBitmap(BitmapFactory.decodeResource(res, R.drawable.pt2_btn_scale_large));
                zoomControls.setLargeFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt2_btn_scale_large_focus));
                zoomControls.setZoomOutBitmap(BitmapFactory.decodeResource(res, R.drawable.pt2_btn_scale_small));
                zoomControls.setSmallFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt2_btn_scale_small_focus));

                compassView.setBackgroundBitmap(BitmapFactory.decodeResource(res, R.drawable.pt2_compass_bg));
                compassView.setFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt2_compass_bg_focus));
                compassView.setNeedleBitmap(BitmapFactory.decodeResource(res, R.drawable.pt2_compass_needle));

                // The current-location icon drawn on the map itself belongs to the image set too.
                this.mapView.setMyLocationImage(BitmapFactory.decodeResource(res, R.drawable.pt2_icon_current));

                centerMarker.setBackground(new BitmapDrawable(this.mapView.getResources(), BitmapFactory.decodeResource(this.mapView.getResources(), R.drawable.pt2_map_center)));
                break;
            case 2:
                uiType = t;
                myLocationTouchListener.normalDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt3_btn_gps_on));
                myLocationTouchListener.focusedDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt3_btn_gps_focus));
                myLocationButton.setBackground(myLocationTouchListener.normalDrawable);

                zoomControls.setZoomInBitmap(BitmapFactory.decodeResource(res, R.drawable.pt3_btn_scale_large));
                zoomControls.setLargeFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt3_btn_scale_large_focus));
                zoomControls.setZoomOutBitmap(BitmapFactory.decodeResource(res, R.drawable.pt3_btn_scale_small));
                zoomControls.setSmallFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt3_btn_scale_small_focus));

                compassView.setBackgroundBitmap(BitmapFactory.decodeResource(res, R.drawable.pt3_compass_bg));
                compassView.setFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt3_compass_bg_focus));
                compassView.setNeedleBitmap(BitmapFactory.decodeResource(res, R.drawable.pt3_compass_needle));

                this.mapView.setMyLocationImage(BitmapFactory.decodeResource(res, R.drawable.pt3_icon_current));

                centerMarker.setBackground(new BitmapDrawable(this.mapView.getResources(), BitmapFactory.decodeResource(this.mapView.getResources(), R.drawable.pt3_map_center)));
                break;
            case 0:
                uiType = t;
                myLocationTouchListener.normalDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt1_btn_gps_on));
                myLocationTouchListener.focusedDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt1_btn_gps_focus));
                myLocationButton.setBackground(myLocationTouchListener.normalDrawable);

                zoomControls.setZoomInBitmap(BitmapFactory.decodeResource(res, R.drawable.pt1_btn_scale_large));
                zoomControls.setLargeFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt1_btn_scale_large_focus));
                zoomControls.setZoomOutBitmap(BitmapFactory.decodeResource(res, R.drawable.pt1_btn_scale_small));
                zoomControls.setSmallFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt1_btn_scale_small_focus));

                compassView.setBackgroundBitmap(BitmapFactory.decodeResource(res, R.drawable.pt1_compass_bg));
                compassView.setFocusBitmap(BitmapFactory.decodeResource(res, R.drawable.pt1_compass_bg_focus));
                compassView.setNeedleBitmap(BitmapFactory.decodeResource(res, R.drawable.pt1_compass_needle));

                this.mapView.setMyLocationImage(BitmapFactory.decodeResource(res, R.drawable.pt1_icon_current));

                centerMarker.setBackground(new BitmapDrawable(this.mapView.getResources(), BitmapFactory.decodeResource(this.mapView.getResources(), R.drawable.pt1_map_center)));
                break;
        }
        // Runs for every t, including values outside 0 to 2.
        layoutControls();
    }

    public boolean getCenterMarkerEnable() {
        return centerMarkerEnabled;
    }

    /**
     * Returns the stored Point itself, so a later setFlingArea shows through a reference taken
     * earlier, until restoreState replaces the object.
     */
    public Point getFlingAreaMax() {
        return flingAreaMax;
    }

    public Point getFlingAreaMin() {
        return flingAreaMin;
    }

    public float getFlingSpeed() {
        return flingSpeed;
    }

    /**
     * These five play getters and the setters below read and write speeds kept on the map view,
     * each pairing with the map view method named in its body; nothing here stores or saves them.
     */
    public float getPlayOfRotate() {
        return this.mapView.getRotationSpeed();
    }

    public float getPlayOfScroll() {
        return this.mapView.getTiltSpeed();
    }

    public float getPlayOfTiltX() {
        return this.mapView.getScrollSpeed();
    }

    public float getPlayOfTiltY() {
        return this.mapView.getZoomSpeed();
    }

    public float getPlayOfZoom() {
        return this.mapView.getFadeSpeed();
    }

    public float getZoomDoubleTapSlide() {
        return zoomDoubleTapSlide;
    }

    public float getZoomInDoubleTap() {
        return zoomInDoubleTap;
    }

    public float getZoomOut2FingerTap() {
        return zoomOut2FingerTap;
    }

    public boolean isAnimateMyLocation() {
        return animateMyLocation;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean isScaleBarEnable() {
        return scaleBarEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    /**
     * Sets the four gesture flags at once without a layout pass.
     */
    public void setAllGesturesEnabled(boolean value) {
        this.rotateGesturesEnabled = value;
        this.scrollGesturesEnabled = value;
        this.tiltGesturesEnabled = value;
        this.zoomGesturesEnabled = value;
    }

    public void setCenterMarkerEnable(boolean value){
        this.centerMarkerEnabled = value;
        layoutControls();
    }

    /**
     * A null bitmap restores the image set 0 center marker, whatever uiType is current.
     */
    public void setCenterMarkerImage(Bitmap bitmap) {
        if (bitmap == null) {
            centerMarker.setBackground(new BitmapDrawable(this.mapView.getResources(), BitmapFactory.decodeResource(this.mapView.getResources(), R.drawable.pt1_map_center)));
        } else {
            centerMarker.setBackground(new BitmapDrawable(this.mapView.getResources(), bitmap));
        }
    }

    public void setCompassBgImage(Bitmap bitmap) {
        compassView.setBackgroundBitmap(bitmap);
    }

    public void setCompassEnabled(boolean value){
        this.compassEnabled = value;
        layoutControls();
    }

    public void setCompassNeedleImage(Bitmap bitmap) {
        compassView.setNeedleBitmap(bitmap);
    }

    public void setCompassPosition(int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        compassGravity = gravity;
        compassMargins = new Margins(leftMargin, topMargin, rightMargin, bottomMargin);
        layoutControls();
    }

    /**
     * Arguments come in left, right, top, bottom order; min takes (left, top) and max takes
     * (right, bottom).
     */
    public void setFlingArea(int left, int right, int top, int bottom) {
        this.flingAreaMin.set(left, top);
        this.flingAreaMax.set(right, bottom);
    }

    public void setFlingSpeed(float speed) {
        this.flingSpeed = speed;
    }

    public void setFocusedCompassBgImage(Bitmap bitmap) {
        compassView.setFocusBitmap(bitmap);
    }

    /**
     * Stores the pressed image only in the touch listener, so it shows from the next ACTION_DOWN;
     * null restores the image set 0 pressed image.
     */
    public void setFocusedMyLocationBtnImage(Bitmap bitmap) {
        Resources res = this.mapView.getResources();
        if (bitmap != null) {
            myLocationTouchListener.focusedDrawable = new BitmapDrawable(res, bitmap);
        } else {
            myLocationTouchListener.focusedDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt1_btn_gps_focus));
        }
    }

    /**
     * Shows the new image at once and stores it for the touch listener to return to after a press;
     * null restores the image set 0 image.
     */
    public void setMyLocationBtnImage(Bitmap bitmap) {
        Resources res = this.mapView.getResources();
        if (bitmap != null) {
            myLocationTouchListener.normalDrawable = new BitmapDrawable(res, bitmap);
            myLocationButton.setBackground(myLocationTouchListener.normalDrawable);
        } else {
            myLocationTouchListener.normalDrawable = new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.drawable.pt1_btn_gps_on));
            myLocationButton.setBackgroundResource(R.drawable.pt1_btn_gps_on);
        }
    }

    public void setMyLocationButtonEnabled(boolean value){
        this.myLocationButtonEnabled = value;
        layoutControls();
    }

    public final void setMyLocationButtonClickListener(ZDCMap.OnMyLocationButtonClickListener listener) {
        this.myLocationButtonClickListener = listener;
    }

    public void setMyLocationPosition(int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        myLocationGravity = gravity;
        myLocationMargins = new Margins(leftMargin, topMargin, rightMargin, bottomMargin);
        layoutControls();
    }

    public void setPlayOfRotate(float val) {
        this.mapView.setRotationSpeed(val);
    }

    public void setPlayOfScroll(float val) {
        this.mapView.setTiltSpeed(val);
    }

    public void setPlayOfTiltX(float val) {
        this.mapView.setScrollSpeed(val);
    }

    public void setPlayOfTiltY(float val) {
        this.mapView.setZoomSpeed(val);
    }

    public void setPlayOfZoom(float val) {
        this.mapView.setFadeSpeed(val);
    }

    public void setRotateGesturesEnabled(boolean value) {
        this.rotateGesturesEnabled = value;
        layoutControls();
    }

    public void setScaleBarEnable(boolean value){
        this.scaleBarEnabled = value;
        layoutControls();
    }

    public void setScaleBarPosition(int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        scaleBarGravity = gravity;

        scaleBarMargins = new Margins(leftMargin, topMargin, rightMargin, bottomMargin);
        layoutControls();
    }

    public void setScrollGesturesEnabled(boolean value){
        this.scrollGesturesEnabled = value;
        layoutControls();
    }

    public void setTiltGesturesEnabled(boolean value) {
        this.tiltGesturesEnabled = value;
        layoutControls();
    }

    public void setZoomControlsEnabled(boolean value){
        this.zoomControlsEnabled = value;
        layoutControls();
    }

    public void setZoomControlsFocusedInBtnImage(Bitmap bitmap) {
        zoomControls.setLargeFocusBitmap(bitmap);
    }

    public void setZoomControlsFocusedOutBtnImage(Bitmap bitmap) {
        zoomControls.setSmallFocusBitmap(bitmap);
    }

    public void setZoomControlsInBtnImage(Bitmap bitmap) {
        zoomControls.setZoomInBitmap(bitmap);
    }

    public void setZoomControlsOutBtnImage(Bitmap bitmap) {
        zoomControls.setZoomOutBitmap(bitmap);
    }

    public void setZoomControlsPosition(int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin){
        zoomControlsGravity = gravity;
        zoomControlsMargins = new Margins(leftMargin, topMargin, rightMargin, bottomMargin);
        layoutControls();
    }

    public void setZoomDoubleTapSlide(float val) {
        this.zoomDoubleTapSlide = val;
    }

    public void setZoomGesturesEnabled(boolean value) {
        this.zoomGesturesEnabled = value;
        layoutControls();
    }

    public void setZoomInDoubleTap(float val) {
        this.zoomInDoubleTap = val;
    }

    public void setZoomOut2FingerTap(float val) {
        this.zoomOut2FingerTap = val;
    }

    /**
     * Attaches every control to the map view; the constructor does not add them itself.
     */
    public final void addChildViews() {
        this.mapView.addView(zoomControls);
        this.mapView.addView(compassView);
        this.mapView.addView(myLocationButton);
        this.mapView.addView(scaleBarView);
        this.mapView.addView(indoorLevelPicker);
        this.mapView.addView(centerMarker);
    }

    /**
     * Drops drawables and releases each control, then clears the fields so layoutControls' null
     * checks skip the released controls.
     */
    public final void destroy() {

        if (centerMarker != null) {
            centerMarker.setImageDrawable(null);
            centerMarker.setBackground(null);
            centerMarker = null;
        }

        if (myLocationButton != null) {
            myLocationButton.setImageDrawable(null);
            myLocationButton.setBackground(null);
            myLocationButton = null;
        }

        // The touch listener's images are cleared and the listener dropped.
        myLocationTouchListener.normalDrawable = null;
        myLocationTouchListener.focusedDrawable = null;
        myLocationTouchListener = null;

        compassView.release();
        compassView = null;

        zoomControls.releaseButtons();
        zoomControls = null;

        scaleBarView.setBackground(null);
        scaleBarView = null;

        indoorLevelPicker.clearAdapter();
        indoorLevelPicker = null;
    }

    /**
     * Reads the keys written by saveState; a missing key gives the Bundle default of false, 0 or
     * null instead of this class's defaults.
     */
    public final void restoreState(Bundle bundle) {
        compassEnabled = bundle.getBoolean("isCompassEnabled");
        indoorLevelPickerEnabled = bundle.getBoolean("isIndoorLevelPickerEnabled");
        myLocationButtonEnabled = bundle.getBoolean("isMyLocationButtonEnabled");
        rotateGesturesEnabled = bundle.getBoolean("isRotateGesturesEnabled");
        scrollGesturesEnabled = bundle.getBoolean("isScrollGesturesEnabled");
        tiltGesturesEnabled = bundle.getBoolean("isTiltGesturesEnabled");
        zoomControlsEnabled = bundle.getBoolean("isZoomControlsEnabled");
        zoomGesturesEnabled = bundle.getBoolean("isZoomGesturesEnabled");
        scaleBarEnabled = bundle.getBoolean("isScaleBarEnable");
        centerMarkerEnabled = bundle.getBoolean("isCenterMarkerEnable");

        zoomDoubleTapSlide = bundle.getFloat("ZoomDoubleTapSlide");
        zoomInDoubleTap = bundle.getFloat("ZoomInDoubleTap");
        zoomOut2FingerTap = bundle.getFloat("ZoomOut2FingerTap");

        // Replaces the fling Point objects, so Points handed out earlier by the getters no longer
        // follow the settings.
        flingAreaMin = bundle.getParcelable("FlingAreaMin");
        flingAreaMax = bundle.getParcelable("FlingAreaMax");
        flingSpeed = bundle.getFloat("FlingSpeed");

        compassGravity = bundle.getInt("ComGravity");
        compassMargins = bundle.getParcelable("ComMargin");

        myLocationGravity = bundle.getInt("MyGravity");
        myLocationMargins = bundle.getParcelable("MyMargin");

        zoomControlsGravity = bundle.getInt("ZoGravity");
        zoomControlsMargins = bundle.getParcelable("ZoMargin");

        scaleBarGravity = bundle.getInt("ScGravity");
        scaleBarMargins = bundle.getParcelable("ScMargin");

        indoorPickerGravity = bundle.getInt("InGravity");
        indoorPickerMargins = bundle.getParcelable("InMargin");

        uiType = bundle.getInt("UiType");
        // Re-applies the saved image set, which also runs a layout pass with the restored flags,
        // gravities and margins.
        changeUiType(uiType);
        animateMyLocation = bundle.getBoolean("AnimateMyLocation");
        animateMyLocationDuration = bundle.getInt("AnimateMyLocationDuration");
    }

    /**
     * Writes into the caller's Bundle under the keys restoreState reads; the map speeds, the click
     * listener and images set through the image setters are not saved.
     */
    public final void saveState(Bundle outState) {
        Bundle bundle = outState;
        bundle.putBoolean("isCompassEnabled", compassEnabled);
        bundle.putBoolean("isIndoorLevelPickerEnabled", indoorLevelPickerEnabled);
        bundle.putBoolean("isMyLocationButtonEnabled", myLocationButtonEnabled);
        bundle.putBoolean("isRotateGesturesEnabled", rotateGesturesEnabled);
        bundle.putBoolean("isScrollGesturesEnabled", scrollGesturesEnabled);
        bundle.putBoolean("isTiltGesturesEnabled", tiltGesturesEnabled);
        bundle.putBoolean("isZoomControlsEnabled", zoomControlsEnabled);
        bundle.putBoolean("isZoomGesturesEnabled", zoomGesturesEnabled);
        bundle.putBoolean("isScaleBarEnable", scaleBarEnabled);
        bundle.putBoolean("isCenterMarkerEnable", centerMarkerEnabled);

        bundle.putFloat("ZoomDoubleTapSlide", zoomDoubleTapSlide);
        bundle.putFloat("ZoomInDoubleTap", zoomInDoubleTap);
        bundle.putFloat("ZoomOut2FingerTap", zoomOut2FingerTap);

        bundle.putParcelable("FlingAreaMin", flingAreaMin);
        bundle.putParcelable("FlingAreaMax", flingAreaMax);
        bundle.putFloat("FlingSpeed", flingSpeed);

        bundle.putInt("ComGravity", compassGravity);
        bundle.putParcelable("ComMargin", compassMargins);

        bundle.putInt("MyGravity", myLocationGravity);
        bundle.putParcelable("MyMargin", myLocationMargins);

        bundle.putInt("ZoGravity", zoomControlsGravity);
        bundle.putParcelable("ZoMargin", zoomControlsMargins);

        bundle.putInt("ScGravity", scaleBarGravity);
        bundle.putParcelable("ScMargin", scaleBarMargins);

        bundle.putInt("InGravity", indoorPickerGravity);
        bundle.putParcelable("InMargin", indoorPickerMargins);

        bundle.putInt("UiType", uiType);
        bundle.putBoolean("AnimateMyLocation", animateMyLocation);
        bundle.putInt("AnimateMyLocationDuration", animateMyLocationDuration);
    }

    public final void setCompassRotation(float orientation) {
        compassView.setHeading(orientation);
    }

    /**
     * Forwards the enabled flag as well, so the scale bar itself can decide whether to show.
     */
    public final void updateScaleBar(double metersPerDP) {
        scaleBarView.setMetersPerPixel(metersPerDP, isScaleBarEnable());
    }

    /**
     * Passes the stored picker flag along with the layer, floor and building data, and the index
     * of the selected layer.
     */
    public final void updateIndoorLevels(int[] layers, int[] floors, int selectedLayerIndex, BuildingInfo[] buildingInfo) {
        indoorLevelPicker.update(layers, floors, selectedLayerIndex, indoorLevelPickerEnabled, buildingInfo);
    }

    // Place our controls correctly
    public final void layoutControls() {

        // Does nothing until the map is loaded, so setters called earlier only store their values
        // and take effect on a later call.
        if (!this.mapView.isLoaded()) {
            return;
        }

        // Zoom controls, compass, scale bar and indoor picker position themselves from the values
        // and insets passed in; only the my-location button and center marker get their layout
        // params built here.
        if (zoomControls != null) {
            zoomControls.setButtonLayout(zoomControlsGravity, zoomControlsMargins, zoomControlsEnabled, mLeft, mTop, mRight, mBottom);
        }
        if (compassView != null) {
            compassView.updateLayout(compassGravity, compassMargins, compassEnabled, mLeft, mTop, mRight, mBottom);
        }
        if (myLocationButton != null) {

            if (myLocationButtonEnabled) {
                FrameLayout.LayoutParams mlparam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Without custom margins the button keeps the bottom-left default of 5 dp left and
                // 30 dp bottom.
                if (myLocationMargins == null) {
                    mlparam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mlparam.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    mlparam.setMargins(5 * dpPixels, 0, 0, 30 * dpPixels);
                } else {
                    mlparam.gravity = myLocationGravity;
                    mlparam.setMargins(
                            myLocationMargins.left,
                            myLocationMargins.top,
                            myLocationMargins.right,
                            myLocationMargins.bottom);
                }


                // The insets are halved on a centered axis: margins on both sides pull a centered
                // view in opposite directions, so halving keeps it centered in the inset area, for
                // example mTop 100 and mBottom 40 add 50 and 20.
                int left = mLeft;
                int top = mTop;
                int right = mRight;
                int bottom = mBottom;

                //button centered vertically
                if ((mlparam.gravity & 0x70) == Gravity.CENTER_VERTICAL)
                {
                    top /= 2;
                    bottom /= 2;
                }
                //button centered horizontally
                if ((mlparam.gravity&Gravity.HORIZONTAL_GRAVITY_MASK)==Gravity.CENTER_HORIZONTAL)
                {
                    left /= 2;
                    right /= 2;
                }
                // Inset offsets are added on top of the default or custom margins, not used in
                // their place.
                mlparam.setMargins(mlparam.leftMargin + left, mlparam.topMargin + top, mlparam.rightMargin + right, mlparam.bottomMargin + bottom);

                myLocationButton.setLayoutParams(mlparam);
                myLocationButton.setVisibility(View.VISIBLE);
                // Raised so it is drawn above the other controls.
                myLocationButton.bringToFront();
            } else {
                myLocationButton.setVisibility(View.INVISIBLE);
            }
        }

        if (centerMarker != null) {

            if (centerMarkerEnabled) {
                centerMarker.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams centerMarkerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                centerMarkerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                // Halved insets center the marker in the area left after the insets: for a
                // centered child the left and right margins pull it opposite ways, so mLeft 200
                // and mRight 0 move it 100 pixels right, the middle of the strip from 200 to the
                // right edge.
                centerMarkerLayoutParams.setMargins(
                        mLeft/2,
                        mTop/2,
                        mRight/2,
                        mBottom/2);
                centerMarker.setLayoutParams(centerMarkerLayoutParams);
                // The my-location button is raised again so the marker, when shown, never covers
                // it.
                myLocationButton.bringToFront();
            } else {
                centerMarker.setVisibility(View.INVISIBLE);
            }
        }



        if (scaleBarView != null) {
            scaleBarView.placeScale(scaleBarGravity, scaleBarMargins,scaleBarEnabled, mLeft, mTop, mRight, mBottom);
        }

        if (indoorLevelPicker != null) {
            // The picker shows only when the map has indoor mode on and the picker flag here is
            // set.
            boolean visible = this.mapView.isIndoorEnabled() && indoorLevelPickerEnabled;

            indoorLevelPicker.layoutPicker(indoorPickerGravity, indoorPickerMargins,visible, mLeft, mTop, mRight, mBottom);
        }
    }
    //endregion

}
