/*
 * A plain holder set as a binding variable; it keeps no state beyond the fragment reference.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

/**
 * The variable of the car-share panels (layout_reservation_*): the home screen the panel sits in.
 * The panel's clicks reach the fragment through it, and update() runs each time the panel has
 * been moved up or down.
 */
public final class OcspRequestData {

    /**
     * Read directly by ExtendableHelpAction, which navigates from this fragment when the
     * extendable-time help is tapped.
     */
    public final HomeFragment fragment;

    public OcspRequestData(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The panel's height over the map has changed: the current-location button is placed again.
     */
    public final void update() {
        fragment.updateLocationButtonMargin();
    }
}
