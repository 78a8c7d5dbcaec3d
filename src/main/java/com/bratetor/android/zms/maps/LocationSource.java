/*
 * Contract for a location provider: activate receives a listener for Location updates; deactivate
 * follows.
 */
package com.bratetor.android.zms.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener onLocationChangedListener);
    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
 }
