/*
 * A callback that takes a Boolean. On true it resets the home screen's share state to None, gets a
 * business URL from the station list view model and has the parent activity navigate to it. On
 * false it does nothing.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.ToyotaShareState;
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeToggleLambda extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeToggleLambda(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and unboxing throw if the argument is null or is not a Boolean.
        if (((Boolean) obj).booleanValue()) {
            ToyotaShareState.None none = ToyotaShareState.None.INSTANCE;
            // The state is reset before navigation, so it is already None when the URL is opened.
            this.homeFragment.updateToyotaShareState(none);
            String url = this.homeFragment.getStationListViewModel().resolveBusinessUrl();
            this.homeFragment.getParentActivity().navigateToUrl(url);
        }
        return Unit.INSTANCE;
    }
}
