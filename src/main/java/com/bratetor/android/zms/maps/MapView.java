/*
 * Hosts a map drawn by native code inside a FrameLayout. A GL surface child does the drawing, and
 * every camera, location and overlay change is passed to native code through static JniBridge
 * calls keyed by this view's random id. Callers must run onCreate to apply options, restore saved
 * state and add the surface and UI children, then onResume/onPause, and finally onDestroy. Touch
 * and location input is ignored until completeMapLoad marks the map ready. The cached
 * cameraPosition is replaced by whatever native code returns after each move, clicks are
 * hit-tested against the overlays map, and location fixes arrive through a swappable
 * LocationSource.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.Circle;
import com.bratetor.android.zms.maps.model.CircleOptions;
import com.bratetor.android.zms.maps.model.GroundOverlay;
import com.bratetor.android.zms.maps.model.GroundOverlayOptions;
import com.bratetor.android.zms.maps.model.Label;
import com.bratetor.android.zms.maps.model.LabelOptions;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;
import com.bratetor.android.zms.maps.model.Marker;
import com.bratetor.android.zms.maps.model.MarkerOptions;
import com.bratetor.android.zms.maps.model.Polygon;
import com.bratetor.android.zms.maps.model.PolygonOptions;
import com.bratetor.android.zms.maps.model.Polyline;
import com.bratetor.android.zms.maps.model.PolylineOptions;

import overlay.MapObjectEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MapView extends FrameLayout
{
	/**
	 * Identifies this view in every JniBridge call and is generated once per instance.
	 */
	private final String viewId = UUID.randomUUID().toString();
	
	private ZDCMap map = null;
	private SnapshotGLView surfaceView = null;

	private final UiSettings uiSettings = new UiSettings(this);
	/**
	 * Replaced by the attribute and options constructors, but its values are applied only when
	 * onCreate runs.
	 */
	private ZDCMapOptions options = new ZDCMapOptions();
	private final Projection projection = new Projection(this);

	/**
	 * Most recent fix handled by applyLocation; setLocationSource resets it so a fix from the old
	 * source is not reused, and rotations use its bearing to re-aim the location icon.
	 */
	private Location lastLocation = null;

	private MapGestureHandler gestureHandler;
	private GestureDetector gestureDetector;
	private CameraAnimator cameraAnimator;

	/**
	 * Clamp range used by updateCameraPosition; setMaxZoom and setMinZoom keep 2 <= minZoom <=
	 * maxZoom <= 21.
	 */
	private double maxZoom = 21;
	private double minZoom = 2;

	// 地図準備完了フラグ
	private boolean mapReady = false;

	// onDestroy呼び出し済フラグ
	private boolean destroyed = false;

	// レイアウト済フラグ
	private boolean loaded = false;

	// 移動範囲
	private LatLngBounds movableArea = new LatLngBounds(new LatLng(0, 0), new LatLng(0, 0));

	//======================================
	// イベントリスナー
	//======================================
	private OnErrorOccurredCallback errorCallback;
	private ZDCMap.OnGroundOverlayClickListener groundOverlayClickListener;
	private ZDCMap.OnPolygonClickListener polygonClickListener;
	private ZDCMap.OnPolylineClickListener polylineClickListener;
	private ZDCMap.OnLabelClickListener labelClickListener;
	private ZDCMap.OnCircleClickListener circleClickListener;
	private ZDCMap.OnCameraChangeListener cameraChangeListener;
	private ZDCMap.OnMapClickListener mapClickListener;
	private ZDCMap.OnMapLongClickListener mapLongClickListener;
	private ZDCMap.OnMapTouchListener mapTouchListener;
	private ZDCMap.OnMyLocationChangeListener myLocationChangeListener;
	private ZDCMap.OnOutOfAreaListener outOfAreaListener;
	private ZDCMap.OnMapLoadedCallback mapLoadedCallback;
	private OnMapReadyCallback mapReadyCallback;
	private LocationSource.OnLocationChangedListener locationChangedListener;

	private Bitmap locationIcon = null;
	/**
	 * Fill of the accuracy circle with alpha 0x46 out of 0xFF, so the map stays visible beneath
	 * it.
	 */
	private int accuracyColor = Color.argb(0x46, 0x46, 0xC8, 0xFF);
	private boolean accuracyEnabled = true;
	private boolean indoorEnabled = true;
	private boolean scrolling = false;
	private boolean dragged = false;
	private boolean headingUp = false;
	/**
	 * Pixel offset from the viewport center to the center of the area inside the map padding,
	 * recomputed by setMapPadding and passed with every camera update.
	 */
	private int padOffsetX = 0;
	private int padOffsetY = 0;
	private int padLeft = 0;
	private int padTop = 0;
	private int padRight = 0;
	private int padBottom = 0;
	private String[] designFileNames = {};
	private String designFileName = "";
	/**
	 * Default camera used only until onCreate replaces it with the options camera.
	 */
	private CameraPosition cameraPosition = CameraPosition.builder().target(new LatLng(35.6809, 139.7668)).zoom(14).build();
	private boolean loadNotified = false;
	private LocationSource locationSource = null;
	private boolean myLocationEnabled = false;
	/**
	 * Markers are keyed by Marker id and kept apart from the shapes in overlays; only overlays
	 * entries are hit-tested by dispatchClickedObjects.
	 */
	private HashMap<String, MapOverlayItem> markers = new HashMap<String, MapOverlayItem>();
	private ZDCMap.OnMarkerClickListener markerClickListener = null;
	private ZDCMap.OnInfoWindowClickListener infoWindowClickListener = null;
	private ZDCMap.OnInfoWindowLongClickListener infoWindowLongClickListener = null;
	private ZDCMap.InfoWindowAdapter infoWindowAdapter = null;
	private HashMap<String, MapObjectEntity> overlays = new HashMap<String, MapObjectEntity>();

	public String[] getDesignFileNames()
	{
		return designFileNames;
	}
	
	public String getViewId()
	{
		return viewId;
	}

	public ZDCMap.InfoWindowAdapter getInfoWindowAdapter()
	{
		return this.infoWindowAdapter;
	}

	/**
	 * Size inside the View's own padding; map padding set by setMapPadding is a further inset
	 * within this area.
	 */
	public int getViewportHeight()
	{
		return getHeight() - (getPaddingTop() + getPaddingBottom());
	}

	public int getViewportWidth()
	{
		return getWidth() - (getPaddingLeft() + getPaddingRight());
	}

	public Map<String, MapOverlayItem> getMarkers()
	{
		return markers;
	}

	public MapView(Context context)
	{
		super(context);
		initView(context);
	}

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		loadAttributes(context, attrs);
		initView(context);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		loadAttributes(context, attrs);
		initView(context);
	}

	/**
	 * Options given here take effect only once onCreate runs.
	 */
	public MapView(Context context, ZDCMapOptions options)
	{
		super(context);
		this.options = options;
		initView(context);
	}

	/**
	 * Shared setup for all constructors: the ZDCMap, the surface view and the gesture objects
	 * exist from construction, but the surface is added as a child only in onCreate.
	 */
	private void initView(final Context context)
	{
		JniBridge.setMapView(this);
		map = new ZDCMap(this);
		surfaceView = new SnapshotGLView(context, this);

		this.gestureHandler = new MapGestureHandler(this);
		this.gestureDetector = new GestureDetector(context, this.gestureHandler);
		this.gestureDetector.setIsLongpressEnabled(false);

		// タッチリスナー
		setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent)
			{
				// Before completeMapLoad, events are left unconsumed so a parent view can handle
				// them.
				if (!mapReady)
				{
					return false;
				}

				// A single-finger press that lands in the View padding is not claimed, so the
				// whole gesture goes elsewhere; later events of a claimed gesture skip this check.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && motionEvent.getPointerCount() == 1)
				{
					int left = getPaddingLeft();
					int top = getPaddingTop();
					int right = getWidth() - getPaddingRight();
					int bottom = getHeight() - getPaddingBottom();
					if (left > motionEvent.getX() || right < motionEvent.getX() || top > motionEvent.getY() || bottom < motionEvent.getY())
					{
						return false;
					}
				}

				// Every accepted event stops flings and camera animations, and through
				// cancelAnimations it also switches heading-up mode off.
				cancelAnimations();

				gestureDetector.onTouchEvent(motionEvent);
				gestureHandler.handleTouch(motionEvent);

				// The drag flag is cleared on release so the next gesture starts undragged.
				if (motionEvent.getAction() == MotionEvent.ACTION_UP && isDragged())
				{
					clearDragged(MapView.this);
				}

				if (mapTouchListener != null)
				{
					mapTouchListener.onMapTouch(motionEvent);
				}

				return true;
			}

		});

		//==========================
		// 位置変更時のリスナー
		//==========================
		locationChangedListener = new LocationSource.OnLocationChangedListener()
		{
			@Override
			public void onLocationChanged(final Location location)
			{
				// The map update runs on the thread that delivered the fix; only the user listener
				// is posted to the UI thread.
				updateLocation(MapView.this, location);
				if (myLocationChangeListener != null)
				{
					MapView.this.post(new Runnable()
					{
						public void run()
						{
							myLocationChangeListener.onMyLocationChange(location);
						}
					});
				}
			}
		};

		//==========================
		// 位置情報アイコン設定
		//==========================
		locationIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pt1_icon_current);

		// レイアウト完了時の処理
		final ViewTreeObserver observer = getViewTreeObserver();
		// One-shot listener: after the first layout pass the controls are positioned, loaded is
		// set, and the listener removes itself.
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				refreshUi();
				setLoaded(MapView.this);
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	public void setDesignFileNames(String[] names)
	{
		this.designFileNames = names;
	}
	
	public String getDesignFileName()
	{
		return designFileName;
	}

	public void setDesignFileName(final String name)
	{
		// Unchanged names are skipped. The queued runnable reads the field when it runs, so if the
		// name changes again first, the newer name is what reaches native code.
		if (! designFileName.equals(name))
		{
			designFileName = name;
			surfaceView.queueEvent(
				new Runnable()
				{
					public void run()
					{
						JniBridge.setDesignFileName(getViewId(), getDesignFileName());
						MapView.this.requestRender();
					}
				});
		}
	}

	/**
	 * Map padding is separate from View padding. Example with a 1000 px wide viewport, left 100
	 * and right 300: pRight = 700 and oldLeft = 500, so padOffsetX = (int)(600 * 0.5) + 100 - 500
	 * = -100, and the padded center lies 100 px left of the view center.
	 */
	public void setMapPadding(int left, int top, int right, int bottom)
	{
		// 移動後の画面中心位置計算
		padLeft = left;
		padTop = top;
		padRight = right;
		padBottom = bottom;
		// Right and bottom edges of the padded area, in viewport coordinates.
		int pRight = getViewportWidth() - padRight;
		int pBottom = getViewportHeight() - padBottom;
		int oldLeft = (int)(getViewportWidth() * 0.500f);
		int oldTop = (int)(getViewportHeight() * 0.500f);
		int oldPadOffsetX = padOffsetX;
		int oldPadOffsetY = padOffsetY;

		padOffsetX = (int)((pRight - left) * 0.500f) + left - oldLeft;
		padOffsetY = (int)((pBottom - top) * 0.500f) + top - oldTop;
		uiSettings.mLeft = left;
		uiSettings.mTop = top;
		uiSettings.mRight = right;
		uiSettings.mBottom = bottom;
		uiSettings.layoutControls();
		// Controls and projection get the raw padding before the camera is moved, so both already
		// use the new insets.
		projection.setPadding(left, top, right, bottom);

		// The camera is scrolled by the change in offset, not the whole offset, pivoting on the
		// viewport center.
		updateCameraPosition(padOffsetX - oldPadOffsetX, padOffsetY - oldPadOffsetY, 0, oldLeft, oldTop);
	}

	public void setCameraPosition(CameraPosition camera)
	{
		cameraPosition = camera;
	}

	public CameraPosition getCameraPosition()
	{
		return cameraPosition;
	}

	/**
	 * Applies an update at once: the cached camera is edited according to the update kind, then
	 * committed through updateCameraPosition or, for bounds updates, computed by native code. Any
	 * running animation is stopped first.
	 */
	public void moveCamera(CameraUpdate update)
	{
		int px = (int)(getViewportWidth() * 0.500f);
		int py = (int)(getViewportHeight() * 0.500f);

		// 中断
		cancelAnimations();

		float sx = 0;
		float sy = 0;
		// Dispatch uses the ordinal of the Proc enum, so reordering its constants changes which
		// branch runs.
		switch (update.getProc().ordinal())
		{
			case 0:
				// カメラ位置指定
				cameraPosition = update.getCameraPosition();
				break;
			case 1:
				// 中心座標のみ指定
				cameraPosition = new CameraPosition(update.getLatLng(), cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
				break;
			case 2:
			case 3:
				// 範囲指定（下で処理）
				break;
			case 4:
				// 中心座標とズーム指定
				cameraPosition = new CameraPosition(update.getLatLng(), update.getZoom(), cameraPosition.tilt, cameraPosition.bearing);
				break;
			case 5:
				// スクロール
				sx = update.getScrollX();
				sy = update.getScrollY();
				break;
			case 6:
				// ズーム量指定
				cameraPosition = new CameraPosition(cameraPosition.target, cameraPosition.zoom + update.getZoomDelta(), cameraPosition.tilt, cameraPosition.bearing);
				// The zoom delta is already folded into cameraPosition above, so the later
				// updateCameraPosition call passes a delta of 0 and only uses this point as the
				// pivot, which defaults to the viewport center.
				Point point = update.getPoint();
				if (point == null)
				{
					px = getViewportWidth() / 2;
					py = getViewportHeight() / 2;
				}
				else
				{
					px = point.x;
					py = point.y;
				}
				break;
			case 7:
				// ズームレベル指定
				cameraPosition = new CameraPosition(cameraPosition.target, update.getZoom(), cameraPosition.tilt, cameraPosition.bearing);
				break;
			// Unknown kinds leave the camera unchanged, although animations were already
			// cancelled.
			default:
				return;
		}

		// Bounds updates bypass updateCameraPosition: native code returns the whole camera, so the
		// minZoom/maxZoom clamp and the padding offsets are not applied on this path.
		if (update.getProc() == CameraUpdate.Proc.LatLngBounds)
		{
			if (destroyed)
			{
				return;
			}
			cameraPosition = JniBridge.setPositionBounds(this.viewId, update.getLatLngBounds(), update.getPadding());
			surfaceView.requestRender();
			this.uiSettings.setCompassRotation(cameraPosition.bearing);
		}
		else if (update.getProc() == CameraUpdate.Proc.LatLngBoundsWH)
		{
			if (destroyed)
			{
				return;
			}
			cameraPosition = JniBridge.setPositionBoundsWH(this.viewId, update.getLatLngBounds(), update.getWidth(), update.getHeight());
			surfaceView.requestRender();
			this.uiSettings.setCompassRotation(cameraPosition.bearing);
		}
		else
		{
			// Only the scroll kind sets sx and sy; every other kind passes 0,0 and simply commits
			// cameraPosition.
			updateCameraPosition(sx, sy, 0, px, py);
		}
	}

	/**
	 * Coordinates are shifted by the View padding because native screen coordinates start at the
	 * viewport corner. Shape listeners get first chance, and the map listener fires only if none
	 * of them handled the click.
	 */
	public void handleMapClick(MotionEvent event)
	{
		float x = event.getX() - getPaddingLeft();
		float y = event.getY() - getPaddingTop();
		LatLng latlng = JniBridge.screen2LatLng(viewId, x, y);
		// 図形がクリックを処理しなければ地図クリックとして通知
		if (!dispatchClickedObjects(latlng))
		{
			if (mapClickListener != null)
			{
				mapClickListener.onMapClick(latlng);
			}
		}
	}

	/**
	 * Same conversion as handleMapClick, but without shape hit-testing.
	 */
	public void handleMapLongClick(float screenX, float screenY)
	{
		float x = screenX - getPaddingLeft();
		float y = screenY - getPaddingTop();
		LatLng latlng = JniBridge.screen2LatLng(viewId, x, y);
		if (mapLongClickListener != null)
		{
			mapLongClickListener.onMapLongClick(latlng);
		}
	}

	/**
	 * Any running animation is stopped first, so at most one CameraAnimator stays referenced, and
	 * the new one is kept so that the next touch or camera call can stop it.
	 */
	public void animateCamera(CameraUpdate update, int duration, ZDCMap.CancelableCallback callback)
	{
		// 中断
		cancelAnimations();

		// アニメーション開始
		cameraAnimator = new CameraAnimator(this);
		cameraAnimator.animate(update, duration, callback);
	}

	public void refreshUi()
	{
		if (destroyed)
		{
			return;
		}

		this.uiSettings.layoutControls();
	}

	private void loadAttributes(Context context, AttributeSet attrs)
	{
		options = ZDCMapOptions.createFromAttributes(context, attrs);
	}

	/**
	 * Signed crossing count on a closed ring. Trace with ring (lat,lng) A(0,0) B(1,0) C(1,1)
	 * D(0,1) A and point (0.5,0.5): A→B rises through lat 0.5 with x = 0, and 0.5 < 0 fails; C→D
	 * falls through it with x = 1, and 0.5 < 1 gives count -1. The count is nonzero, so the point
	 * is inside.
	 */
	private static boolean isInsidePolygon(LatLng location, ArrayList<LatLng> points)
	{
		int count = 0;
		int index1 = 0;
		int index2 = 1;
		// The ring must be closed, with the last point equal to the first. Fewer than two points
		// skip the loop and return false.
		for (int size = points.size(), i = 0; i < size - 1; i++)
		{
			LatLng p1 = points.get(i + index1);
			LatLng p2 = points.get(i + index2);

			// An upward edge crossing the point's latitude east of it adds 1 and a downward one
			// subtracts 1, so the result does not depend on the ring's winding direction.
			if (p1.latitude <= location.latitude && p2.latitude > location.latitude)
			{
				double x = p1.longitude + (location.latitude - p1.latitude) / (p2.latitude - p1.latitude) * (p2.longitude - p1.longitude);
				if (location.longitude < x)
				{
					count++;
				}
			}
			else if (p1.latitude > location.latitude && p2.latitude <= location.latitude)
			{
				double x = p1.longitude + (location.latitude - p1.latitude) / (p2.latitude - p1.latitude) * (p2.longitude - p1.longitude);
				if (location.longitude < x)
				{
					count--;
				}
			}
		}
		if (count == 0)
		{
			return false;
		}
		return true;
	}

	/**
	 * Pushes a fix to native code. It returns silently before the map is ready, when neither the
	 * icon nor the accuracy circle is enabled, on a null fix, after destroy, or when native code
	 * reports no visible region.
	 */
	private void applyLocation(Location location)
	{
		if (!this.mapReady)
		{
			return;
		}

		if (!this.myLocationEnabled && !this.accuracyEnabled)
		{
			return;
		}

		if (location == null)
		{
			return;
		}

		if (this.destroyed)
		{
			return;
		}

		LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
		float bearing = location.getBearing();
		float radius = location.getAccuracy();

		// 画面範囲を外れないかをチェックするための画面範囲抽出
		LatLng[] region = JniBridge.getVisibleRegion(viewId);
		if (region == null)
		{
			return;
		}

		// The visible region is closed by repeating its first corner, as isInsidePolygon requires.
		ArrayList<LatLng> latLngList = new ArrayList<LatLng>(Arrays.asList(region));
		LatLng newLastLng = latLngList.get(0);
		latLngList.add(newLastLng);

		// GPS座標が画面範囲内か判定
		boolean isInside = isInsidePolygon(latlng, latLngList);

		// 前回の座標が画面範囲内か判定
		boolean isBeforeActivity = false;
		if (lastLocation != null)
		{
			LatLng beforeLatlng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
			isBeforeActivity = isInsidePolygon(beforeLatlng, latLngList);
		}

		// Heading-up rotates the map instead of the icon: with a fix bearing of 90 the camera
		// bearing becomes 270, the camera centers on the fix, and the icon is drawn with bearing
		// 0.
		if (headingUp)
		{
			Float.toString(bearing);

			JniBridge.setMyLocationAccuracyColor(this.viewId, this.accuracyColor);
			JniBridge.setMyLocation(this.viewId, latlng, 0.0f, radius);
			CameraPosition.Builder cpBuilder = CameraPosition.builder(this.cameraPosition);
			cpBuilder.bearing(360.0f - bearing);
			cpBuilder.target(latlng);
			this.cameraPosition = cpBuilder.build();
			this.updateCameraPosition(0, 0, 0, getViewportWidth() / 2, getViewportHeight() / 2);
		}
		else
		{
			JniBridge.setMyLocationAccuracyColor(this.viewId, this.accuracyColor);
			// In north-up mode the icon bearing is the camera bearing plus the fix bearing, and
			// the camera is not moved.
			JniBridge.setMyLocation(this.viewId, latlng, this.cameraPosition.bearing + bearing, radius);
			// A redraw happens when either the new or the previous fix is on screen, so an icon
			// leaving the view is still erased once.
			if (isInside || isBeforeActivity)
			{
				this.requestRender();
			}
		}

		// 最終取得座標退避
		this.lastLocation = location;
	}

	public void updateCompass(double bearing)
	{
		if (destroyed)
		{
			return;
		}

		this.uiSettings.updateScaleBar(bearing);
	}

	/**
	 * Changes only the cached camera and the icon bearing; nothing is redrawn until a later camera
	 * commit.
	 */
	public void rotateBy(float rotateDegree)
	{
		CameraPosition.Builder cpBuilder = CameraPosition.builder(this.cameraPosition);
		cpBuilder.bearing(this.cameraPosition.bearing + rotateDegree);
		this.cameraPosition = cpBuilder.build();
		if (this.myLocationEnabled)
		{
			if (this.lastLocation != null && !this.headingUp)
			{
				JniBridge.setMyLocationBearing(this.viewId, this.lastLocation.getBearing() + this.cameraPosition.bearing);
			}
		}
	}

	/**
	 * Edits only the cached tilt, with no clamp; native code sees it on the next
	 * updateCameraPosition.
	 */
	public void adjustTilt(float tilt)
	{
		CameraPosition.Builder cpBuilder = CameraPosition.builder(this.cameraPosition);
		cpBuilder.tilt(this.cameraPosition.tilt + tilt);
		this.cameraPosition = cpBuilder.build();
	}

	/**
	 * Common commit path for camera changes: it clamps the zoom, sends target, scroll, bearing,
	 * tilt, pivot and padding offsets to native code, stores the returned camera, re-aims the
	 * location icon, redraws and turns the compass. It does nothing after onDestroy.
	 */
	public void updateCameraPosition(float scrollX, float scrollY, double zoomDeltaLevel, int centerX, int centerY)
	{
		if (destroyed)
		{
			return;
		}

		// Native code computes the new level, which is then clamped; for example, a result of 22.3
		// with maxZoom 21 becomes 21.
		double newZoom = JniBridge.calcZoomLevel(viewId, cameraPosition.zoom, zoomDeltaLevel);
		if (newZoom > maxZoom)
		{
			newZoom = maxZoom;
		}
		else if (newZoom < minZoom)
		{
			newZoom = minZoom;
		}

		CameraPosition.Builder cpBuilder = CameraPosition.builder(cameraPosition);
		cpBuilder.zoom(newZoom);
		cameraPosition = cpBuilder.build();
		// The returned camera replaces the cached one, so cameraPosition holds what native code
		// applied.
		cameraPosition = JniBridge.setPositionWithPadding(viewId, cameraPosition.target.latitude, cameraPosition.target.longitude,
			cameraPosition.zoom, scrollX, scrollY, cameraPosition.bearing, cameraPosition.tilt, centerX, centerY, padOffsetX, padOffsetY);
		if (myLocationEnabled && lastLocation != null)
		{
			// In heading-up mode the icon bearing stays at the 0 set by applyLocation.
			if (!headingUp)
			{
				JniBridge.setMyLocationBearing(viewId, lastLocation.getBearing() + cameraPosition.bearing);
			}
		}

		surfaceView.requestRender();
		this.uiSettings.setCompassRotation(cameraPosition.bearing);
	}

	/**
	 * The stored bounds serve only getMovableArea; native code receives the corners, then a zero
	 * move re-sends the current camera under the new area.
	 */
	public void setMovableArea(LatLngBounds area)
	{
		movableArea = area;
		JniBridge.setMovableArea(viewId, area.southwest.latitude, area.southwest.longitude, area.northeast.latitude, area.northeast.longitude);
		updateCameraPosition(0, 0, 0, getViewportWidth() / 2, getViewportHeight() / 2);
	}

	/**
	 * Values above 21 or below the current minZoom are rejected with false and change nothing. An
	 * accepted value is applied at once through a zero move, which clamps the current zoom.
	 */
	public boolean setMaxZoom(double zoom)
	{
		if (zoom > 21)
		{
			return false;
		}

		if (zoom < minZoom)
		{
			return false;
		}

		maxZoom = zoom;
		updateCameraPosition(0, 0, 0, getViewportWidth() / 2, getViewportHeight() / 2);
		return true;
	}

	/**
	 * Mirror of setMaxZoom: values below 2 or above the current maxZoom are rejected, and a value
	 * equal to maxZoom is allowed.
	 */
	public boolean setMinZoom(double zoom)
	{
		if (zoom < 2)
		{
			return false;
		}

		if (zoom > maxZoom)
		{
			return false;
		}

		minZoom = zoom;
		updateCameraPosition(0, 0, 0, getViewportWidth() / 2, getViewportHeight() / 2);
		return true;
	}

	public void setOnGroundOverlayClickListener(ZDCMap.OnGroundOverlayClickListener listener)
	{
		groundOverlayClickListener = listener;
	}

	public void setOnPolygonClickListener(ZDCMap.OnPolygonClickListener listener)
	{
		polygonClickListener = listener;
	}

	public void setOnPolylineClickListener(ZDCMap.OnPolylineClickListener listener)
	{
		polylineClickListener = listener;
	}

	public void setOnLabelClickListener(ZDCMap.OnLabelClickListener listener)
	{
		labelClickListener = listener;
	}

	public void setOnCircleClickListener(ZDCMap.OnCircleClickListener listener)
	{
		circleClickListener = listener;
	}

	public boolean isAccuracyEnabled()
	{
		return accuracyEnabled;
	}

	/**
	 * Native code always receives both flags together, so the current myLocationEnabled is re-sent
	 * as well.
	 */
	public void setAccuracyEnabled(boolean enabled)
	{
		accuracyEnabled = enabled;
		JniBridge.setMyLocationEnable(this.viewId, this.myLocationEnabled, accuracyEnabled);
		requestRender();
	}

	public ZDCMap.OnCameraChangeListener getOnCameraChangeListener()
	{
		return cameraChangeListener;
	}

	public void setOnCameraChangeListener(ZDCMap.OnCameraChangeListener listener)
	{
		cameraChangeListener = listener;
	}

	public void setOnMapClickListener(ZDCMap.OnMapClickListener listener)
	{
		mapClickListener = listener;
	}

	public void setOnMapTouchListener(ZDCMap.OnMapTouchListener listener)
	{
		mapTouchListener = listener;
	}

	public void setOnMapLongClickListener(ZDCMap.OnMapLongClickListener listener)
	{
		mapLongClickListener = listener;
	}

	public void setOnMyLocationButtonClickListener(ZDCMap.OnMyLocationButtonClickListener listener)
	{
		uiSettings.setMyLocationButtonClickListener(listener);
	}

	public void setOnMyLocationChangeListener(ZDCMap.OnMyLocationChangeListener listener)
	{
		myLocationChangeListener = listener;
	}

	/**
	 * Registering a callback also sets loadNotified, which only clearLoadNotified resets.
	 */
	public void setOnMapLoadedCallback(ZDCMap.OnMapLoadedCallback listener)
	{
		mapLoadedCallback = listener;
		loadNotified = true;
	}

	public void setOnOutOfAreaListener(ZDCMap.OnOutOfAreaListener listener)
	{
		outOfAreaListener = listener;
	}

	public void setOnErrorOccurredCallback(OnErrorOccurredCallback callback)
	{
		errorCallback = callback;
	}

	/**
	 * Each speed setter and its getter forward to the same differently named gesture-handler
	 * threshold, so values round-trip; for example, zoom speed is stored as the scroll threshold.
	 */
	public void setZoomSpeed(float speed)
	{
		gestureHandler.setScrollThreshold(speed);
	}

	public void setRotationSpeed(float speed)
	{
		gestureHandler.setZoomThreshold(speed);
	}

	public void setTiltSpeed(float speed)
	{
		gestureHandler.setScrollSlop(speed);
	}

	public void setScrollSpeed(float speed)
	{
		gestureHandler.setTiltThreshold(speed);
	}

	public void setFadeSpeed(float speed)
	{
		gestureHandler.setZoomTolerance(speed);
	}
	
	public float getRotationSpeed()
	{
		return gestureHandler.getZoomThreshold();
	}
	
	public float getScrollSpeed()
	{
		return gestureHandler.getTiltThreshold();
	}

	public float getZoomSpeed()
	{
		return gestureHandler.getScrollThreshold();
	}

	public float getTiltSpeed()
	{
		return gestureHandler.getScrollSlop();
	}

	public float getFadeSpeed()
	{
		return gestureHandler.getZoomTolerance();
	}

	public Projection getProjection()
	{
		return projection;
	}

	public UiSettings getUiSettings()
	{
		return uiSettings;
	}

	public void setScrolling(boolean scroll)
	{
		scrolling = scroll;
	}

	public boolean isScrolling()
	{
		return scrolling;
	}

	public boolean isHeadingUp()
	{
		return headingUp;
	}

	public boolean isIndoorEnabled()
	{
		return indoorEnabled;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void clearLoadNotified()
	{
		loadNotified = false;
	}

	public boolean isLoadNotified()
	{
		return loadNotified;
	}

	public boolean isMapReady()
	{
		return mapReady;
	}

	/**
	 * Swaps the fix provider: the old source is deactivated with errors ignored, null selects the
	 * built-in sensor source, and the new source is activated only while my-location is enabled.
	 */
	public void setLocationSource(LocationSource source)
	{
		lastLocation = null;

		try
		{
			if (locationSource != null)
			{
				locationSource.deactivate();
			}
		}
		catch (Exception ex)
		{
		}

		if (source == null)
		{
			locationSource = new MapLocationSensorSource(this);
		}
		else
		{
			locationSource = source;
		}

		try
		{
			if (locationSource != null && myLocationEnabled == true)
			{
				locationSource.activate(locationChangedListener);
			}
		}
		catch (Exception ex)
		{
		}
	}

	public boolean isDragged()
	{
		return dragged;
	}

	public void markDragged()
	{
		dragged = true;
	}
	
	/**
	 * Called when the native map has loaded; it does nothing after onDestroy.
	 */
	public void completeMapLoad()
	{
		if (destroyed)
		{
			return;
		}
		
		// 位置情報プロバイダーが指定されていない場合は、内臓の位置情報プロバイダーを設定
		if (locationSource == null)
		{
			// The order matters: enabling first makes the following setLocationSource call
			// activate the new built-in source.
			setMyLocationEnabled(true);
			setLocationSource(new MapLocationSensorSource(this));
		}

		// 現在位置アイコン画像を設定する
		int w = locationIcon.getWidth();
		int h = locationIcon.getHeight();
		// Pixels are read row by row with stride w into w*h ARGB ints for native upload.
		int[] pixels = new int[w * h];
		locationIcon.getPixels(pixels, 0, w, 0, 0, w, h);
		// Scale relative to 240 dpi; for example, a 480 dpi screen gives 2.0.
		final float densScale = getResources().getDisplayMetrics().densityDpi / 240.0f;
		JniBridge.setMyLocationImage(viewId, w, h, pixels, densScale);
		JniBridge.setMyLocationEnable(viewId, myLocationEnabled, accuracyEnabled);

		// The ready flag is set only after the callback returns, so inside onMapReady,
		// isMapReady() is still false and touches and fixes are still dropped.
		if (mapReadyCallback != null)
		{
			mapReadyCallback.onMapReady(map);
		}

		mapReady = true;
	}

	/**
	 * Turning heading-up on re-applies the last fix so the map rotates at once; with no fix yet,
	 * applyLocation returns without change.
	 */
	public void setHeadingUp(boolean enable)
	{
		this.headingUp = enable;
		if (this.headingUp)
		{
			applyLocation(this.lastLocation);
		}
	}

	/**
	 * Besides stopping motion, this always clears headingUp, so any touch, moveCamera or
	 * animateCamera call leaves heading-up mode.
	 */
	public void cancelAnimations()
	{
		// 操作アニメーション中断
		if (this.scrolling)
		{
			setScrolling(false);
			this.gestureHandler.stopFling();
		}

		// カメラアニメーション中断
		if (cameraAnimator != null)
		{
			cameraAnimator.stop();
			cameraAnimator = null;
		}

		headingUp = false;
	}

	/**
	 * The previous icon is recycled before replacement, and a null argument restores the built-in
	 * icon.
	 */
	public void setMyLocationImage(Bitmap bitmap)
	{
		// 一度破棄して再設定
		if (locationIcon != null)
		{
			locationIcon.recycle();
			locationIcon = null;
		}

		if (bitmap != null)
		{
			Bitmap.Config conf = bitmap.getConfig();
			// A mutable copy is kept, so the caller's bitmap is not the one recycled later by this
			// view.
			locationIcon = bitmap.copy(conf, true);
		}
		else
		{
			// 内部の画像を読み込む
			locationIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pt1_icon_current);
		}

		int w = locationIcon.getWidth();
		int h = locationIcon.getHeight();
		int[] pixels = new int[w * h];
		locationIcon.getPixels(pixels, 0, w, 0, 0, w, h);
		final float densScale = getResources().getDisplayMetrics().densityDpi / 240.0f;
		JniBridge.setMyLocationImage(this.viewId, w, h, pixels, densScale);

		requestRender();
	}

	public boolean isMyLocationEnabled()
	{
		return myLocationEnabled;
	}

	/**
	 * Native code is updated and the view redrawn before the source is started or stopped;
	 * exceptions from the source are ignored.
	 */
	public void setMyLocationEnabled(boolean enabled)
	{
		myLocationEnabled = enabled;
		JniBridge.setMyLocationEnable(this.viewId, enabled, accuracyEnabled);
		requestRender();

		try
		{
			if (myLocationEnabled == true)
			{
				if (locationSource != null && myLocationEnabled == true)
				{
					locationSource.activate(locationChangedListener);
				}
			}
			else if (myLocationEnabled == false)
			{
				if (locationSource != null)
				{
					locationSource.deactivate();
				}
			}
		}
		catch (Exception ex)
		{
		}

		refreshUi();
	}

	public void setAccuracyColor(int color)
	{
		accuracyColor = color;
	}

	public int getAccuracyColor()
	{
		return accuracyColor;
	}

	/**
	 * Values are copied to lists before remove() runs, so the loops never iterate a map that
	 * remove() may change; both maps are cleared afterwards in any case.
	 */
	public void clearOverlays()
	{
		ArrayList<MapOverlayItem> markerArray = new ArrayList<MapOverlayItem>();
		for (MapOverlayItem marker : this.markers.values())
		{
			markerArray.add(marker);
		}
		
		for (MapOverlayItem marker : markerArray)
		{
			marker.remove();
		}
		markerArray.clear();
		this.markers.clear();

		ArrayList<MapObjectEntity> overlaysArray = new ArrayList<MapObjectEntity>();
		for (MapObjectEntity entity : this.overlays.values())
		{
			overlaysArray.add(entity);
		}
		
		for (MapObjectEntity entity : overlaysArray)
		{
			entity.remove();
		}
		overlaysArray.clear();
		this.overlays.clear();
	}
	
	/**
	 * Only markers currently showing get the new adapter here; the others can read it later
	 * through getInfoWindowAdapter.
	 */
	public void setInfoWindowAdapter(ZDCMap.InfoWindowAdapter adapter)
	{
		this.infoWindowAdapter = adapter;
		for (MapOverlayItem marker : this.markers.values())
		{
			if (marker.isShown())
			{
				marker.setInfoWindowAdapter(adapter);
			}
		}
	}

	public ZDCMap.OnMarkerClickListener getMarkerClickListener()
	{
		return this.markerClickListener;
	}

	public void setOnMarkerClickListener(ZDCMap.OnMarkerClickListener listener)
	{
		this.markerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(ZDCMap.OnInfoWindowClickListener listener)
	{
		this.infoWindowClickListener = listener;
	}

	public ZDCMap.OnInfoWindowClickListener getInfoWindowClickListener()
	{
		return this.infoWindowClickListener;
	}

	public void setOnInfoWindowLongClickListener(ZDCMap.OnInfoWindowLongClickListener listener)
	{
		this.infoWindowLongClickListener = listener;
	}

	public ZDCMap.OnInfoWindowLongClickListener getInfoWindowLongClickListener()
	{
		return this.infoWindowLongClickListener;
	}

	/**
	 * The wrapper and impl are linked both ways, and the impl is registered under the wrapper's id
	 * before its layout is computed.
	 */
	public Marker addMarker(MarkerOptions options)
	{
		MapOverlayItem impl = new MapOverlayItem(this, options);
		Marker rv = new Marker(impl);
		impl.marker = rv;
		markers.put(rv.getId(), impl);
		impl.updateLayout();
		this.refreshUi();
		return rv;
	}

	/**
	 * Only unregisters the id; it does nothing to the marker itself.
	 */
	public void removeMarker(String id)
	{
		markers.remove(id);
	}

	public ZDCMap.OnMapLoadedCallback getMapLoadedCallback()
	{
		return mapLoadedCallback;
	}

	/**
	 * If the map is already ready the callback fires immediately; otherwise it is kept for
	 * completeMapLoad. A later call replaces an earlier one.
	 */
	public void getMapAsync(final OnMapReadyCallback callback)
	{
		this.mapReadyCallback = callback;
		if (this.mapReady && this.mapReadyCallback != null)
		{
			this.mapReadyCallback.onMapReady(map);
		}
	}

	public double getMaxZoom()
	{
		return maxZoom;
	}

	public double getMinZoom()
	{
		return minZoom;
	}

	public LatLngBounds getMovableArea()
	{
		return movableArea;
	}

	public OnErrorOccurredCallback getErrorCallback()
	{
		return errorCallback;
	}

	/**
	 * Options are applied first, then any saved state overrides them. Missing saved booleans and
	 * ints read as false and 0.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		cameraPosition = options.getCamera();
		designFileName = options.getMapType();
		
		uiSettings.setRotateGesturesEnabled(options.getRotateGesturesEnabled());
		uiSettings.setTiltGesturesEnabled(options.getTiltGesturesEnabled());
		uiSettings.setScrollGesturesEnabled(options.getScrollGesturesEnabled());
		uiSettings.setZoomGesturesEnabled(options.getZoomGesturesEnabled());
		uiSettings.setZoomControlsEnabled(options.getZoomControlsEnabled());
		uiSettings.setCompassEnabled(options.getCompassEnabled());
		uiSettings.setScaleBarEnable(options.getScaleBarEnabled());
		uiSettings.setCenterMarkerEnable(options.getCenterMarkerEnabled());
		uiSettings.setMyLocationButtonEnabled(options.getMyLocationButtonEnabled());
		uiSettings.setCompassRotation(cameraPosition.bearing);

		surfaceView.setZOrderOnTop(options.getZOrderOnTop());

		if (savedInstanceState != null)
		{
			savedInstanceState.toString();
			if (savedInstanceState.getStringArray("designFileNameList") != null)
			{
				designFileNames = savedInstanceState.getStringArray("designFileNameList");
			}
			
			if (savedInstanceState.getString("designFileName") != null)
			{
				designFileName = savedInstanceState.getString("designFileName");
			}
			
			if (savedInstanceState.getParcelable("cameraPosition") != null)
			{
				cameraPosition = (CameraPosition) savedInstanceState.getParcelable("cameraPosition");
			}
			
			myLocationEnabled = savedInstanceState.getBoolean("myLocationEnable");
			accuracyEnabled = savedInstanceState.getBoolean("accuracyEnable");
			
			int color = savedInstanceState.getInt("accuracyColor");
			// A saved color of 0 cannot be told apart from a missing key, so in that case the
			// current color is kept.
			if (color != 0)
			{
				accuracyColor = color;
			}
			
			indoorEnabled = savedInstanceState.getBoolean("indoorEnable");
			padLeft = savedInstanceState.getInt("padLeft");
			padTop = savedInstanceState.getInt("padTop");
			padRight = savedInstanceState.getInt("padRight");
			padBottom = savedInstanceState.getInt("padBottom");
			padOffsetX = savedInstanceState.getInt("padOffs_x");
			padOffsetY = savedInstanceState.getInt("padOffs_y");
			headingUp = savedInstanceState.getBoolean("headingup");
			uiSettings.restoreState(savedInstanceState);
			uiSettings.setCompassRotation(cameraPosition.bearing);
			uiSettings.mLeft = padLeft;
			uiSettings.mTop = padTop;
			uiSettings.mRight = padRight;
			uiSettings.mBottom = padBottom;
			uiSettings.layoutControls();
			projection.setPadding(padLeft, padTop, padRight, padBottom);
		}

		refreshUi();

		// The surface is added before the UI children, so FrameLayout draws the controls above the
		// map.
		this.addView(surfaceView);
		uiSettings.addChildViews();
	}

	/**
	 * Restarts rendering and, when my-location is on, reactivates the source with errors ignored.
	 */
	public void onResume()
	{
		surfaceView.onResume();
		try
		{
			if (myLocationEnabled == true)
			{
				if (locationSource != null && myLocationEnabled == true)
				{
					locationSource.activate(locationChangedListener);
				}
			}
		}
		catch (Exception ex)
		{
		}

	}

	/**
	 * The source is stopped only while my-location is enabled, which matches what onResume
	 * restarts.
	 */
	public void onPause()
	{
		surfaceView.onPause();
		try
		{
			if (myLocationEnabled == true)
			{
				if (locationSource != null)
				{
					locationSource.deactivate();
				}
			}
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Keys must match the ones read in onCreate.
	 */
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putStringArray("designFileNameList", designFileNames);
		outState.putString("designFileName", designFileName);
		outState.putParcelable("cameraPosition", cameraPosition);
		outState.putBoolean("myLocationEnable", myLocationEnabled);
		outState.putBoolean("accuracyEnable", accuracyEnabled);
		outState.putInt("accuracyColor", accuracyColor);
		outState.putBoolean("indoorEnable", indoorEnabled);
		outState.putInt("padLeft", padLeft);
		outState.putInt("padTop", padTop);
		outState.putInt("padRight", padRight);
		outState.putInt("padBottom", padBottom);
		outState.putInt("padOffs_x", padOffsetX);
		outState.putInt("padOffs_y", padOffsetY);
		outState.putBoolean("headingup", headingUp);
		uiSettings.saveState(outState);
	}

	/**
	 * destroyed is set first so that requestRender, refreshUi, updateCameraPosition, applyLocation
	 * and the bounds moves become no-ops from here on. Overlays are cleared before native view
	 * data is deleted.
	 */
	public void onDestroy()
	{
		destroyed = true;

		if (myLocationEnabled == true)
		{
			try
			{
				if (locationSource != null)
				{
					locationSource.deactivate();
				}
			}
			catch (Exception ex)
			{
			}
		}

		// すべてのオーバーレイを破棄
		clearOverlays();

		// 画面用のビューデータを破棄
		JniBridge.deleteView(viewId);

		// Viewを破棄
		JniBridge.removeView(viewId);

		// コントロール破棄
		uiSettings.destroy();

		// 現在位置用アイコンを破棄
		if (locationIcon != null)
		{
			locationIcon.recycle();
			locationIcon = null;
		}

		surfaceView.releaseBitmaps();
	}

	public void onLowMemory()
	{
		JniBridge.clearMemoryCache(viewId);
	}


	@Override
	public boolean performClick()
	{
		super.performClick();
		return true;
	}

	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
		surfaceView.setVisibility(visibility);
	}

	public int getPadOffsetX()
	{
		return padOffsetX;
	}

	public int getPadOffsetY()
	{
		return padOffsetY;
	}

	/**
	 * Returns null when no source has been set, even if a fix is stored.
	 */
	public Location getLastLocation()
	{
		if (locationSource != null && lastLocation != null)
		{
			return lastLocation;
		}

		return null;
	}

	public int checkMapArea(LatLng latlng, double meters)
	{
		return JniBridge.checkMapArea(viewId, latlng, meters);
	}

	/**
	 * removeOverlay, removeEntity, removeMapObject, removeOverlayObject and removeShape each only
	 * drop the id from overlays.
	 */
	public void removeOverlay(String id)
	{
		overlays.remove(id);
	}

	public void removeEntity(String id)
	{
		overlays.remove(id);
	}

	/**
	 * Each add method links the entity and its public wrapper and registers the entity under its
	 * own id, so ids returned by native hit-testing can be mapped back in dispatchClickedObjects.
	 */
	public GroundOverlay addGroundOverlay(GroundOverlayOptions options)
	{
		GroundOverlayEntity entity = new GroundOverlayEntity(this, options);
		entity.groundOverlay = new GroundOverlay(entity);
		overlays.put(entity.getId(), entity);
		return entity.groundOverlay;
	}

	public Label addLabel(LabelOptions options)
	{
		LabelEntity entity = new LabelEntity(this, options);
		entity.label = new Label(entity);
		overlays.put(entity.getId(), entity);
		return entity.label;
	}

	public Polygon addPolygon(PolygonOptions options)
	{
		PolygonEntity entity = new PolygonEntity(this, options);
		entity.polygon = new Polygon(entity);
		overlays.put(entity.getId(), entity);
		return entity.polygon;
	}

	public Polyline addPolyline(PolylineOptions options)
	{
		PolylineEntity entity = new PolylineEntity(this, options);
		entity.polyline = new Polyline(entity);
		overlays.put(entity.getId(), entity);
		return entity.polyline;
	}

	public Circle addCircle(CircleOptions options)
	{
		CircleEntity entity = new CircleEntity(this, options);
		entity.circle = new Circle(entity);
		overlays.put(entity.getId(), entity);
		return entity.circle;
	}

	public void removeMapObject(String id)
	{
		overlays.remove(id);
	}

	public void removeOverlayObject(String id)
	{
		overlays.remove(id);
	}

	public void removeShape(String id)
	{
		overlays.remove(id);
	}

	public void takeSnapshot(ZDCMap.SnapshotReadyCallback callback, boolean highResolution)
	{
		surfaceView.requestSnapshot(callback, highResolution);
	}

	/**
	 * Clears both snapshot flags on the surface view.
	 */
	public void clearSnapshotPending()
	{
		surfaceView.snapshotKeepPending = false;
		surfaceView.snapshotPending = false;
	}

	public void requestRender()
	{
		if (!destroyed)
		{
			surfaceView.requestRender();
		}
	}

	/**
	 * Level data is dropped while indoor display is disabled.
	 */
	public void setBuildings(int levelFrom[], int levelTo[], int level, BuildingInfo building[])
	{
		if (!indoorEnabled)
		{
			return;
		}
		uiSettings.updateIndoorLevels(levelFrom, levelTo, level, building);
	}

	/**
	 * The static accessors read or write the same fields as the matching instance members.
	 */
	public static boolean isMapReady(MapView obj)
	{
		return obj.mapReady;
	}

	public static GestureDetector getGestureDetector(MapView obj)
	{
		return obj.gestureDetector;
	}

	public static MapGestureHandler getGestureHandler(MapView obj)
	{
		return obj.gestureHandler;
	}

	public static ZDCMap.OnOutOfAreaListener getOutOfAreaListener(MapView obj)
	{
		return obj.outOfAreaListener;
	}

	public static CameraPosition getCameraPosition(MapView obj)
	{
		return obj.cameraPosition;
	}

	public static boolean isDragged(MapView obj)
	{
		return obj.dragged;
	}

	public static void clearDragged(MapView obj)
	{
		obj.dragged = false;
	}

	public static ZDCMap.OnMapTouchListener getMapTouchListener(MapView obj)
	{
		return obj.mapTouchListener;
	}

	public static ZDCMap.OnMyLocationChangeListener getMyLocationChangeListener(MapView obj)
	{
		return obj.myLocationChangeListener;
	}

	public static void updateLocation(MapView obj, Location location)
	{
		obj.applyLocation(location);
	}

	/**
	 * Native code lists the ids of drawn objects near the point. Ids that are unknown or not
	 * clickable are skipped, and the rest are grouped by exact class, so a subclass of an entity
	 * type matches no group. Each non-empty group with a listener is reported, and the method
	 * returns true if any listener fired.
	 */
	public boolean dispatchClickedObjects(LatLng latlng)
	{
		boolean bHandled = false;

		if (latlng == null)
		{
			return false;
		}
		
		ArrayList<Polygon> polygonList = new ArrayList<Polygon>();
		ArrayList<Polyline> polylineList = new ArrayList<Polyline>();
		ArrayList<GroundOverlay> overlayList = new ArrayList<GroundOverlay>();
		ArrayList<Label> labelList = new ArrayList<Label>();
		ArrayList<Circle> circleList = new ArrayList<Circle>();

		// 指定位置にある全ての描画図形IDを抽出
		String[] idList = JniBridge.getUserObjectID(viewId, latlng, 20.0);
		if (idList != null && idList.length > 0)
		{
			// 次にIDに対応する全てのオーバーレイを抽出
			for (String id : idList)
			{
				if (id == null || id == "")
				{
					continue;
				}

				// クリック可能のみ対象
				MapObjectEntity entity = overlays.get(id);
				if (entity != null && entity.isClickable())
				{
					// 種類毎にリスト化する
					if (entity.getClass() == PolygonEntity.class)
					{
						polygonList.add(((PolygonEntity)entity).polygon);
					}
					else if (entity.getClass() == PolylineEntity.class)
					{
						polylineList.add(((PolylineEntity)entity).polyline);
					}
					else if (entity.getClass() == GroundOverlayEntity.class)
					{
						overlayList.add(((GroundOverlayEntity)entity).groundOverlay);
					}
					else if (entity.getClass() == LabelEntity.class)
					{
						labelList.add(((LabelEntity)entity).label);
					}
					else if (entity.getClass() == CircleEntity.class)
					{
						circleList.add(((CircleEntity)entity).circle);
					}
				}
			}
			
			// リストが作成できていれば、イベントを通知
			if (polygonList.size() > 0)
			{
				if (this.polygonClickListener != null)
				{
					this.polygonClickListener.onPolygonClick(polygonList);
					bHandled = true;
				}
			}
			if (polylineList.size() > 0)
			{
				if (this.polylineClickListener != null)
				{
					this.polylineClickListener.onPolylineClick(polylineList);
					bHandled = true;
				}
			}
			if (overlayList.size() > 0)
			{
				if (this.groundOverlayClickListener != null)
				{
					this.groundOverlayClickListener.onGroundOverlayClick(overlayList);
					bHandled = true;
				}
			}
			if (labelList.size() > 0)
			{
				if (this.labelClickListener != null)
				{
					this.labelClickListener.onTextClick(labelList);
					bHandled = true;
				}
			}
			if (circleList.size() > 0)
			{
				if (this.circleClickListener != null)
				{
					this.circleClickListener.onCircleClick(circleList);
					bHandled = true;
				}
			}
		}
		
		return bHandled;
	}

	public static void setLoaded(MapView obj)
	{
		obj.loaded = true;
	}

	public static String getViewId(MapView obj)
	{
		return obj.viewId;
	}

	public static String getDesignFileName(MapView obj)
	{
		return obj.designFileName;
	}
}
