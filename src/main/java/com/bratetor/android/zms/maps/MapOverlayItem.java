/*
 * Draws one map marker as two child views of the map view: an icon image and an info window. The
 * info window is either the built-in title-and-snippet balloon or a view from the map's info
 * window adapter. The constructor copies the options, adds both views hidden, and wires clicks
 * that call the map's listeners with the marker field. Each setter stores its value and then calls
 * updateLayout, which converts the position to screen pixels through the native bridge and sets
 * margins, pivot, rotation and alpha. Size-dependent fields such as iconSize must be refreshed
 * before updateLayout runs, and a click on the icon hides the windows of the map's other items.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetor.android.zms.maps.model.CameraPosition;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.Marker;
import com.bratetor.android.zms.maps.model.MarkerOptions;

import java.util.Map;
import java.util.UUID;

/**
 * Implements the marker operations the map controller delegates to; the id is fixed at
 * construction, while the two views and the icon bitmap copy stay with this item until remove.
 */
final class MapOverlayItem implements MapController.MarkerDelegate {

    /**
     * CLASS (NESTED) TO MANAGE LAYOUT HEIGHT AND WIDTH.
     */
    public static final class Size {

        /**
         * Width and height in pixels, as filled by measure or getSize; code outside this nested
         * class reaches them through the static accessors.
         */
        private int h;
        private int w;

        /**
         * Constructor for an empty (0, 0) size.
         */
        public Size() {
            this.w = 0;
            this.h = 0;
        }

        /**
         * INNER CLASS METHOD TO RETRIEVE AS SIZE STRING.
         */
        @Override
        public final String toString() {
            // Formats as "(w, h)", e.g. a 40 by 60 size gives "(40, 60)".
            return String.format("(%d, %d)", this.w, this.h);
        }

        public Size(final int w, final int h) {
            this.w = w;
            this.h = h;
        }

        /**
         * The static setters and getters take the Size to change, which lets updateLayout clamp a
         * measured size in place.
         */
        public static void setHeight(final Size s, final int v) {
            s.h = v;
        }

        public static void setWidth(final Size s, final int v) {
            s.w = v;
        }

        public static int getHeight(final Size s) {
            return s.h;
        }

        public static int getWidth(final Size s) {
            return s.w;
        }
    };

    /**
     * CLASS (INNER) TO HOLD USER INFO WINDOW.
     */
    public final class InfoWindowLayout extends RelativeLayout {

        /**
         * Holds the snippet and carries the balloon background; it is laid out to match the
         * parent, so the balloon spans the whole window size that updateLayout assigns.
         */
        private final TextView contentText;
        /**
         * Bold single-line title drawn over the top of the balloon; its width follows the window
         * width copied in setLayoutParams.
         */
        private final TextView titleText;

        public final void setContent(final String t) {
            // The leading line separator puts the snippet on the second of the content view's two
            // lines, below where the title is drawn.
            this.contentText.setText(System.getProperty("line.separator")
                    + t);
        }

        public InfoWindowLayout(final Context c) {
            super(c);
            // Layout of info window balloon background
            this.contentText = new TextView(c);
            this.contentText.setBackgroundResource(R.drawable.infowindow);
            this.contentText.setGravity(Gravity.CENTER);
            this.contentText.setMaxLines(2);
            this.contentText.setEllipsize(TextUtils.TruncateAt.END);
            this.contentText.setHorizontallyScrolling(true);
            this.contentText
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            // Layout of info window title
            this.titleText = new TextView(c);
            this.titleText.setGravity(Gravity.CENTER);
            this.titleText.setMaxLines(1);
            this.titleText.setEllipsize(TextUtils.TruncateAt.END);
            this.titleText.setHorizontallyScrolling(true);
            this.titleText.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            this.titleText
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            // Set up RelativeLayout on info window.
            RelativeLayout.LayoutParams _layoutParams = new RelativeLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
            this.contentText.setLayoutParams(_layoutParams);
            this.addView(this.contentText);
            // The title is added after the content so it is drawn on top of the balloon.
            this.addView(this.titleText);
        }

        @Override
        public final void setLayoutParams(final ViewGroup.LayoutParams p) {
            // Copies the new width onto the title so its centred text stays centred over the
            // balloon; the title's params are the RelativeLayout defaults that addView gave it.
            super.setLayoutParams(p);
            RelativeLayout.LayoutParams _layoutParams = (RelativeLayout.LayoutParams) this.titleText
                    .getLayoutParams();
            _layoutParams.width = p.width;
            this.titleText.setLayoutParams(_layoutParams);
        }

        public final void setTitle(final String t) {
            this.titleText.setText(t);
        }

        /**
         * Width and height come from the content measured without limits; the title is measured
         * only when its text is at least as long as the content text (which includes the leading
         * separator), and then supplies the width plus 10 pixels. For example, a 12-character
         * title against a separator plus "Gate" (5 characters) uses the title's width. The height
         * is always the content's.
         */
        public final Size getSize() {
            Size s = new Size();
            // Measure information text view.
            int _measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            this.contentText.measure(_measureSpec, _measureSpec);

            s.w = this.contentText.getMeasuredWidth();
            s.h = this.contentText.getMeasuredHeight();
            if (this.titleText.getText().length() >= this.contentText.getText()
                    .length()) {
                // Measure title text view.
                _measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                this.titleText.measure(_measureSpec, _measureSpec);

                s.w = this.titleText.getMeasuredWidth() + 10;
            }
            return s;
        }
    }

    /**
     * Opacity applied to the icon view in updateLayout.
     */
    private float alpha;
    /**
     * Fractions of the icon width and height that land on the map position and also serve as the
     * rotation pivot.
     */
    private PointF anchor;
    /**
     * Private copy of the icon bitmap, recycled by setIcon and remove.
     */
    private Bitmap icon;
    private ZDCMap.InfoWindowAdapter infoWindowAdapter;
    /**
     * True once an adapter supplied its own window view; updateLayout then measures it as a plain
     * view instead of filling an InfoWindowLayout.
     */
    private boolean infoWindowCustom = false;
    /**
     * Fraction of the window's own width and height that is placed on the attachment point.
     */
    private PointF infoWindowAnchor;
    private final String id;
    private ImageView iconView;
    /**
     * Measured icon size in pixels; anchors and the window position are scaled by it, so it must
     * match the current bitmap.
     */
    private Size iconSize = new Size();
    Marker marker; // Marker handed to the listeners and the info window adapter
    /**
     * Gates show and sets the icon's visibility.
     */
    private boolean visible;
    private LatLng position;
    /**
     * Degrees applied to the icon view and used to rotate the window's attachment point.
     */
    private float rotation;
    private String title;
    private String snippet;

    /**
     * Whether the window should be visible; updateLayout reapplies it after each move.
     */
    private boolean infoWindowShown = false;
    /**
     * Current window view, replaced whenever an adapter supplies one or the default balloon is
     * rebuilt.
     */
    private View infoWindowView;
    /**
     * Fraction of the icon's width and height where the window attaches, before rotation.
     */
    private PointF infoWindowPosition;
    private final Context context;
    private final MapView mapView;

    /**
     * Constructor create a Map Overlay item and will set all markers fiedld
     * variables from MarkerOptions arguments. Please see MarkerOptions for the
     * list of attributes. Id will be automatically generated in this constructor
     * and icon will be used either default or specified by MarkerOptions
     * argument.
     *
     * @param v
     * @param o
     */
    public MapOverlayItem(final MapView v, final MarkerOptions o) {
        // Set eol as system seperator
        final String eol = System.getProperty("line.separator");
        // Generate an id for this map overlay
        this.id = UUID.randomUUID().toString();

        this.mapView = v;
        this.context = v.getContext();

        this.alpha = o.getAlpha();

        this.anchor = new PointF(o.getAnchorU(), o.getAnchorV());

        this.visible = o.isVisible();

        this.position = o.getPosition();

        this.rotation = o.getRotation();

        this.infoWindowAnchor = new PointF(o.getInfoWindowAnchorU(),
                o.getInfoWindowAnchorV());
        this.infoWindowPosition = new PointF(o.getInfoWindowPositionU(),
                o.getInfoWindowPositionV());

        this.title = o.getTitle();

        this.snippet = o.getSnippet();

        // Create a marker icon bitmap image
        if (o.getIcon() != null) {
            // Keeps a mutable copy with the same config, so recycling it later leaves the caller's
            // bitmap alone.
            this.icon = o.getIcon().copy(o.getIcon().getConfig(), true);
        } else {
            // Without an icon option, the packaged marker drawable is decoded.
            this.icon = BitmapFactory.decodeResource(
                    this.context.getResources(), R.drawable.marker);
        }
        // Overlay this markerIcon on to map
        this.iconView = new ImageView(v.getContext());
        this.iconView.setImageBitmap(this.icon);
        // Set image view size i.e. layout width and height of overlay image
        this.iconSize = measure(this.iconView);

        // The view is sized to the measured bitmap so the anchor fractions map to exact pixels.
        FrameLayout.LayoutParams _layoutParams = new FrameLayout.LayoutParams(
                Size.getWidth(this.iconSize), Size.getHeight(this.iconSize));
        // Layout gravity from top left and let updateLayout() position from
        // given latlng
        _layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.iconView.setLayoutParams(_layoutParams);

        // Kept hidden here; updateLayout sets the icon's visibility once it has a screen point to
        // place it at.
        this.iconView.setVisibility(View.INVISIBLE);
        this.iconView.bringToFront();

        this.mapView.addView(this.iconView);

        // Overlay a text view
        this.infoWindowView = new InfoWindowLayout(this.context);
        // Measured while still empty, so the window starts at the size of an empty balloon until
        // updateLayout resizes it.
        final Size infoWindowSize = measure(this.infoWindowView);
        _layoutParams = new FrameLayout.LayoutParams(
                Size.getWidth(infoWindowSize),
                Size.getHeight(infoWindowSize));
        // Layout gravity from top left and let updateLayout() position from
        // given latlng
        _layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.infoWindowView.setLayoutParams(_layoutParams);

        this.infoWindowView.bringToFront();
        // The window stays hidden until show makes it visible.
        this.infoWindowView.setVisibility(View.INVISIBLE);
        this.mapView.addView(this.infoWindowView);

        this.iconView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // With no marker click listener the default handling runs; with a listener, it
                // runs only when the listener returns true.
                boolean defaultFlag = true;

                if (MapOverlayItem.this.mapView.getMarkerClickListener() != null) {
                    defaultFlag = MapOverlayItem.this.mapView
                            .getMarkerClickListener().onMarkerClick(
                                    MapOverlayItem.this.marker);
                }

                if (defaultFlag) {

                    Map<String, MapOverlayItem> _markerMap = MapOverlayItem.this.mapView
                            .getMarkers();

                    // Walks every item of the map: the clicked item's window is opened if it is
                    // closed, and all others are hidden, so only the clicked item's window can
                    // remain open.
                    for (Map.Entry<String, MapOverlayItem> _entry : _markerMap
                            .entrySet()) {
                        MapOverlayItem _marker = _entry.getValue();

                        if (idOf(_marker) == idOf(MapOverlayItem.this)) {
                            if (_marker.isShown() == false) {
                                MapOverlayItem.this.show();
                            }
                        } else {
                            _marker.hide();
                        }
                    }
                    // A builder seeded with the current camera position has only its target
                    // replaced, so the map recenters on this marker.
                    CameraPosition.Builder _builder = CameraPosition
                            .builder(MapOverlayItem.this.mapView
                                    .getCameraPosition());
                    _builder.target(MapOverlayItem.this.getPosition());
                    MapOverlayItem.this.mapView.moveCamera(CameraUpdateFactory
                            .newCameraPosition(_builder.build()));
                }
            }
        });

        // These listeners are bound to the first window view; setInfoWindowClickListeners binds
        // the same behaviour to any replacement.
        this.infoWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (MapOverlayItem.this.mapView.getInfoWindowClickListener() != null) {
                    MapOverlayItem.this.mapView.getInfoWindowClickListener()
                            .onInfoWindowClick(MapOverlayItem.this.marker);
                }
            }
        });
        this.infoWindowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                if (MapOverlayItem.this.mapView.getInfoWindowLongClickListener() != null) {
                    MapOverlayItem.this.mapView
                            .getInfoWindowLongClickListener()
                            .onInfoWindowLongClick(MapOverlayItem.this.marker);
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    /**
     * Static accessor used by the click handlers in setInfoWindowClickListeners.
     */
    public static MapView getMapView(final MapOverlayItem o) {
        return o.mapView;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    /**
     * Returns the random UUID generated in the constructor.
     */
    public static String idOf(final MapOverlayItem o) {
        return o.id;
    }

    @Override
    public final boolean isShown() {
        // Reports the window flag, not whether the icon is on screen.
        return this.infoWindowShown;
    }

    @Override
    public final void show() {
        // The map's adapter is asked again on every show, so its current view replaces the window;
        // with no adapter, the default balloon is rebuilt and refilled by updateLayout.
        if (this.visible) {
            // Only show info window if the marker is visible
            this.setInfoWindowAdapter(this.mapView.getInfoWindowAdapter());
            this.infoWindowView.setVisibility(View.VISIBLE);
            this.infoWindowShown = true;
            // The icon is raised first and then the window, so the window is drawn above its own
            // icon and above the other items.
            this.iconView.bringToFront();
            this.infoWindowView.bringToFront();
            this.mapView.refreshUi();
        }
    }

    @Override
    public final void hide() {
        // Hiding needs no layout pass; only the visibility and the flag change.
        this.infoWindowView.setVisibility(View.INVISIBLE);
        this.infoWindowShown = false;
    }

    @Override
    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public final void setAnchor(final float u, final float v) {
        // Changes which point of the icon sits on the position and where it pivots, so a relayout
        // follows.
        this.anchor.set(u, v);
        this.updateLayout();
    }

    @Override
    public final void setInfoWindowAnchor(final float u, final float v) {
        this.infoWindowAnchor.set(u, v);
        this.updateLayout();
    }

    @Override
    public final void setRotation(final float r) {
        // Both the icon and the window's attachment point turn by the new angle in updateLayout.
        this.rotation = r;
        this.updateLayout();
    }

    @Override
    public final void setSnippet(final String s) {
        // The default balloon picks up the new snippet, and its new size, in updateLayout.
        this.snippet = s;
        this.updateLayout();
    }

    @Override
    public final void setAlpha(final float a) {
        this.alpha = a;
        this.updateLayout();
    }

    @Override
    public final void setIcon(final Bitmap i) {
        // The old copy is recycled; the view is then given the new copy, so the caller may
        // recycle its own bitmap.
        if (this.icon != null) {
            this.icon.recycle();
        }
        this.icon = i.copy(i.getConfig(), true);
        this.iconView.setImageBitmap(this.icon);
        // The view is remeasured and resized before the relayout, because the anchor offsets are
        // fractions of iconSize.
        this.iconSize = measure(this.iconView);
        final FrameLayout.LayoutParams _iconParams = (FrameLayout.LayoutParams) this.iconView
                .getLayoutParams();
        _iconParams.width = Size.getWidth(this.iconSize);
        _iconParams.height = Size.getHeight(this.iconSize);
        this.iconView.setLayoutParams(_iconParams);
        this.updateLayout();
    }

    @Override
    public final void setInfoWindowPosition(final float u, final float v) {
        this.infoWindowPosition.set(u, v);
        this.updateLayout();
    }

    @Override
    public final void setPosition(final LatLng p) {
        // updateLayout converts the new position to pixels; if the bridge returns no point, the
        // views stay where they were.
        this.position = p;
        this.updateLayout();
    }

    @Override
    public final void setTitle(final String t) {
        this.title = t;
        this.updateLayout();
    }

    /**
     * A non-null adapter that returns a view makes that view the window, and a non-null adapter
     * that returns null leaves the current window untouched. A null adapter replaces any window
     * with a fresh default balloon.
     */
    public final void setInfoWindowAdapter(final ZDCMap.InfoWindowAdapter a) {
        this.infoWindowAdapter = a;
        if (a != null) {
            final View _v = a.getInfoWindow(this.marker);
            if (_v != null) {
                this.infoWindowCustom = true;
                // The old view is removed before the new one is added, so the map holds a single
                // window view for this item.
                this.mapView.removeView(this.infoWindowView);
                this.infoWindowView = _v;
                // The new view starts hidden; show decides when it appears.
                this.infoWindowView.setVisibility(View.INVISIBLE);
                this.mapView.addView(this.infoWindowView);
                // Listeners are bound again because the earlier ones belong to the replaced view.
                this.setInfoWindowClickListeners();
                this.updateLayout();
            }
        } else {
            if (this.infoWindowView != null) {
                this.mapView.removeView(this.infoWindowView);
            }
            this.infoWindowCustom = false;
            // A new balloon is built because a custom view cannot be filled as an
            // InfoWindowLayout.
            this.infoWindowView = new InfoWindowLayout(this.context);
            final Size infoWindowSize = measure(this.infoWindowView);
            FrameLayout.LayoutParams _layoutParams = new FrameLayout.LayoutParams(
                    Size.getWidth(infoWindowSize),
                    Size.getHeight(infoWindowSize));
            // Layout gravity from top left and let updateLayout() position
            // from given latlng
            _layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            this.infoWindowView.setLayoutParams(_layoutParams);

            this.infoWindowView.bringToFront();
            this.infoWindowView.setVisibility(View.INVISIBLE);
            this.mapView.addView(this.infoWindowView);

            this.setInfoWindowClickListeners();
            this.updateLayout();
        }
    }

    /** Hands the window view's clicks and long clicks to the map's info window listeners. */
    private void setInfoWindowClickListeners() {
        this.infoWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (getMapView(MapOverlayItem.this)
                        .getInfoWindowClickListener() != null) {
                    getMapView(MapOverlayItem.this)
                            .getInfoWindowClickListener()
                            .onInfoWindowClick(MapOverlayItem.this.marker);
                }
            }
        });
        this.infoWindowView
                .setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {
                        if (getMapView(MapOverlayItem.this)
                                .getInfoWindowLongClickListener() != null) {
                            getMapView(MapOverlayItem.this)
                                    .getInfoWindowLongClickListener()
                                    .onInfoWindowLongClick(
                                            MapOverlayItem.this.marker);
                        }
                        return true;
                    }
                });
    }

    /**
     * UNSPECIFIED specs in both directions let the view report its natural size without limits
     * from the parent.
     */
    private static Size measure(final View v) {
        // Measure the view without size constraints
        final int ms = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(ms, ms);
        final Size s = new Size(v.getMeasuredWidth(), v.getMeasuredHeight());
        return s;
    }

    /**
     * Method to position the marker overlay and its info window on the map
     * view according to the marker position.
     */
    public final void updateLayout() {
        // Convert latlng into view space (pixel)
        final Point _point = JniBridge.LatLng2Screen(this.mapView.getViewId(),
                this.position.latitude, this.position.longitude);
        // Without a screen point nothing changes, including alpha, rotation and visibility.
        if (_point == null) {
            return;
        }

        // Update position of marker image within the map view
        this.iconView.setAlpha(this.alpha);
        this.iconView.setRotation(this.rotation);

        this.iconView.setVisibility(this.visible ? View.VISIBLE
                : View.INVISIBLE);

        // Anchor fractions become pixel offsets inside the icon, e.g. a 40 by 60 icon with anchor
        // (0.5, 1) gives (20, 60).
        final float _anchorU = (float) Size.getWidth(this.iconSize)
                * this.anchor.x;
        final float _anchorV = (float) Size.getHeight(this.iconSize)
                * this.anchor.y;
        // Apply pivot points for anchor
        this.iconView.setPivotX(_anchorU);
        this.iconView.setPivotY(_anchorV);
        final int _centerU = (int) _anchorU;
        final int _centerV = (int) _anchorV;
        final FrameLayout.LayoutParams _iconParams = (FrameLayout.LayoutParams) this.iconView
                .getLayoutParams();
        // Offsetting by the anchor puts the anchor on the screen point, e.g. point (200, 300) with
        // anchor (20, 60) gives margins 180 and 240.
        _iconParams.setMargins(_point.x - _centerU, _point.y - _centerV, 0, 0);
        this.iconView.setLayoutParams(_iconParams);
        // Set information window values and update information window position
        // too
        final Size infoWindowSize;
        // Only the default balloon is filled from title and snippet; a custom view is left as the
        // adapter built it.
        if (this.infoWindowCustom == false) {
            ((InfoWindowLayout) this.infoWindowView).setTitle(this.title);
            ((InfoWindowLayout) this.infoWindowView)
                    .setContent(this.snippet);

            // An empty title keeps the balloon hidden even when it is shown; a null title does not
            // match and follows the shown flag.
            if ("".equals(this.title)) {
                this.infoWindowView.setVisibility(View.INVISIBLE);
            } else {
                this.infoWindowView
                        .setVisibility(this.infoWindowShown ? View.VISIBLE
                                : View.INVISIBLE);
            }

            infoWindowSize = ((InfoWindowLayout) this.infoWindowView)
                    .getSize();
            // Each measured side is clamped to the viewport, e.g. a 420-pixel-wide balloon in a
            // 300-pixel viewport becomes 300 wide.
            Size
                    .setWidth(
                            infoWindowSize,
                            this.mapView.getViewportWidth() < Size
                                    .getWidth(infoWindowSize) ? this.mapView
                                    .getViewportWidth() : Size
                                    .getWidth(infoWindowSize));
            Size
                    .setHeight(
                            infoWindowSize,
                            this.mapView.getViewportHeight() < Size
                                    .getHeight(infoWindowSize) ? this.mapView
                                    .getViewportHeight() : Size
                                    .getHeight(infoWindowSize));
        } else {
            this.infoWindowView.setVisibility(this.infoWindowShown ? View.VISIBLE
                    : View.INVISIBLE);
            // A custom view gets its natural size.
            infoWindowSize = measure(this.infoWindowView);
        }

        final FrameLayout.LayoutParams _infoWindowParams = (FrameLayout.LayoutParams) this.infoWindowView
                .getLayoutParams();

        _infoWindowParams.width = Size.getWidth(infoWindowSize);
        _infoWindowParams.height = Size.getHeight(infoWindowSize);
        int _anchorDP_U = 0;
        int _anchorDP_V = 0;
        // Round the info window anchor to whole pixels
        if (this.infoWindowAnchor.x > 0) {
            _anchorDP_U = (int) ((this.infoWindowAnchor.x * _infoWindowParams.width) + 0.5);
        } else {
            _anchorDP_U = (int) ((this.infoWindowAnchor.x * _infoWindowParams.width) - 0.49999999999999);
        }
        if (this.infoWindowAnchor.y > 0) {
            _anchorDP_V = (int) ((this.infoWindowAnchor.y * _infoWindowParams.height) + 0.5);
        } else {
            _anchorDP_V = (int) ((this.infoWindowAnchor.y * _infoWindowParams.height) - 0.49999999999999);
        }
        int _positionDP_U = 0;
        int _positionDP_V = 0;
        // Round the info window position on the icon to whole pixels
        if (this.infoWindowPosition.x > 0) {
            _positionDP_U = (int) ((this.infoWindowPosition.x * Size
                    .getWidth(this.iconSize)) + 0.5);
        } else {
            _positionDP_U = (int) ((this.infoWindowPosition.x * Size
                    .getWidth(this.iconSize)) - 0.49999999999999);
        }
        if (this.infoWindowPosition.y > 0) {
            _positionDP_V = (int) ((this.infoWindowPosition.y * Size
                    .getHeight(this.iconSize)) + 0.5);
        } else {
            _positionDP_V = (int) ((this.infoWindowPosition.y * Size
                    .getHeight(this.iconSize)) - 0.49999999999999);
        }
        // Rotate the info window position around the icon anchor
        final double _a = Math.toRadians(-this.rotation);
        final double _sin = Math.sin(_a);
        final double _cos = Math.cos(_a);
        final int _dx = _positionDP_U - _centerU;
        final int _dy = -_positionDP_V + _centerV;
        final int _rx = (int) (_dx * _cos - _dy * _sin + _centerU);
        final int _ry = (int) -(_dy * _cos + _dx * _sin - _centerV);
        // The window's anchor pixel lands on the icon's top-left corner plus (rx, ry). For
        // example, with point (200, 300), icon anchor (20, 60), attachment point (20, 0), no
        // rotation and a 100 by 50 window anchored at (50, 50), the margins are 150 and 190, so
        // the window's bottom centre sits on the icon's top centre.
        _infoWindowParams.setMargins(_point.x - _anchorDP_U - _centerU + _rx,
                _point.y - _anchorDP_V - _centerV + _ry, 0, 0);

        this.infoWindowView.setLayoutParams(_infoWindowParams);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final LatLng getPosition() {
        return this.position;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final void remove() {
        // Both views leave the map and removeMarker is given the id; then the bitmap is recycled
        // and the image view is cleared, so it no longer refers to the recycled bitmap.
        this.mapView.removeView(this.iconView);
        this.mapView.removeView(this.infoWindowView);
        this.mapView.removeMarker(this.id);
        if (this.icon != null) {
            this.icon.recycle();
            this.icon = null;
        }
        this.iconView.setImageDrawable(null);
        this.iconView.setBackground(null);
    }

    @Override
    public final void setVisible(final boolean v) {
        // Only the icon changes here, without a relayout; the window's visibility is left to show,
        // hide and updateLayout.
        this.visible = v;
        this.iconView.setVisibility(this.visible ? View.VISIBLE
                : View.INVISIBLE);
    }

    @Override
    public final String getSnippet() {
        return this.snippet;
    }

}
