package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import actions.ExaminationStatusListener;
import actions.HomeHeaderListener;
import actions.NoticeListener;

/**
 * Holds the home fragment for the listeners of its header, notices and examination status; no
 * members are added here.
 */
public final class HomeFragmentRef implements NoticeListener, HomeHeaderListener, ExaminationStatusListener {
    public final HomeFragment fragment;

    public HomeFragmentRef(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
