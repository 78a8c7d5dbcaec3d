/*
 * Replaces GLSurfaceView's rendering in tests with main-looper callbacks that paint into a bitmap.
 * Two paths share the size and frame fields. setRenderer's layout listener leads to
 * surfaceChanged, which sizes the frame and calls the renderer's surface callbacks. requestRender
 * leads to drawFrame, which binds the bitmap to MapEngineStandIn for the length of onDrawFrame. A
 * frame can only be drawn after the view has been laid out at a non-zero size.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * The GL host of the map engine stand-in (MapEngineStandIn in stubs/): there is no OpenGL here, so
 * instead of a GL thread this runs the view's Renderer on the main looper. Once the view has a
 * size it calls onSurfaceCreated and onSurfaceChanged, and it draws a frame (onDrawFrame) after
 * each requestRender, with a bitmap of the view's size bound as the engine's drawing surface; the
 * frame is shown as the view's background. queueEvent runs its task on the main looper.
 * Registered in src/test/resources/robolectric.properties.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceViewStandIn extends ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView view;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GLSurfaceView.Renderer renderer;
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean drawPending;
    private Bitmap frame;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        // The listener posts only when the size is non-zero and differs from the current surface,
        // so relayouts at the same size do nothing.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int width = right - left;
            int height = bottom - top;
            if (width > 0 && height > 0 && (width != surfaceWidth || height != surfaceHeight)) {
                // The check is repeated in surfaceChanged because several posts can queue before
                // the first of them runs.
                handler.post(() -> surfaceChanged(width, height));
            }
        });
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        // frames are drawn on request only (RENDERMODE_WHEN_DIRTY)
    }

    @Implementation
    protected void requestRender() {
        // drawPending folds all requests made before the looper runs into one frame; drawFrame
        // clears the flag first, so a request made during drawing schedules another frame.
        if (!drawPending) {
            drawPending = true;
            handler.post(this::drawFrame);
        }
    }

    @Implementation
    protected void queueEvent(Runnable task) {
        handler.post(task);
    }

    private void surfaceChanged(int width, int height) {
        if (width == surfaceWidth && height == surfaceHeight) {
            return;
        }
        // created is read before the width changes. The first size, while surfaceWidth is still 0,
        // calls onSurfaceCreated; later resizes call only onSurfaceChanged.
        boolean created = surfaceWidth > 0;
        surfaceWidth = width;
        surfaceHeight = height;
        // A new bitmap for each size becomes the view's background, so the frame shown always
        // matches the view's size.
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.setBackground(new BitmapDrawable(view.getResources(), frame));
        if (!created) {
            renderer.onSurfaceCreated(null, null);
        }
        renderer.onSurfaceChanged(null, width, height);
        // A frame is drawn at once, so the new bitmap is not left blank until the next request.
        drawFrame();
    }

    private void drawFrame() {
        drawPending = false;
        // Requests made before the first size have no bitmap to draw into and are dropped; the
        // frame drawn by surfaceChanged covers them.
        if (frame == null) {
            return;
        }
        // The canvas is bound only around onDrawFrame and unbound in finally, even if the renderer
        // throws, so no canvas stays bound between frames.
        MapEngineStandIn.bindSurface(new Canvas(frame));
        try {
            renderer.onDrawFrame(null);
        } finally {
            MapEngineStandIn.bindSurface(null);
        }
        // invalidate makes the view redraw its background, which now holds the new frame.
        view.invalidate();
    }
}
