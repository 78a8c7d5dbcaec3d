package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import logs.LoggerHolder;

/**
 * Reads the SDK's current connection state, logs its field a, and returns the state object itself.
 */
public final class GetConnectionStateCoroutine extends O7.h_2 implements V7.c_2 {
    public final LogRepository this$0;

    public GetConnectionStateCoroutine(LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((GetConnectionStateCoroutine) n((Continuation) obj2, (m9.B_2) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new GetConnectionStateCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        jp.co.melneren.skbsdk.j_2 connectionState = this.this$0.getSdk().a.e;
        LogRepository.log(this.this$0, SkbLogFormat.GetConnectionState, connectionState.a);
        Logger logger = LoggerHolder.logger;
        connectionState.toString();
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        return connectionState;
    }
}
