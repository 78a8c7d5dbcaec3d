/*
 * A holder with no behavior; its nested interfaces are the contracts between the public handles
 * and the map's objects. Every delegate but MarkerDelegate extends MapObjectEntity, and
 * MarkerDelegate alone has show, hide and remove and positions an info window.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Bitmap;

import com.bratetor.android.zms.maps.model.LabelTextInfo;
import com.bratetor.android.zms.maps.model.LatLng;
import com.bratetor.android.zms.maps.model.LatLngBounds;

import java.util.List;

import overlay.MapObjectEntity;

/**
 * The delegates behind the public model handles (Marker, GroundOverlay, Label, Polygon, Polyline;
 * Circle's and IndoorBuilding's are in Delegates): each handle forwards its calls to one of these,
 * which the map's own objects (MapOverlayItem, the entities) implement.
 */
public final class MapController {

    /**
     * Unlike the other delegates it has no z-index or clickable setter, and its icon is set
     * straight from a Bitmap.
     */
    public interface MarkerDelegate {
        float getAlpha();

        String getId();

        LatLng getPosition();

        float getRotation();

        String getSnippet();

        String getTitle();

        void hide();

        boolean isShown();

        boolean isVisible();

        void remove();

        void setAlpha(float alpha);

        /**
         * The icon anchor and the info-window anchor are set separately, each as a U, V pair.
         */
        void setAnchor(float anchorU, float anchorV);

        void setIcon(Bitmap icon);

        void setInfoWindowAnchor(float anchorU, float anchorV);

        void setInfoWindowPosition(float x, float y);

        void setPosition(LatLng position);

        void setRotation(float rotation);

        void setSnippet(String snippet);

        void setTitle(String title);

        void setVisible(boolean visible);

        void show();
    }

    /**
     * Placement can be given either as bounds or as a position with setSize or setWidth.
     */
    public interface GroundOverlayDelegate extends MapObjectEntity {
        float getBearing();

        LatLngBounds getBounds();

        float getHeight();

        String getId();

        LatLng getPosition();

        float getTransparency();

        float getWidth();

        int getZIndex();

        boolean isVisible();

        void setBearing(float bearing);

        void setBounds(LatLngBounds bounds);

        void setClickable(boolean clickable);

        void setImage(Bitmap image);

        void setPosition(LatLng position);

        void setSize(float width, float height);

        void setTransparency(float transparency);

        void setVisible(boolean visible);

        void setWidth(float width);

        void setZIndex(int zIndex);
    }

    /**
     * A label's text infos can be read back, but its icons can only be set.
     */
    public interface LabelDelegate extends MapObjectEntity {
        float getBearing();

        int getDrawPosition();

        String getId();

        List<LabelTextInfo> getLabelTextInfos();

        LatLng getPosition();

        int getZIndex();

        boolean isForce();

        boolean isVisible();

        void setBearing(float bearing);

        void setClickable(boolean clickable);

        void setDrawPosition(int drawPosition);

        void setForce(boolean force);

        void setIcons(List<Bitmap> icons);

        void setLabelTextInfos(List<LabelTextInfo> labelTextInfos);

        void setPosition(LatLng position);

        void setVisible(boolean visible);

        void setZIndex(int zIndex);
    }

    /**
     * The polygon and polyline contracts carry Overlay rather than Delegate in their names but
     * follow the same pattern.
     */
    public interface PolygonOverlay extends MapObjectEntity {
        int getFillColor();

        List<List<LatLng>> getHoles();

        String getId();

        List<LatLng> getPoints();

        int getStrokeColor();

        float getStrokeWidth();

        int getZIndex();

        boolean isVisible();

        void setClickable(boolean clickable);

        void setFillColor(int color);

        /**
         * Holes are read back as List<List<LatLng>> but accepted as List<? extends List<LatLng>>,
         * so a list of any List subtype, such as List<ArrayList<LatLng>>, can be passed.
         */
        void setHoles(List<? extends List<LatLng>> holes);

        void setPoints(List<LatLng> points);

        void setStrokeColor(int color);

        void setStrokeWidth(float width);

        void setVisible(boolean visible);

        void setZIndex(int zIndex);
    }

    /**
     * A polyline has one color and one width, without the separate fill and stroke that polygons
     * have.
     */
    public interface PolylineOverlay extends MapObjectEntity {
        int getColor();

        String getId();

        List<LatLng> getPoints();

        float getWidth();

        int getZIndex();

        boolean isVisible();

        void setClickable(boolean clickable);

        void setColor(int color);

        void setPoints(List<LatLng> points);

        void setVisible(boolean visible);

        void setWidth(float width);

        void setZIndex(int zIndex);
    }
}
