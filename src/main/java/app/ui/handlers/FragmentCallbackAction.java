/*
 * Function reference whose invoke switches on kind to run one of several callbacks bound to
 * receiver. Kinds 0 and 1 navigate with fixed action ids, and kinds 2 and 3 call handle on an
 * ActionHandler; all of these return Unit. The thread-name kinds return a Boolean instead, so
 * whoever calls a given kind must expect that result type.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.ui.fragment.NearbyCarListFragment;
import com.ixvano.android.dcarshare.ui.widget.StationBottomSheetLayout;

import app.action.ActionHandler;
import app.navigation.FragmentNavigator;
import bottomsheet.StationListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FragmentCallbackAction extends FunctionReference implements Function0 {
    public final int kind;

    /**
     * The first six arguments go to FunctionReference, which keeps receiver for the casts in
     * invoke. Only kind chooses the branch.
     */
    public FragmentCallbackAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NearbyCarListFragment nearbyCarListFragment = (NearbyCarListFragment) this.receiver;
                // getClass only forces a NullPointerException when the receiver is null, so
                // navigation never starts from a null fragment.
                nearbyCarListFragment.getClass();
                FragmentNavigator.navigate(nearbyCarListFragment, 2131230838);
                return Unit.INSTANCE;
            case 1:
                // The bottom sheet may have no listener. In that case nothing navigates, but Unit
                // is still returned.
                StationListener listener = ((StationBottomSheetLayout) this.receiver).getListener();
                if (listener != null) {
                    // The listener is cast to HomeFragmentHolder, and navigation starts from that
                    // holder's homeFragment, not from the bottom sheet.
                    FragmentNavigator.navigate(((HomeFragmentHolder) listener).homeFragment, 2131230810);
                }
                return Unit.INSTANCE;
            case 2:
                ((ActionHandler) this.receiver).handle();
                return Unit.INSTANCE;
            case 3:
                ((ActionHandler) this.receiver).handle();
                return Unit.INSTANCE;
            case 4: {
                // Cases 4 and default ignore the receiver and work only on the current thread
                // name, returning whether it starts with the given prefix.
                String name = Thread.currentThread().getName();
                Intrinsics.checkNotNullExpressionValue(name, "threadName");
                // The final false makes the prefix match case-sensitive. A name with any other
                // prefix, or different letter case, yields false.
                return StringsKt.startsWith(name, "Firebase Background Thread #", false);
            }
            default: {
                // Every kind above 4 or below 0 checks the blocking-thread prefix.
                String name = Thread.currentThread().getName();
                Intrinsics.checkNotNullExpressionValue(name, "threadName");
                return StringsKt.startsWith(name, "Firebase Blocking Thread #", false);
            }
        }
    }
}
