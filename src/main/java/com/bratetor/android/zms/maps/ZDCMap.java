package com.bratetor.android.zms.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.Circle;
import com.bratetor.android.zms.maps.model.CircleOptions;
import com.bratetor.android.zms.maps.model.GroundOverlay;
import com.bratetor.android.zms.maps.model.GroundOverlayOptions;
import com.bratetor.android.zms.maps.model.IndoorBuilding;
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

import java.util.List;

/**
 * <p>MapView에 추상화 메소드를 제공하는 클래스이다. 
 */
public final class ZDCMap {

	/** 지도 위에 어떤 아이템이 그려져 있는지 간단한 타입으로 얻을 수 있다. */
	public enum CheckMapAreaResult {
		/** 탐지하는 중에 뭔가 에러가 발생했으며 판정할 수 없음. */
		Error,
		/** 그 장소에 지도 따위는 그려져있지 않다.. */
		No,
		/** 그 장소에 지도가 그려져 있다! */
		Yes}

	;

	/**
	 * 카메라 애니메이션의 종료 또는 취소를 알리는 콜백을 구성한다.
	 */
	public static interface CancelableCallback {
		/**
		 * 애니메이션이 도중에 취소(예, 다른 <code>animateCamera()</code> 또는 <code>moveCamera()</code>
		 * 한 콜에 의해 취소) 되었을 때에 호출된다
		 */
		public void onCancel();

		/**
		 * 자연스러운 애니메이션의 움직임이 멈추었을 때에 호출된다
		 */
		public void onFinish();
	}

	/**
	 * 창 정보를 호출하는 콜백을 구성한다. 창은 마커가 클릭되었을 때에 표시된다. 
	 */
	public static interface InfoWindowAdapter {

		/**
		 * 창의 지정된 마커에서 정보를 얻으려고 할 때 호출된다.
		 * 
		 * @param marker
		 *            창에 대한 정보를 얻으려는 마커
		 * @return Marker의 창 정보. null인 경우 기본값 창이 표시된다.
		 */
		public View getInfoWindow(Marker marker);

	}

	/**
	 * APP는 이 콜백을 구성해서 지도 상에서 카메라 위치가 바뀔 때마다 호출할 수 있다.
	 */
	public static interface OnCameraChangeListener {

		/**
		 * @param position
		 *            변경된 카메라 위치
		 */
		public void onCameraChange(CameraPosition position);
	}

	/**
	 * APP은 이 콜백을 구성해서 원이 클릭하는 도중에 호출을 받을 수 있다.
	 */
	public static interface OnCircleClickListener {

		/**
		 * 지정된 원이 클릭될 때 호출된다
		 * 
		 * @param circles
		 *            클릭된 원 목록
		 */
		public void onCircleClick(List<Circle> circles);

	}

	/**
	 * APP은 이 콜백을 구성해서 지도 상에 텍스트를 클릭할 때에 호출을 받을 수 있다.
	 */
	public static interface OnLabelClickListener {
		/**
		 * @param labels
		 *            클릭된 텍스트 목록
		 */
		public void onTextClick(List<Label> labels);
	}

	/**
	 * APP은 이 콜백을 구성해서 지도 상에서 이미지를 클릭할 때에 호출을 받을 수 있다.
	 */
	public static interface OnGroundOverlayClickListener {
		/**
		 * @param overlays
		 *            클릭된 이미지 레이어 목록
		 */
		public void onGroundOverlayClick(List<GroundOverlay> overlays);
	}

	/**
	 * APP은 이 콜백을 구성해서 정보창을 클릭할 때에 콜백을 받을 수 있다.
	 */
	public interface OnInfoWindowClickListener {
		/**
		 * 지도 위에 정보창을 클릭할 때에 호출된다
		 * <p/>
		 * Marker가 클릭되었을 때에 정보창이 표시된다.
		 * 
		 * @param marker
		 *            클릭했던 정보창에 대한 Marker
		 */
		public void onInfoWindowClick(Marker marker);
	}

	/**
	 * APP은 이 콜백을 구성해서 정보창을 길게 누르고 있을 때에 호출을 받을 수 있다.
	 */
	public interface OnInfoWindowLongClickListener {
		/**
		 * 지도 위에 정보창을 길게 누르고 있을 때에 호출된다
		 * <p/>
		 * Marker가 클릭되었을 때에 정보창이 표시된다.
		 * 
		 * @param marker
		 *            클릭했던 정보창에 대한 Marker
		 */
		public void onInfoWindowLongClick(Marker marker);
	}

	/**
	 * APP은 이 콜백을 구성해서 실내 지도의 상태가 바뀌었을 때에 호출을 받을 수 있다.
	 */
	public static interface OnIndoorStateChangeListener {
		/**
		 * 실내 빌딩에 초점이 맞추어졌을 때에 호출된다
		 */
		public void onIndoorBuildingFocused();

		/**
		 * 활성화된 실내 층이 바뀌었을 때에 호출된다
		 * 
		 * @param focusedLevels
		 *            활성화된 층의 목록
		 * @param buildings
		 *            해당하는 건물의 목록
		 */
		public void onIndoorLevelActivated(List<Integer> focusedLevels, List<IndoorBuilding> buildings);
	}

	/**
	 * APP은 이 콜백을 구성해서 지도에서 길게 누르는 호출을 받을 수 있다.
	 */
	public static interface OnMapLongClickListener {
		/**
		 * 사용자가 지도를 길게 누를 때에 호출된다.
		 * 
		 * @param point
		 *            지도에서 눌려진 위치의 좌표
		 */
		public void onMapLongClick(LatLng point);
	}

	/**
	 * APP은 이 콜백을 구성해서 지도가 클릭되었을 때의 호출을 받을 수 있다.
	 */
	public interface OnMapClickListener {
		/**
		 * 사용자가 지도를 클릭할 때에 호출된다.
		 * 
		 * @param point
		 *            지도 위에서 눌려진 위치에 대한 좌표
		 */
		public void onMapClick(LatLng point);
	}

	/**
	 * 지도의 로드가 완료되었을 때 호출되는 콜백.
	 */
	public interface OnMapLoadedCallback {
		/**
		 * 지도의 모델이 로드 완료된 후 호출된다.
		 */
		public void onMapLoaded();
	}

	/**
	 * APP은 이 콜백을 구성하고 지도에서 사용자가 누를 때 선택적 호출을 받을 수 있다.
	 */
	public static interface OnMapTouchListener {
		/**
		 * 사용자가 지도를 누를 때에 호출된다.
		 * 
		 * @param event
		 *            지도의 누른 지점 위에서 발생한 MotionEvent 객체이다.
		 */
		public void onMapTouch(MotionEvent event);
	}

	/**
	 * APP은 이 콜백을 구성하고 마커가 클릭되었을 때의 호출을 받을 수 있다.
	 */
	public interface OnMarkerClickListener {
		/**
		 * 마커가 클릭되었을 때에 호출된다.
		 * 
		 * @param marker
		 *            클릭된 마커
		 * @return true일 경우 기본 동작은 수행되지 않는다. false일 경우는 기본 동작이 수행된다.
		 */
		public boolean onMarkerClick(Marker marker);
	}

	/**
	 * The boolean result decides whether the map's default my-location action still runs.
	 */
	public static interface OnMyLocationButtonClickListener {

		/**
		 * 사용자가 나의 위치 버튼을 클릭했을 때 호출된다
		 * 
		 * @return <code>true</code>를 반환할 시, 콜백을 처리하고 기본 동작을 금지한다. <br>
		 *         <code>false</code>를 반환할 시, 기본 동작을 수행한다.
		 */
		public boolean onMyLocationButtonClick();

	}

	/**
	 * 지도 위의 현재 위치가 바뀔 때 호출되는 콜백을 구성한다.
	 * 
	 * @see ZDCMap#setMyLocationEnabled(boolean)
	 */
	public static interface OnMyLocationChangeListener {
		/**
		 * 사용자의 현재 위치가 지도 위에서 바뀔 때 호출된다
		 * 
		 * @see ZDCMap#setMyLocationEnabled(boolean)
		 * @param location
		 *            사용자의 새 위치
		 */
		void onMyLocationChange(Location location);
	}

	/**
	 * APP은 이 콜백을 구성하고 다각형이 클릭되었을 때의 호출을 받을 수 있다.
	 */
	public static interface OnPolygonClickListener {

		/**
		 * 지정된 다각형이 클릭될 때 호출된다
		 * 
		 * @param polygons
		 *            클릭된 다각형 목록
		 */
		public void onPolygonClick(List<Polygon> polygons);

	}

	/**
	 * APP은 이 콜백을 구성하고 선이 클릭되었을 때의 호출을 받을 수 있다.
	 */
	public static interface OnPolylineClickListener {

		/**
		 * 지정된 선이 클릭될 때 호출된다
		 * 
		 * @param polylines
		 *            클릭된 선 목록
		 */
		public void onPolylineClick(List<Polyline> polylines);

	}

	/**
	 * 카메라가 지정된 영역 밖으로 이동할 때 호출하는 콜백
	 */
	public static interface OnOutOfAreaListener {
		/**
		 * 지정된 영역을 벗어나면 호출한다.
		 * 
		 * @param cameraPosition
		 *            현재의 카메라 위치
		 */
		public void onOutOfArea(CameraPosition cameraPosition);
	}

	/**
	 * Receives the bitmap produced by snapshot().
	 */
	public static interface SnapshotReadyCallback {
		/**
		 * Called once the capture requested through snapshot() is ready.
		 */
		public void onSnapshotReady(Bitmap snapshot);
	}

	/** 지도의 최대 줌 레벨. */
	public static final int MAX_ZOOM = 21;

	/** Z값의 최대값. */
	public static final long MAX_Z_VALUE = 2147483648L;

	/** 지도의 최소 줌 레벨. */
	public static final int MIN_ZOOM = 2;

	/** Z값의 최소값. */
	public static final int MIN_Z_VALUE = 1024;

	private final MapView mapView;

	/**
	 * Every public method on this class delegates to this view, so the wrapper holds no map state
	 * of its own and reflects whatever the view currently has.
	 */
	public ZDCMap(MapView m) {
		this.mapView = m;
	}

	/**
	 * 지정한 {@link CameraUpdate}로 카메라를 애니메이션하며 이동한다.
	 * 
	 * @param update
	 *            변경 카메라에 대한 설명
	 * @param duration
	 *            애니메이션 시간
	 * @param callback
	 *            애니메이션이 끝나거나 취소되었을 때 호출되는 콜백
	 */
	public final void animateCamera(CameraUpdate update, int duration, CancelableCallback callback) {
		// Duration is passed through unchanged; the two shorter overloads below fix it at 1000 and
		// differ only in whether a callback is supplied.
		mapView.animateCamera(update, duration, callback);
	}

	/**
	 * 기본 시간(1000)으로 카메라를 애니메이션하며 이동한다.
	 * 
	 * @param update
	 *            변경 카메라에 대한 설명
	 * @param callback
	 *            애니메이션이 끝나거나 취소되었을 때 호출되는 콜백
	 */
	public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
		// Same as the three-argument form with duration fixed at 1000, so changing the default
		// here must be matched in the overload below.
		mapView.animateCamera(update, 1000, callback);
	}

	/**
	 * 기본 시간(1000)으로 콜백 없이 카메라를 애니메이션하며 이동한다.
	 * 
	 * @param update
	 *            변경 카메라에 대한 설명
	 */
	public final void animateCamera(CameraUpdate update) {
		// A null callback is passed explicitly, so the view must accept null and then report
		// neither finish nor cancel.
		mapView.animateCamera(update, 1000, null);
	}

	/**
	 * 이 맵에 원을 추가한다.
	 * 
	 * @param options
	 *            원의 옵션
	 * @return 조작할 수 있는 원
	 * @see Circle
	 */
	public final Circle addCircle(CircleOptions options) {
		return mapView.addCircle(options);
	}

	/**
	 * 이 맵에 지면 오버레이를 추가한다.
	 * 
	 * @param options
	 *            지면 오버레이의 옵션
	 * @return 조작이 가능한 지면 오버레이
	 */
	public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
		return mapView.addGroundOverlay(options);
	}

	/**
	 * Add a Label to this map
	 * 
	 * @param options
	 *            텍스트 속성, 예: 위치, 각도, 텍스트 컨텐츠 등
	 * @return 조작할 수 있는 텍스트.
	 */
	public final Label addLabel(LabelOptions options) {
		return mapView.addLabel(options);
	}

	/**
	 * 이 맵에 마커를 추가한다.
	 * 
	 * @param options
	 *            마커의 옵션
	 * @return 조작이 가능한 마커
	 */
	public final Marker addMarker(MarkerOptions options) {
		return mapView.addMarker(options);
	}

	/**
	 * 이 맵에 다각형을 추가한다.
	 * 
	 * @param options
	 *            다각형의 옵션
	 * @return 조작이 가능한 다각형
	 */
	public final Polygon addPolygon(PolygonOptions options) {
		return mapView.addPolygon(options);
	}

	/**
	 * 이 맵에 선을 추가한다.
	 * 
	 * @param options
	 *            선의 옵션
	 * @return 조작이 가능한 선 
	 */
	public final Polyline addPolyline(PolylineOptions options) {  
		return mapView.addPolyline(options);
	}

	/**
	 * 지정한 위치와 높이에서 지도가 그려져 있는지 확인한다.
	 * 
	 * @param latLng
	 *            탐지해야 할 위치
	 * @param mapZ
	 *            탐지해야할 높이
	 * 
	 * @return Yes : 지도가 있다<br>
	 *         No : 지도가 없다<br>
	 *         Error : 판정할 수 없는 경우
	 */
	public final CheckMapAreaResult checkMapArea(LatLng latLng, double mapZ) {
		// Error is the starting value, so any native result other than 1 or 0 (for example -1 or
		// 2) falls through and is reported as Error rather than No.
		CheckMapAreaResult r = CheckMapAreaResult.Error;
		// The native check returns an int code; only 1 and 0 have a meaning here and are
		// translated into the enum below.
		int ret = mapView.checkMapArea(latLng, mapZ);
		// 1 means map data is drawn at this position and height.
		if (ret == 1) {
			r = CheckMapAreaResult.Yes;
		} else if (ret == 0) {
			// 0 means nothing is drawn there, which is distinct from the check failing.
			r = CheckMapAreaResult.No;
		}
		return r;
	}

	/**
	 * 모든 라인, 다각형, 오버레이, 원, 마커 등을 지도에서 제거한다.
	 */
	public final void clear() {
		// Removes every shape and marker added through the add methods, so handles returned
		// earlier should not be reused after this call.
		mapView.clearOverlays();
	}

	/**
	 * 위치 표시의 정확도를 나타내는 원의 색을 불러온다.
	 * 
	 * @return 0xAARRGGBB 형식의 색
	 */
	public final int getAccuracyCircleColor() {
		return mapView.getAccuracyColor();
	}

	/**
	 * 위치 표시의 정확도를 나타내는 원이 보이는지를 반환한다.
	 * 
	 * @return true는 정확도 원이 보임을 의미한다. false는 보이지 않음을 의미한다
	 */
	public final boolean getAccuracyCircleEnable() {
		return mapView.isAccuracyEnabled();
	}

	/**
	 * 카메라의 현재 상태를 반환한다. CameraPosition은 시각적 카메라의 상태를 나타낸다
	 * 
	 * @return 카메라가 가지고 있는 {@link CameraPosition}을 반환한다
	 */
	public final CameraPosition getCameraPosition() {
		// The position comes straight from the view, so it can differ from a camera update that is
		// still animating.
		return mapView.getCameraPosition();
	}

	public final String getMapType() {
		// The map type is the name of a design file, so valid values are the names returned by
		// getMapTypeList.
		return mapView.getDesignFileName();
	}

	public final String[] getMapTypeList() {
		// Lists the design file names that setMapType can switch to.
		return mapView.getDesignFileNames();
	}

	/**
	 * {@link #setMaxZoomLevel}를 통해 설정된 현재 최대 줌 레벨을 반환한다.
	 * 
	 * @return 최대 줌 레벨, 더블형으로 나타낸 것.
	 * @see #setMaxZoomLevel(double)
	 */
	public final double getMaxZoomLevel() {
		// Returns the limit set by setMaxZoomLevel rather than the camera's current zoom.
		return mapView.getMaxZoom();
	}

	/**
	 * 설정된 최소 확대값을 반환한다. 확대값은 2({@link #MIN_ZOOM})에서 21({@link #MAX_ZOOM}) 사이다.
	 * 
	 * @return 최소 확대값, 더블형으로 나타낸 것.
	 * @see #setMinZoomLevel(double)
	 */
	public final double getMinZoomLevel() {
		return mapView.getMinZoom();
	}

	/**
	 * 맵에 움직일 수 있는 영역에 대한 경계를 반환한다
	 * 
	 * @return 이동 가능 영역
	 * @see #setMovableArea(LatLngBounds)
	 */
	public final LatLngBounds getMovableArea() {
		return mapView.getMovableArea();
	}

	/**
	 * 위치 표시자가 켜져 있는지 켜져 있지 않는지를 반환한다.
	 * 
	 * @return true는 위치 표시자가 켜져 있다는 것을 의미한다. false는 꺼져 있다는 것을 의미한다.
	 */
	public final boolean getMyLocationEnable() {
		return mapView.isMyLocationEnabled();
	}

	/**
	 * 화면에 좌표의 위치와 지도의 좌표값 사이의 전환 간편성을 제공하는 프로젝션을 취득한다.
	 * 
	 * @return {@link Projection}를 반환한다
	 */
	public final Projection getProjection() {
		return mapView.getProjection();
	}

	/**
	 * 조작 UI의 설정을 취득한다. 자세한 내용은 {@link UiSettings}를 참조한다.
	 * 
	 * @return 이 맵을 위한{@link UiSettings}를 반환한다
	 */
	public final UiSettings getUiSettings() {
		return mapView.getUiSettings();
	}

	public final int getZoomLevelBeginValue(int zoomLevel) {
		// The value is kept per view, so the view id is passed to the native side and two maps
		// keep separate settings.
		return JniBridge.getZoomLevelBeginValue(mapView.getViewId(), zoomLevel);
	}

	/**
	 * My Location 기능이 켜져 있을 때 헤딩업 표시인지를 반환한다
	 * 
	 * @return 헤딩업 표시이면 true
	 * @see #setHeadingUp(boolean)
	 */
	public final boolean isHeadingUp() {
		return mapView.isHeadingUp();
	}

	/**
	 * 사용자가 지정한 {@link CameraUpdate} 사용되어 지도 카메라의 위치를 변경한다.
	 * 
	 * @see CameraUpdate
	 * @param update
	 *            변경 카메라에 대한 설명
	 */
	public final void moveCamera(CameraUpdate update) {
		mapView.moveCamera(update);
	}

	/**
	 * 위치 표시의 정확도를 나타내는 원의 색을 설정한다.
	 * 
	 * @param argb
	 *            0xAARRGGBB 형식의 색
	 */
	public final void setAccuracyCircleColor(int argb) {
		mapView.setAccuracyColor(argb);
	}

	/**
	 * 위치 표시의 정확도를 나타내는 원의 표시 여부를 설정한다.
	 * 
	 * @param enabled
	 *            true이면 정확도 원을 표시한다.
	 */
	public final void setAccuracyCircleEnable(boolean enabled) {
		mapView.setAccuracyEnabled(enabled);
	}

	/**
	 * My Location 기능이 켜져 있을 때 헤딩업 표시로 할지를 설정한다.
	 * 
	 * @param headingUp
	 *            true이면 헤딩업 표시
	 * @see #isHeadingUp()
	 */
	public final void setHeadingUp(boolean headingUp) {
		mapView.setHeadingUp(headingUp);
	}

	/**
	 * {@link Marker}를 위해 사용할 {@link InfoWindowAdapter}를 설정한다
	 * 
	 * @param adapter
	 *            정보창을 만드는 어댑터
	 * @see InfoWindowAdapter
	 */
	public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		mapView.setInfoWindowAdapter(adapter);
	}

	/**
	 * 현재 위치를 얻기 위해 사용하는 'LocationSource'를 설정한다.
	 * 
	 * @param locationSource
	 *            위치 소스
	 */
	public final void setLocationSource(LocationSource locationSource) {
		mapView.setLocationSource(locationSource);
	}

	public final void setMapType(String designFileName) {
		// Expects one of the names from getMapTypeList.
		mapView.setDesignFileName(designFileName);
	}

	/**
	 * 카메라가 최대한 확대된 값을 설정한다. 확대값은 {@link #MIN_ZOOM}에서 {@link #MAX_ZOOM} 사이다.
	 * 
	 * @param zoom
	 *            가능한 한 최대의 확대값
	 * @return 적용 여부
	 * @see #getMaxZoomLevel()
	 */
	public final boolean setMaxZoomLevel(double zoom) {
		// The result reports whether the view accepted the value, so a false return means the old
		// limit is still in force.
		return mapView.setMaxZoom(zoom);
	}

	/**
	 * 카메라가 최소된 확대값을 설정한다. 확대값은 {@link #MIN_ZOOM}에서 {@link #MAX_ZOOM} 사이다.
	 * 
	 * @param zoom
	 *            가능한 한 최소 확대값
	 * @return 적용 여부
	 * @see #getMinZoomLevel()
	 */
	public final boolean setMinZoomLevel(double zoom) {
		// As with the maximum, a false return leaves the previous minimum in place.
		return mapView.setMinZoom(zoom);
	}

	/**
	 * 지도를 움직일 수 있는 영역의 경계를 설정한다.
	 * 
	 * @param movableArea
	 *            이동 가능 영역
	 * @see #getMovableArea()
	 */
	public final void setMovableArea(LatLngBounds movableArea) {
		// Camera movement is limited to these bounds; leaving them is reported through
		// OnOutOfAreaListener.
		mapView.setMovableArea(movableArea);
	}

	/**
	 * 현재 위치 표시를 켤지 설정한다.
	 * 
	 * @param enabled
	 *            true이면 현재 위치를 표시한다.
	 */
	public final void setMyLocationEnabled(boolean enabled) {
		mapView.setMyLocationEnabled(enabled);
	}

	/**
	 * 위치 표시자 이미지를 설정한다.
	 * 
	 * @param img
	 *            위치 표시자 이미지
	 */
	public final void setMyLocationIcon(Bitmap img) {
		mapView.setMyLocationImage(img);
	}

	/**
	 * 카메라 위치가 바뀔 때 호출되는 리스너를 설정한다.
	 * 
	 * @param listener
	 *            카메라 위치가 바뀔 때의 콜백
	 */
	public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
		mapView.setOnCameraChangeListener(listener);
	}

	/**
	 * 지정된 원에 대한 클릭 리스너를 설정한다.
	 * 
	 * @param listener
	 *            원이 클릭될 때의 콜백
	 */
	public final void setOnCircleClickListener(OnCircleClickListener listener) {
		mapView.setOnCircleClickListener(listener);
	}

	/**
	 * 에러가 발생했을 때 호출되는 콜백을 설정한다.
	 * 
	 * @param callback
	 *            에러 발생 시의 콜백
	 */
	public final void setOnErrorOccurredCallback(OnErrorOccurredCallback callback) {
		mapView.setOnErrorOccurredCallback(callback);
	}

	/**
	 * 이미지 레이어가 클릭되었을 때의 콜백을 설정한다.
	 * 
	 * @param listener
	 *            이미지 레이어가 클릭될 때의 콜백
	 */
	public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
		mapView.setOnGroundOverlayClickListener(listener);
	}

	/**
	 * 정보창이 클릭되었을 때의 콜백을 설정한다.
	 * 
	 * @param listener
	 *            정보창이 클릭될 때의 콜백
	 */
	public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		mapView.setOnInfoWindowClickListener(listener);
	}

	/**
	 * 정보창을 길게 눌렀을 때의 콜백을 설정한다. {@link OnInfoWindowLongClickListener}
	 * 
	 * @param listener
	 *            정보창을 길게 눌렀을 때의 콜백
	 */
	public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
		mapView.setOnInfoWindowLongClickListener(listener);
	}

	/**
	 * 텍스트가 클릭되었을 때의 콜백을 설정한다.
	 * 
	 * @param listener
	 *            텍스트가 클릭될 때의 콜백
	 */
	public final void setOnLabelClickListener(OnLabelClickListener listener) {
		mapView.setOnLabelClickListener(listener);
	}

	/**
	 * 지도가 클릭되었을 때의 콜백을 설정한다.
	 * 
	 * @param listener
	 *            지도가 클릭될 때의 콜백
	 */
	public final void setOnMapClickListener(OnMapClickListener listener) {
		mapView.setOnMapClickListener(listener);
	}

	/**
	 * 지도의 로드가 완료되었을 때 호출되는 콜백을 설정한다.
	 * 
	 * @param callback
	 *            지도 모델이 로드되었을 때의 콜백
	 */
	public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
		mapView.setOnMapLoadedCallback(callback);
	}

	/**
	 * 지도를 길게 눌렀을 때의 콜백을 설정한다.
	 * 
	 * @param listener
	 *            지도를 길게 눌렀을 때의 콜백
	 */
	public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapView.setOnMapLongClickListener(listener);
	}

	/**
	 * 지도를 터치했을 때의 콜백을 설정한다.
	 *
	 * @param listener
	 *            지도를 터치했을 때의 콜백
	 */
	public final void setOnMapTouchListener(OnMapTouchListener listener) {
		mapView.setOnMapTouchListener(listener);
	}

	/**
	 * 마커가 클릭되었을 때의 콜백을 설정한다
	 * 
	 * @param listener
	 *            마커가 클릭될 때의 콜백
	 */
	public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
		mapView.setOnMarkerClickListener(listener);
	}

	/**
	 * 내 위치 버튼이 클릭되었을 때의 콜백을 설정한다.
	 * 
	 * @param listener
	 *            내 위치 버튼이 클릭될 때의 콜백
	 * @see ZDCMap#setMyLocationEnabled(boolean)
	 */
	public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
		mapView.setOnMyLocationButtonClickListener(listener);
	}

	/**
	 * 사용자의 현재 위치가 지도 위에서 바뀔 때 호출하는 콜백을 등록한다.
	 * 
	 * @param listener
	 *            위치가 바뀔 때의 콜백
	 */
	public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		mapView.setOnMyLocationChangeListener(listener);
	}

	/**
	 * 카메라가 지정된 영역 밖으로 이동할 때 호출하는 콜백을 등록한다.
	 * 
	 * @param listener
	 *            이동 중이 일정 영역을 벗어났을 때
	 */
	public final void setOnOutOfAreaListener(OnOutOfAreaListener listener) {
		mapView.setOnOutOfAreaListener(listener);
	}

	/**
	 * 다각형이 클릭되었을 때의 콜백을 설정한다.
	 * 
	 * @param listener
	 *            다각형이 클릭된 경우 콜백 처리함수
	 */
	public final void setOnPolygonClickListener(OnPolygonClickListener listener) {
		mapView.setOnPolygonClickListener(listener);
	}

	/**
	 * 선이 클릭되었을 때의 콜백을 설정한다.
	 * 
	 * @param listener
	 *            선 클릭이 발생할 경우 콜백 처리 기능를 설정한다.
	 */
	public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
		mapView.setOnPolylineClickListener(listener);
	}

	/**
	 * 지도에 대해 여백을 설정한다.
	 * 
	 * @param left
	 *            왼쪽 여백
	 * @param top
	 *            상위 여백
	 * @param right
	 *            오른쪽 여백
	 * @param bottom
	 *            하위 여백
	 */
	public final void setPadding(int left, int top, int right, int bottom) {
		mapView.setPadding(left, top, right, bottom);
	}

	public final boolean setZoomLevelBeginValue(int zoomLevel, int value) {
		// Writes the setting for this view's id only, and returns whether the native side accepted
		// it.
		return JniBridge.setZoomLevelBeginValue(mapView.getViewId(), zoomLevel, value);
	}

	public final void snapshot(SnapshotReadyCallback callback, boolean b) {
		// The bitmap arrives through the callback, so the result is not available when this method
		// returns.
		mapView.takeSnapshot(callback, b);
	}

	/**
	 * 진행 중인 카메라 애니메이션을 멈춘다.
	 */
	public final void stopAnimation() {
		// Stops the animation in progress; by the CancelableCallback contract its onCancel is the
		// notice a caller receives.
		mapView.cancelAnimations();
	}

	public final void stopSnapshot() {
		// Stops a snapshot that was started with snapshot().
		mapView.clearSnapshotPending();
	}

}
