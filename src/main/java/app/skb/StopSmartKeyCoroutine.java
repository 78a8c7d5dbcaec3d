package app.skb;

import app.core.Logger;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


/**
 * Logs the stop request, then clears the link manager's flag i and moves its field j into k,
 * leaving j null.
 * (In the SDK's own names: i is isAdvertising, j is lastRequest and k is lastResponse.)
 */
public final class StopSmartKeyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LogRepository this$0;

    public StopSmartKeyCoroutine(LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopSmartKeyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopSmartKeyCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object[] objArr = new Object[0];
        Logger.log(objArr);
        LogRepository.log(this.this$0, SkbLogFormat.ExecuteCommandSmartKeyStop, new Object[0]);
        jp.co.melneren.skbsdk.SkbLinkManager linkManager = this.this$0.getSdk().session;
        linkManager.isAdvertising = false;
        // k has to be copied from j before j is cleared, or the previous value is lost.
        linkManager.lastResponse = linkManager.lastRequest;
        linkManager.lastRequest = null;
        return Unit.INSTANCE;
    }
}
