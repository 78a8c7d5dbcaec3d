/*
 * Two zero-argument callbacks for the long-plan dialog: kind 0 navigates back from the fragment,
 * and any other kind resolves a BlockageHolder from the fragment's Koin scope.
 */
package app.ui.handlers;

import app.navigation.FragmentNavigator;
import app.skb.BlockageHolder;
import com.ixvano.android.dcarshare.ui.fragment.ChokunoriLongPlanDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class LongPlanDialogLambda extends Lambda implements Function0 {
    public final int kind;
    public final ChokunoriLongPlanDialogFragment fragment;

    public LongPlanDialogLambda(ChokunoriLongPlanDialogFragment chokunoriLongPlanDialogFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = chokunoriLongPlanDialogFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special-cased; every other kind takes the lookup branch and returns a
        // BlockageHolder instead of Unit.
        switch (this.kind) {
            case 0:
                FragmentNavigator.navigateBack(this.fragment);
                return Unit.INSTANCE;
            default:
                // Looked up with no qualifier or parameters; the Koin definition decides whether a
                // new or shared instance comes back.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(BlockageHolder.class), null, null);
        }
    }
}
