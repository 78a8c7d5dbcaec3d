/*
 * A zero-argument function object for the out-of-service screen, where the action code picks the
 * result. 0 logs a reload click and launches the screen's init coroutine again. 1 and 2 both
 * return the host activity, and any other value fetches AppEnvironment from the fragment's Koin
 * scope.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentActivity;

import app.skb.AnalyticsLogger;
import app.skb.AppEnvironment;

import com.ixvano.android.dcarshare.ui.fragment.OutOfServiceFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class OutOfServiceLambda extends Lambda implements Function0 {

    /**
     * Branch selector for invoke. Codes 1 and 2 behave the same way.
     */
    public final int action;

    public final OutOfServiceFragment fragment;

    public OutOfServiceLambda(OutOfServiceFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        OutOfServiceFragment outOfServiceFragment = this.fragment;
        switch (action) {
            case 0:
                AnalyticsLogger.logClickOther(outOfServiceFragment.getAnalytics(), "再読み込み-圏外");
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. invoke returns Unit right after launching, without
                // waiting for it to finish.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(outOfServiceFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> OutOfServiceInitCoroutineKt.outOfServiceInitCoroutine(outOfServiceFragment, (Continuation) continuation));
                return Unit.INSTANCE;
            case 1:
                // requireActivity throws when the fragment is detached, so this result is
                // available only while the fragment is attached.
                FragmentActivity requireActivity = outOfServiceFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 2:
                FragmentActivity requireActivity2 = outOfServiceFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            default:
                // AppEnvironment is resolved by class, with no qualifier and no parameters.
                return AndroidKoinScopeExtKt.getKoinScope(outOfServiceFragment).get(Reflection.getOrCreateKotlinClass(AppEnvironment.class), null, null);
        }
    }
}
