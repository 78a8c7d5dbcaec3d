/*
 * Only a namespace for two nested interfaces listing what each handle forwards to. CircleDelegate
 * extends MapObjectEntity, so circles share the common map-object type. IndoorBuildingDelegate
 * does not extend it, and activate is its only mutator.
 */
package com.bratetor.android.zms.maps;

import com.bratetor.android.zms.maps.model.IndoorLevel;
import com.bratetor.android.zms.maps.model.LatLng;

import java.util.List;

import overlay.MapObjectEntity;

/**
 * The delegates behind the Circle and IndoorBuilding handles, which CircleEntity and BuildingInfo
 * implement; the other handles' delegates are in MapController.
 */
public final class Delegates {

    public interface CircleDelegate extends MapObjectEntity {
        LatLng getCenter();

        int getFillColor();

        String getId();

        double getRadius();

        int getStrokeColor();

        float getStrokeWidth();

        int getZIndex();

        boolean isVisible();

        void setCenter(LatLng center);

        /**
         * Clickability is write-only here: there is a setter but no getter.
         */
        void setClickable(boolean clickable);

        void setFillColor(int color);

        /**
         * setRadius takes a double, unlike the float widths elsewhere in these delegates.
         */
        void setRadius(double radius);

        void setStrokeColor(int color);

        void setStrokeWidth(float width);

        void setVisible(boolean visible);

        void setZIndex(int zIndex);
    }

    public interface IndoorBuildingDelegate {
        void activate(int layer);

        String getBldName();

        int getDefaultLayer();

        int getDispLayer();

        List<IndoorLevel> getIndoorLevel();

        boolean isUnderground();
    }
}
