/*
 * A callback that passes a list delivered to the home screen on to showNotices.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.HomeFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeListLambda extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeListLambda(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list throws here instead of reaching showNotices.
        Intrinsics.checkNotNull(list);
        this.homeFragment.showNotices(list);
        return Unit.INSTANCE;
    }
}
