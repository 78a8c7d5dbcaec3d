/*
 * Coroutine body that returns RpCookieManager.getInstance() as its result, after
 * ResultUtil.throwOnFailure rethrows any failure it was resumed with.
 */
package app.skb;

import app.util.ResultUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SdkGetterJob extends SuspendLambda implements Function2 {
    public final RpCookieManager owner;

    public SdkGetterJob(RpCookieManager rpCookieManager, Continuation continuation) {
        super(2, continuation);
        this.owner = rpCookieManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy for the given continuation and runs it with Unit, so each call runs
        // on its own instance.
        return ((SdkGetterJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SdkGetterJob(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        return this.owner.getInstance();
    }
}
