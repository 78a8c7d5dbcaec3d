package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import app.ui.adapters.HomeEventListener;

/**
 * Holds the home fragment for HomeEventListener; no members are added here.
 */
public final class HomeFragmentRef implements HomeEventListener {
    public final HomeFragment fragment;

    public HomeFragmentRef(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
