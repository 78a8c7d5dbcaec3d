/*
 * Draws a native map into a GL surface on demand and, after each frame, hands results back to the
 * UI thread through mapView.post. A snapshot is requested in two steps: requestSnapshot queues
 * buffer setup onto the GL thread and asks for a render, and the next onDrawFrame reads the
 * pixels, flips them and delivers a Bitmap. Each frame also reports camera changes, the first
 * settled frame after a load notification, compass distance and marker layout. onSurfaceCreated
 * initialises the native map, fonts, assets and camera, and onSurfaceChanged resizes the native
 * window and reapplies the camera.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LatLng;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class SnapshotGLView extends GLSurfaceView implements GLSurfaceView.Renderer {
	private MapView mapView;
	private int viewWidth;
	private int viewHeight;
	private Bitmap snapshotBuffer;
	private int[] snapshotPixels;
	Matrix snapshotMatrix;
	ZDCMap.SnapshotReadyCallback snapshotCallback;
	Bitmap snapshotBitmap;
	private CameraPosition lastCameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0.0, 0.0f, 0.0f);
	private double pixelDistance;
	/**
	 * Each task below only calls into mapView and is posted to the UI thread from the GL thread;
	 * every marker value is cast to MapOverlayItem.
	 */
	private Runnable markerUpdateTask = new Runnable() {
		public void run() {
			for (Object o : mapView.getMarkers().values()) {
				((MapOverlayItem)o).updateLayout();
			}
		}
	};
	private Runnable pixelDistanceTask = new Runnable() {
		public void run() {
			mapView.updateCompass(pixelDistance);
		}
	};
	private Runnable cameraChangeTask = new Runnable() {
		public void run() {
			ZDCMap.OnCameraChangeListener listener = mapView.getOnCameraChangeListener();
			if (listener != null)
				listener.onCameraChange(mapView.getCameraPosition());
		}
	};
	private Runnable mapLoadedTask = new Runnable() {
		public void run() {
			ZDCMap.OnMapLoadedCallback onMapLoadedCallback = mapView.getMapLoadedCallback();
			if (onMapLoadedCallback != null) {
				onMapLoadedCallback.onMapLoaded();
			}
		}
	};
	private Runnable renderDoneTask = new Runnable() {
		public void run() {
			mapView.completeMapLoad();
		}
	};
	boolean snapshotPending = false;
	boolean snapshotKeepPending = false;

	/**
	 * Buffers are sized from viewWidth and viewHeight as they are when the queued event runs, so
	 * the surface must already have been sized by onSurfaceChanged; state is set on the GL thread,
	 * where onDrawFrame reads it.
	 */
	public void requestSnapshot(final ZDCMap.SnapshotReadyCallback callback, final boolean keepPending) {
		queueEvent(new Runnable() {
			@Override
			public void run() {
		snapshotPixels = new int[viewWidth * viewHeight];
		if (snapshotBuffer != null) {
			snapshotBuffer.recycle();
		}
		snapshotBuffer = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

		// GL rows run bottom-up, so the read pixels are flipped vertically
		snapshotMatrix = new Matrix();
		// For a height of 100, scaling by -1 sends row 0 to -0 and row 99 to -99, and translating
		// by 100 moves them to 100 and 1, so the bottom GL row ends up at the top.
		snapshotMatrix.postScale(1, -1);
		snapshotMatrix.postTranslate(0, viewHeight);

		snapshotCallback = callback;
		snapshotKeepPending = keepPending;
		// With keepPending true this flag is never cleared in onDrawFrame, so every later frame
		// captures a new bitmap.
		snapshotPending = true;
			}
		});
		requestRender();
	}

	public void releaseBitmaps() {
		if (snapshotBuffer != null) {
			snapshotBuffer.recycle();
			snapshotBuffer = null;
		}
		if (snapshotBitmap != null) {
			snapshotBitmap.recycle();
			snapshotBitmap = null;
		}
	}

	/**
	 * Requests GLES 2 with an RGBA 8888 config, 16-bit depth and 8-bit stencil; frames are drawn
	 * only when requested, and the EGL context is kept across pause.
	 */
	public SnapshotGLView(Context context, MapView mapView) {
		super(context);
		this.mapView = mapView;
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, 8, 16, 8);
		setRenderer(this);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		setPreserveEGLContextOnPause(true);
	}

	public void onDrawFrame(GL10 gl10) {
		final int drawResult = JniBridge.drawMap(mapView.getViewId());
		// Result code 3 is reported to the error callback on the UI thread; drawing continues
		// afterwards.
		if (drawResult == 3 && mapView.getErrorCallback() != null) {
			mapView.post(new Runnable() {
				public void run() {
					mapView.getErrorCallback().onErrorOccurred(drawResult);
				}
			});
		}
		// The read happens right after drawMap so it captures the frame just drawn.
		if (snapshotPending && snapshotCallback != null) {
			if (!snapshotKeepPending) {
				snapshotPending = false;
			}
			IntBuffer intBuffer = IntBuffer.wrap(snapshotPixels);
			intBuffer.position(0);
			GLES20.glReadPixels(0, 0, viewWidth, viewHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
			// Swap red and blue to turn the GL byte order into Bitmap's ARGB ints
			for (int i = 0; i < snapshotPixels.length; ++i) {
				int x = snapshotPixels[i];
				// For example 0x11223344 becomes 0x11443322: the low and third bytes trade places
				// while alpha and green stay.
				snapshotPixels[i] = (x & 0xff) << 16 | (x & 0xff0000) >> 16 | (x & 0xff00) | (x & 0xff000000);
			}
			snapshotBuffer.setPixels(snapshotPixels, 0, viewWidth, 0, 0, viewWidth, viewHeight);
			snapshotBitmap = Bitmap.createBitmap(snapshotBuffer, 0, 0, viewWidth, viewHeight, snapshotMatrix, true);
			// The callback goes through the GL queue and then onto the UI thread, so it receives
			// the same snapshotBitmap field that this frame assigned.
			queueEvent(new Runnable() {
				@Override
				public void run() {
					mapView.post(new Runnable() {
						public void run() {
							snapshotCallback.onSnapshotReady(snapshotBitmap);
						}
					});
				}
			});
		}
		final CameraPosition cameraPosition = mapView.getCameraPosition();
		// lastCameraPosition starts at latitude 0, longitude 0 and zoom 0, so the first frame with
		// any other camera reports a change.
		if (!lastCameraPosition.equals(cameraPosition)) {
			mapView.post(cameraChangeTask);
			lastCameraPosition = cameraPosition;
		}
		// Fires the loaded callback once per load notification, only on a result of 0 while no
		// scroll, drag or repeating zoom is active; clearing the flag stops later frames from
		// firing it again.
		if (drawResult == 0 && mapView.isLoadNotified() && !mapView.isScrolling() && !mapView.isDragged() && !mapView.getUiSettings().zoomControls.repeating) {
			mapView.post(mapLoadedTask);
			mapView.clearLoadNotified();
		}
		pixelDistance = JniBridge.getPixelDistance(mapView.getViewId());
		mapView.post(pixelDistanceTask);
		mapView.post(markerUpdateTask);
		// Result 101 asks for another frame, which keeps the map redrawing while render mode is
		// only on request.
		if (drawResult == 101) {
			mapView.requestRender();
		}

	}

	public void onSurfaceChanged(GL10 gl10, int width, int height) {
		viewWidth = width;
		viewHeight = height;
		// Snapshot buffers are rebuilt only when a snapshot has already been set up and the size
		// differs; otherwise requestSnapshot allocates them later.
		if (snapshotBuffer != null && (snapshotBuffer.getWidth() != width || snapshotBuffer.getHeight() != height)) {
			snapshotPixels = new int[width * height];
			snapshotBuffer.recycle();
			snapshotBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			snapshotMatrix = new Matrix();
			snapshotMatrix.postScale(1, -1);
			snapshotMatrix.postTranslate(0, height);
		}
		JniBridge.setWindowSize(mapView.getViewId(), viewWidth, viewHeight);
		// The camera is reapplied with half the viewport as the centre and the pad offsets, and
		// the camera the native side returns replaces the view's camera.
		CameraPosition updatedCameraPosition = JniBridge.setPositionWithPadding(mapView.getViewId(), mapView.getCameraPosition().target.latitude, mapView.getCameraPosition().target.longitude, mapView.getCameraPosition().zoom, 0.0f, 0.0f, mapView.getCameraPosition().bearing, mapView.getCameraPosition().tilt, mapView.getViewportWidth() / 2, mapView.getViewportHeight() / 2, mapView.getPadOffsetX(), mapView.getPadOffsetY());
		mapView.setCameraPosition(updatedCameraPosition);
	}

	public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
		final int initResult = JniBridge.initializeMap(mapView.getViewId(), mapView.getDesignFileName());
		// Any nonzero result ends setup here, so no fonts, window size or camera are sent and
		// renderDoneTask is not posted.
		if (initResult != 0) {
			if (mapView.getErrorCallback() != null) {
				mapView.post(new Runnable() {
					public void run() {
						mapView.getErrorCallback().onErrorOccurred(initResult);
					}
				});
			}
		} else {
			String[] designFileNames = JniBridge.getDesignFileNameList(mapView.getViewId());
			mapView.setDesignFileNames(designFileNames);
			AssetExtractor.copyAssetDirectory(mapView.getContext(), "font");
			String fontPath = mapView.getContext().getFilesDir().getPath() + "/font/";
			// Font files pair with fontLanguages by index, so both arrays must keep the same order
			// and length; jpn and eng share one file.
			String[] fontFiles = new String[]{
				fontPath + "NotoSansCJKjp-Bold.otf",
				fontPath + "NotoSansCJKjp-Bold.otf",
				fontPath + "NotoSansCJKsc-Bold.otf",
				fontPath + "NotoSansCJKtc-Bold.otf",
				fontPath + "NotoSansCJKkr-Bold.otf"
			};
			String[] fontLanguages = new String[]{
				"jpn",
				"eng",
				"zh-cn",
				"zh-tw",
				"kor"
			};
			JniBridge.fontPath(mapView.getViewId(), fontLanguages, fontFiles);
			AssetExtractor.copyAssetDirectory(mapView.getContext(), "detail");
			JniBridge.setWindowSize(mapView.getViewId(), mapView.getViewportWidth(), mapView.getViewportHeight());
			CameraPosition cameraPosition = JniBridge.setPosition(mapView.getViewId(), mapView.getCameraPosition().target.latitude, mapView.getCameraPosition().target.longitude, mapView.getCameraPosition().zoom, 0.0f, 0.0f, mapView.getCameraPosition().bearing, mapView.getCameraPosition().tilt, mapView.getViewportWidth() / 2, mapView.getViewportHeight() / 2);
			mapView.setCameraPosition(cameraPosition);
			mapView.post(renderDoneTask);
		}
	}
}
