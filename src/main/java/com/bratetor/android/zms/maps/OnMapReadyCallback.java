package com.bratetor.android.zms.maps;

/**
 * Callback receiving a ZDCMap; the map fragments pass it to MapView.getMapAsync.
 */
public interface OnMapReadyCallback {
    void onMapReady(ZDCMap map);
}
