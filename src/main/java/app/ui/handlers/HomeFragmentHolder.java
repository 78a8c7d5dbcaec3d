package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import bottomsheet.StationListener;

/**
 * Holds the home fragment for StationListener; no members are added here.
 */
public final class HomeFragmentHolder implements StationListener {
    public final HomeFragment homeFragment;

    public HomeFragmentHolder(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
