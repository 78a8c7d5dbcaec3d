package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import app.ui.adapters.HomeActionListener;

/**
 * Holds the home fragment for HomeActionListener; no members are added here.
 */
public final class HomeFragmentHolder implements HomeActionListener {
    public final HomeFragment fragment;

    public HomeFragmentHolder(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
