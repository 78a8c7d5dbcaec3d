/*
 * Coroutine body that reads the SDK link manager's current connection state, logs its code under
 * GetConnectionState and returns the state object. It never suspends and changes nothing in the
 * SDK.
 */
package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.Logger;

public final class GetConnectionStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LogRepository this$0;

    public GetConnectionStateCoroutine(LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs it at once with Unit as the
        // previous result, which throwOnFailure lets through.
        return ((GetConnectionStateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetConnectionStateCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        jp.co.melneren.skbsdk.ConnectionState connectionState = this.this$0.getSdk().session.state;
        // Only the state's code goes to the log; the state object itself is returned as read.
        LogRepository.log(this.this$0, SkbLogFormat.GetConnectionState, connectionState.code);
        connectionState.toString();
        Object[] objArr = new Object[0];
        Logger.log(objArr);
        return connectionState;
    }
}
