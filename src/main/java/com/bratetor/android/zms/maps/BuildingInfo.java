/*
 * Holds the indoor data of one building, passed in at construction, and returns it through the
 * IndoorBuildingDelegate getters. activate is the only method that reaches native code. It sends
 * the chosen level to JniBridge, keyed by the map view's id and this building's seqNo, and then
 * asks the view to redraw. setMapView must be called before activate.
 */
package com.bratetor.android.zms.maps;

import com.bratetor.android.zms.maps.model.IndoorLevel;

import java.util.Arrays;
import java.util.List;

final class BuildingInfo implements Delegates.IndoorBuildingDelegate {
    private String bldName;
    private int defaultLayer;
    private int dispLayer;
    private List<IndoorLevel> indoorLevels;
    private MapView mapView;
    /**
     * Identifies this building to native code; activate sends it together with the view id.
     */
    private long seqNo;
    private boolean underground;
    private boolean within;

    public BuildingInfo(
        long seqNo,
        int dispLayer,
        int defaultLayer,
        String bldName,
        IndoorLevel[] indoorLevels,
        boolean underground,
        boolean within) {
        this.seqNo = seqNo;
        this.dispLayer = dispLayer;
        this.defaultLayer = defaultLayer;
        this.bldName = bldName;
        // Arrays.asList wraps the array without copying it, so the list has a fixed size (add and
        // remove throw) and later writes to the caller's array show through getIndoorLevel.
        this.indoorLevels = Arrays.asList(indoorLevels);
        this.underground = underground;
        this.within = within;
    }

    @Override
    public void activate(int paramInt) {
        // mapView is null until setMapView runs, and this line then throws NullPointerException.
        // The level value reaches native code exactly as the caller passed it.
        JniBridge.activateIndoorLevel(this.mapView.getViewId(), this.seqNo, paramInt);
        // Without the render request, the level change would not show until something else redraws
        // the view.
        this.mapView.requestRender();
    }

    @Override
    public String getBldName() {
        return this.bldName;
    }

    @Override
    public int getDefaultLayer() {
        return this.defaultLayer;
    }

    @Override
    public int getDispLayer() {
        return this.dispLayer;
    }

    @Override
    public List<IndoorLevel> getIndoorLevel() {
        return this.indoorLevels;
    }

    public long getSeqNo() {
        return this.seqNo;
    }

    @Override
    public boolean isUnderground() {
        return this.underground;
    }

    public boolean isWithin() {
        return this.within;
    }

    public final void setMapView(MapView paramMapView) {
        this.mapView = paramMapView;
    }
}
