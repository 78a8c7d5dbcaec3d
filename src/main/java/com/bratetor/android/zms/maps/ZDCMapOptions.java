package com.bratetor.android.zms.maps;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.bratetor.android.zms.maps.model.CameraPosition;

/**
 * 지도를 생성할 때 사용하는 구성 매개변수를 포함한다.
 * 
 */
public final class ZDCMapOptions implements Parcelable {

	/**
	 * Parcelable requires this static CREATOR field in order to rebuild options that were sent
	 * through a Parcel.
	 */
	public static final Parcelable.Creator<ZDCMapOptions> CREATOR = new Parcelable.Creator<ZDCMapOptions>() {
		@Override
		public ZDCMapOptions createFromParcel(Parcel source) {
			// Delegates to the private Parcel constructor, which reads the fields in the order
			// writeToParcel wrote them.
			return new ZDCMapOptions(source);
		}

		@Override
		public ZDCMapOptions[] newArray(int size) {
			// Array factory that Parcel uses when it rebuilds arrays of options.
			return new ZDCMapOptions[size];
		}
	};

	/**
	 * 기본값으로 생성한다
	 */
	public ZDCMapOptions() {
	}

	/**
	 * 패키징을 사용한{@link ZDCMapOptions} 생성자
	 * 
	 * @param src
	 *            ZDCMapOptions 개체를 생성하는 데 사용할 패키징 Parcel
	 * @see ZDCMapOptions#CREATOR
	 */
	private ZDCMapOptions(Parcel src) {
		// The read order must match writeToParcel exactly, because Parcel has no field names and a
		// field out of place shifts every value read after it.
		cameraPosition = src.readParcelable(CameraPosition.class.getClassLoader());
		// readBooleanArray fills the existing array and fails when the stored length differs, so
		// every flag must stay a one-element array on both the read and write sides.
		src.readBooleanArray(compassEnabled);
		// mapType sits between compassEnabled and rotateGesturesEnabled in the stream, so it must
		// stay in this position here and in writeToParcel.
		mapType = src.readString();
		src.readBooleanArray(rotateGesturesEnabled);
		src.readBooleanArray(scrollGesturesEnabled);
		src.readBooleanArray(tiltGesturesEnabled);
		src.readBooleanArray(zOrderOnTop);
		src.readBooleanArray(zoomControlsEnabled);
		src.readBooleanArray(zoomGesturesEnabled);
		src.readBooleanArray(scaleBarEnabled);
		src.readBooleanArray(centerMarkerEnabled);
		src.readBooleanArray(myLocationButtonEnabled);
	}

	/**
	 * XML 속성 집합으로부터 {@link ZDCMapOptions}를 생성한다.
	 * 
	 * @param context
	 *            맵 속성 구현에 사용되는 문맥
	 * @param attrs
	 *            속성 집합을 지정한다
	 */
	public static ZDCMapOptions createFromAttributes(Context context, AttributeSet attrs) {
		// The TypedArray must be released with recycle() before returning, once every attribute
		// has been read.
		TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.ZDCMapOptions);
		ZDCMapOptions options = new ZDCMapOptions();
		// The camera is read from the same attribute set, separately from the other options.
		CameraPosition camera = CameraPosition.createFromAttributes(context, attrs);
		options.camera(camera);
		String mapType = attrsArray.getString(R.styleable.ZDCMapOptions_mapType);
		// A missing attribute becomes an empty string, so mapType is never null for options built
		// from XML.
		options.mapType(mapType == null ? "" : mapType);
		// The defaults given here (true for the controls and gestures, false for zOrderOnTop)
		// match the field initializers, so options from XML and from the default constructor
		// agree.
		options.compassEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiCompass, true));
		options.rotateGesturesEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiRotateGestures, true));
		options.scrollGesturesEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiScrollGestures, true));
		options.tiltGesturesEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiTiltGestures, true));
		options.zoomControlsEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiZoomControls, true));
		options.zoomGesturesEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiZoomGestures, true));
		options.zOrderOnTop(attrsArray.getBoolean(R.styleable.ZDCMapOptions_zOrderOnTop, false));
		
		options.scaleBarEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiScaleBar, true));
		options.centerMarkerEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiCenterMarker, true));
		options.myLocationButtonEnabled(attrsArray.getBoolean(R.styleable.ZDCMapOptions_uiMyLocationButton, true));
		// Nothing may read attrsArray after this call.
		attrsArray.recycle();
		return options;
	}

	/**
	 * The default is a camera built with no settings, so getCamera never returns null unless
	 * camera() is given a value the builder accepts as null.
	 */
	private CameraPosition cameraPosition = CameraPosition.builder().build();

	/**
	 * Each flag is a one-element array so the Parcel constructor can fill it in place with
	 * readBooleanArray; index 0 holds the value.
	 */
	private boolean[] compassEnabled = new boolean[] {true};

	/**
	 * Empty string by default; mapType() can still store null, since it does not check its
	 * argument.
	 */
	private String mapType = "";

	private boolean[] rotateGesturesEnabled = new boolean[] {true};

	private boolean[] scrollGesturesEnabled = new boolean[] {true};

	private boolean[] tiltGesturesEnabled = new boolean[] {true};

	/**
	 * The only flag that defaults to false.
	 */
	private boolean[] zOrderOnTop = new boolean[] {false};

	private boolean[] zoomControlsEnabled = new boolean[] {true};

	private boolean[] zoomGesturesEnabled = new boolean[] {true};
	
	private boolean[] scaleBarEnabled = new boolean[] {true};
	
	private boolean[] centerMarkerEnabled = new boolean[] {true};
	
	private boolean[] myLocationButtonEnabled = new boolean[] {true};
	
	

	/**
	 * 지도의 초기 카메라 위치를 설정한다. 주어진 위치는 복사되어 저장된다.
	 * 
	 * @param camera
	 *            초기 카메라 위치
	 * @return <code>이것</code>
	 * @see CameraPosition
	 */
	public ZDCMapOptions camera(CameraPosition camera) {
		// The camera is copied through the builder, so changes the caller makes to its own object
		// afterwards do not affect these options.
		this.cameraPosition = CameraPosition.builder(camera).build();
		return this;
	}

	/**
	 * 중앙 마커의 표시 여부를 설정한다
	 * @param enabled
	 *            중앙 마커 표시 true/false, 기본값은 true
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions centerMarkerEnabled(boolean enabled){
		this.centerMarkerEnabled[0] = enabled;
		return this;
	}
	
	/**
	 * 지도에 '이동방향' 컨트롤 기능을 설정한다.
	 * 
	 * @param enabled
	 *            참인 경우, '이동방향' 컨트롤 기능은 허용된다
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions compassEnabled(boolean enabled) {
		this.compassEnabled[0] = enabled;
		return this;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written to the Parcel, so no content flags are needed.
		return 0;
	}

	/**
	 * 초기값 카메라를 리턴한다.
	 * 
	 * @return 이맵의 초기값 카메라
	 */
	public CameraPosition getCamera() {
		return cameraPosition;
	}

	public boolean getCenterMarkerEnabled(){
		return centerMarkerEnabled[0];
	}
	
	/**
	 * '이동방향' 컨트롤이 활성화되어 있는지를 반환한다.
	 * 
	 * @return 활성화되어 있으면 true
	 */
	public Boolean getCompassEnabled() {
		// The boxed Boolean return type wraps the stored primitive, so the value is never null.
		return compassEnabled[0];
	}

	public String getMapType() {
		return mapType;
	}

	public boolean getMyLocationButtonEnabled(){
		return myLocationButtonEnabled[0];
	}
	
	/**
	 * 회전 제스처가 활성화되어 있는지를 반환한다.
	 * 
	 * @return 회전 제스처가 활성화되어 있으면 true
	 */
	public Boolean getRotateGesturesEnabled() {
		return rotateGesturesEnabled[0];
	}
	
	public boolean getScaleBarEnabled(){
		return scaleBarEnabled[0];
	}


	/**
	 * 스크롤 제스처가 활성화되어 있는지를 반환한다.
	 * 
	 * @return 스크롤 제스처가 활성화되어 있으면 true
	 */
	public Boolean getScrollGesturesEnabled() {
		return scrollGesturesEnabled[0];
	}


	/**
	 * 기울이기 제스처가 활성화되어 있는지를 반환한다.
	 * 
	 * @return 기울이기 제스처가 활성화되어 있으면 true
	 */
	public Boolean getTiltGesturesEnabled() {
		return tiltGesturesEnabled[0];
	}

	/**
	 * zOrderOnTop 설정값을 반환한다.
	 * 
	 * @return zOrderOnTop이 설정되어 있으면 true
	 */
	public Boolean getZOrderOnTop() {
		return zOrderOnTop[0];
	}

	/**
	 * 줌 컨트롤이 활성화되어 있는지를 반환한다.
	 * 
	 * @return 줌 컨트롤이 활성화되어 있으면 true
	 */
	public Boolean getZoomControlsEnabled() {
		return zoomControlsEnabled[0];
	}

	/**
	 * 줌 제스처가 활성화되어 있는지를 반환한다.
	 * 
	 * @return 줌 제스처가 활성화되어 있으면 true
	 */
	public Boolean getZoomGesturesEnabled() {
		return zoomGesturesEnabled[0];
	}

	public ZDCMapOptions mapType(String mapType) {
		// Stored as given with no check, so null passes through and is written to the Parcel as a
		// null string.
		this.mapType = mapType;
		return this;
	}

	/**
	 * 내 위치(myLocationButton) 컨트롤 기능을 설정한다.
	 * 
	 * @param enabled
	 *            참인 경우, '내 위치' 버튼이 표시된다. 
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions myLocationButtonEnabled(boolean enabled){
		this.myLocationButtonEnabled[0] = enabled;
		return this;
	}
	
	/**
	 * 회전 제스처가 사용 가능한지를 설정한다.
	 * 
	 * @param enabled
	 *            참인 경우 회전 제스처를 허용한다
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions rotateGesturesEnabled(boolean enabled) {
		this.rotateGesturesEnabled[0] = enabled;
		return this;
	}
	
	/**
	 * 스케일바(ScaleBar) 컨트롤 기능을 설정한다.
	 * 
	 * @param enabled
	 *            참인 경우, '스케일바'가 표시된다. 
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions scaleBarEnabled(boolean enabled){
		this.scaleBarEnabled[0] = enabled;
		return this;
	}


	/**
	 * 스크롤 제스처가 사용 가능한지를 설정한다.
	 * 
	 * @param enabled
	 *            참인 경우 스크롤 제스처를 허용한다
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions scrollGesturesEnabled(boolean enabled) {

		this.scrollGesturesEnabled[0] = enabled;
		return this;
	}

	/**
	 * 기울이기 제스처가 사용 가능한지를 설정한다.
	 * 
	 * @param enabled
	 *            참인 경우 기울이기 제스처를 허용한다
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions tiltGesturesEnabled(boolean enabled) {
		this.tiltGesturesEnabled[0] = enabled;
		return this;
	}

	@Override
	public void writeToParcel(Parcel out, int parcelableFlags) {
		// Fields are written in the same order the Parcel constructor reads them; adding a field
		// means adding it at the same position in both places.
		out.writeParcelable(cameraPosition, parcelableFlags);
		// Written as a length-prefixed array of one element, which is the length the reader
		// expects.
		out.writeBooleanArray(compassEnabled);
		out.writeString(mapType);
		out.writeBooleanArray(rotateGesturesEnabled);
		out.writeBooleanArray(scrollGesturesEnabled);
		out.writeBooleanArray(tiltGesturesEnabled);
		out.writeBooleanArray(zOrderOnTop);
		out.writeBooleanArray(zoomControlsEnabled);
		out.writeBooleanArray(zoomGesturesEnabled);
		// These three flags come last, so they must also be read last.
		out.writeBooleanArray(scaleBarEnabled);
		out.writeBooleanArray(centerMarkerEnabled);
		out.writeBooleanArray(myLocationButtonEnabled);
	}

	/**
	 * zOrderOnTop 여부를 설정한다
	 * 
	 * @param zOrderOnTop
	 *            zOrderOnTop 설정값
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions zOrderOnTop(boolean zOrderOnTop) {
		this.zOrderOnTop[0] = zOrderOnTop;
		return this;
	}

	/**
	 * 줌 컨트롤의 사용 여부를 설정한다.
	 * 
	 * @param enabled
	 *            참인 경우 줌인/줌아웃 버튼을 표시한다.
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions zoomControlsEnabled(boolean enabled) {
		this.zoomControlsEnabled[0] = enabled;
		return this;
	}

	/**
	 * 줌 제스처가 사용 가능한지를 설정한다.
	 * 
	 * @param enabled
	 *            참인 경우 줌 제스처를 허용한다.
	 * @return <code>이것</code>
	 */
	public ZDCMapOptions zoomGesturesEnabled(boolean enabled) {
		this.zoomGesturesEnabled[0] = enabled;
		return this;
	}
}
