/*
 * Serves as a one-argument callback for the home screen that ignores its argument and re-shows
 * notices from the list cached on the home view model's camera state object.
 */
package app.ui.handlers;

import app.skb.CommaSeparatedSettings;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeListUpdateAction extends Lambda implements Function1 {

    public final HomeFragment fragment;

    public HomeListUpdateAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeFragment homeFragment = fragment;
        // cache holds the latest value; while it is still null nothing is shown, so a call that
        // arrives before any data is a no-op.
        List list = (List) ((CommaSeparatedSettings) homeFragment.getHomeViewModel().getCameraState()).cache.getValue();
        if (list != null) {
            homeFragment.showNotices(list);
        }
        return Unit.INSTANCE;
    }
}
