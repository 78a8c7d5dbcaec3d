/*
 * Shows a vertical pair of zoom buttons, placed at the bottom right by default, that zoom the map.
 * A tap moves the camera one zoom step, while a long press starts a background thread that posts a
 * 0.2 zoom step to the UI thread every 100 ms. The repeat stops when the finger lifts, the touch
 * is cancelled or a move leaves the button, and stopRepeat waits for that thread to end. The
 * volatile repeating flag is shared by the UI thread and the repeat thread. attachMap must run
 * first, because it creates the buttons, listeners and image holders that every other method uses.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

final class ZoomControlView extends LinearLayout {
	private MapView mapView;
	private ImageButton zoomInButton;
	private ImageButton zoomOutButton;
	private UiSettings.MyLocationTouchListener largeButtonImages;
	private UiSettings.MyLocationTouchListener smallButtonImages;
	private int scaledDensity;
	volatile boolean repeating = false;
	private Thread repeatThread;
	private Runnable zoomInTask;
	private Runnable zoomOutTask;

	/**
	 * Bounds are inclusive and the parameters come in the order left, bottom, right, top; with
	 * left 0, right 100, top 50 and bottom 150, the point (100, 150) counts as inside and (101,
	 * 150) does not.
	 */
	private boolean isTouchInside(float x, float y, int left, int bottom, int right, int top) {
		if (x < (float)left)
			return false;
		if (x > (float)right)
			return false;
		if (y < (float)top)
			return false;
		else
			return y <= (float)bottom;
	}

	public void attachMap(MapView mapView) {
		this.mapView = mapView;
		Resources resources = getResources();
		// Converts 1 dip to pixels and truncates, so a density of 2.75 gives 2 and the 10-dip
		// margins below become 20 px.
		scaledDensity = (int)TypedValue.applyDimension(1, 1, resources.getDisplayMetrics());
		// Gravity 85 is BOTTOM | RIGHT, and the -1 layout values are MATCH_PARENT.
		setGravity(85);
		setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(-1, -1);
		linearLayoutParams.setMargins(0, 0, 10 * scaledDensity, 10 * scaledDensity);
		setLayoutParams(linearLayoutParams);
		zoomInButton = new ImageButton(mapView.getContext());
		zoomInButton.setBackgroundResource(R.drawable.pt1_btn_scale_large);
		zoomOutButton = new ImageButton(mapView.getContext());
		zoomOutButton.setBackgroundResource(R.drawable.pt1_btn_scale_small);
		FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(-2, -2);
		zoomInButton.setLayoutParams(buttonParams);
		zoomOutButton.setLayoutParams(buttonParams);
		addView(zoomInButton);
		addView(zoomOutButton);
		final View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Any move that lands outside the button stops the repeat, as does lifting the
				// finger or a cancel.
				if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
					if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
						stopRepeat();
					} else {
						Rect rect = new Rect();
						view.getGlobalVisibleRect(rect);
						if (!isTouchInside(motionEvent.getRawX(), motionEvent.getRawY(), rect.left, rect.bottom, rect.right, rect.top))
							stopRepeat();
					}
				}
				if (view.equals(zoomInButton)) {
					// Every event is also passed to the image holder for the touched button.
					largeButtonImages.onTouch(view, motionEvent);
				} else {
					smallButtonImages.onTouch(view, motionEvent);
				}
				// Returning false leaves the event unconsumed, so the click and long-click
				// listeners still run.
				return false;
			}
		};
		zoomInButton.setOnTouchListener(buttonTouchListener);
		zoomOutButton.setOnTouchListener(buttonTouchListener);
		final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View view) {
				// Returning false while the map is not ready leaves the long press unhandled;
				// returning true below means Android performs no click when the finger lifts.
				if (!mapView.isMapReady()) {
					return false;
				} else {
					mapView.cancelAnimations();
					if (view.equals(zoomInButton)) {
						repeating = true;
						// zoomInTask and zoomOutTask are read when the long press fires, which is
						// after attachMap has assigned them below.
						repeatThread = new Thread(zoomInTask);
						repeatThread.start();
					} else if (view.equals(zoomOutButton)) {
						repeating = true;
						repeatThread = new Thread(zoomOutTask);
						repeatThread.start();
					}
					return true;
				}
			}
		};
		zoomInButton.setOnLongClickListener(longClickListener);
		zoomOutButton.setOnLongClickListener(longClickListener);
		zoomInTask = new Runnable() {
			@Override
			public void run() {
				// Each pass sleeps before posting, so about ten 0.2 steps are posted per second,
				// or roughly two zoom levels. A pass already asleep when repeating turns false
				// still posts one last step.
				while (repeating) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mapView.post(new Runnable() {
						@Override
						public void run() {
							mapView.moveCamera(CameraUpdateFactory.zoomBy(0.2));
						}
					});
				}
			}
		};
		zoomOutTask = new Runnable() {
			@Override
			public void run() {
				while (repeating) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mapView.post(new Runnable() {
						@Override
						public void run() {
							mapView.moveCamera(CameraUpdateFactory.zoomBy(-0.2));
						}
					});
				}
			}
		};
		final View.OnClickListener clickListener = new View.OnClickListener() {
			public void onClick(View view) {
				if (!mapView.isMapReady()) {
					return;
				}
				mapView.cancelAnimations();
				if (view.equals(zoomInButton)) {
					mapView.moveCamera(CameraUpdateFactory.zoomIn());
				} else if (view.equals(zoomOutButton)) {
					mapView.moveCamera(CameraUpdateFactory.zoomOut());
				}
			}
		};
		zoomInButton.setOnClickListener(clickListener);
		zoomOutButton.setOnClickListener(clickListener);
		largeButtonImages = new UiSettings.MyLocationTouchListener();
		largeButtonImages.normalDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_btn_scale_large));
		largeButtonImages.focusedDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_btn_scale_large_focus));
		smallButtonImages = new UiSettings.MyLocationTouchListener();
		smallButtonImages.normalDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_btn_scale_small));
		smallButtonImages.focusedDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_btn_scale_small_focus));
	}

	/**
	 * Runs on the UI thread and blocks in join until the repeat thread finishes its current sleep,
	 * which takes up to about 100 ms.
	 */
	private void stopRepeat() {
		repeating = false;
		if (repeatThread != null) {
			try {
				repeatThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			repeatThread = null;
		}
	}

	/**
	 * With visible false only the visibility changes. Otherwise the margins come from bannerState,
	 * or default to the bottom-right 10-dip margins when it is null, and the padding is then added
	 * to those margins.
	 */
	public void setButtonLayout(int gravity, Margins bannerState, boolean visible, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
		if (visible) {
			FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(-2, -2);
			if (bannerState != null) {
				linearLayoutParams.gravity = gravity;
				linearLayoutParams.setMargins(bannerState.left, bannerState.top, bannerState.right, bannerState.bottom);
			} else {
				linearLayoutParams.gravity = 85;
				linearLayoutParams.setMargins(0, 0, 10 * scaledDensity, 10 * scaledDensity);
			}
			// The masks 7 and 112 pull out the horizontal and vertical gravity. On an axis that is
			// centred (CENTER_VERTICAL 16, CENTER_HORIZONTAL 1), the padding on each side is
			// halved; with gravity CENTER, a paddingTop of 40 adds 20.
			int pt1Horizontal = linearLayoutParams.gravity & 7;
			int pt1Vertical = linearLayoutParams.gravity & 112;
			if (pt1Vertical == 16) {
				paddingTop /= 2;
				paddingBottom /= 2;
			}
			if (pt1Horizontal == 1) {
				paddingLeft /= 2;
				paddingRight /= 2;
			}
			linearLayoutParams.setMargins(linearLayoutParams.leftMargin + paddingLeft, linearLayoutParams.topMargin + paddingTop, linearLayoutParams.rightMargin + paddingRight, linearLayoutParams.bottomMargin + paddingBottom);
			setLayoutParams(linearLayoutParams);
			setVisibility(VISIBLE);
			bringToFront();
		} else {
			setVisibility(INVISIBLE);
		}
	}

	/**
	 * A null bitmap restores the built-in image. Focus images are only stored here; they are
	 * applied through the image holder, not set as the background.
	 */
	public void setSmallFocusBitmap(Bitmap bitmap) {
		Resources resources = getResources();
		if (bitmap != null) {
			smallButtonImages.focusedDrawable = new BitmapDrawable(resources, bitmap);
		} else {
			smallButtonImages.focusedDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_btn_scale_small_focus));
		}
	}

	/**
	 * Unlike the focus setters, this one also puts the new image on the button right away.
	 */
	public void setZoomInBitmap(Bitmap bitmap) {
		Resources resources = getResources();
		if (bitmap != null) {
			largeButtonImages.normalDrawable = new BitmapDrawable(resources, bitmap);
		} else {
			largeButtonImages.normalDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_btn_scale_large));
		}
		zoomInButton.setBackground(largeButtonImages.normalDrawable);
	}

	public void setZoomOutBitmap(Bitmap bitmap) {
		Resources resources = getResources();
		if (bitmap != null) {
			smallButtonImages.normalDrawable = new BitmapDrawable(resources, bitmap);
		} else {
			smallButtonImages.normalDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_btn_scale_small));
		}
		zoomOutButton.setBackground(smallButtonImages.normalDrawable);
	}

	public void setLargeFocusBitmap(Bitmap bitmap) {
		Resources resources = getResources();
		if (bitmap != null) {
			largeButtonImages.focusedDrawable = new BitmapDrawable(resources, bitmap);
		} else {
			largeButtonImages.focusedDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.pt1_btn_scale_large_focus));
		}
	}

	/**
	 * Leaves the buttons and image holders null, so no other method of this view can be called
	 * afterwards.
	 */
	public void releaseButtons() {
		largeButtonImages.normalDrawable = null;
		largeButtonImages.focusedDrawable = null;
		largeButtonImages = null;
		smallButtonImages.normalDrawable = null;
		smallButtonImages.focusedDrawable = null;
		smallButtonImages = null;
		zoomInButton.setImageDrawable(null);
		zoomInButton.setBackground(null);
		zoomInButton = null;
		zoomOutButton.setImageDrawable(null);
		zoomOutButton.setBackground(null);
		zoomOutButton = null;
	}

	public ZoomControlView(Context context) {
		super(context);
	}
}
