package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import logs.LoggerHolder;

/**
 * Logs the stop request, then clears the link manager's flag i and moves its field j into k,
 * leaving j null.
 */
public final class StopSmartKeyCoroutine extends O7.h_2 implements V7.c_2 {
    public final LogRepository this$0;

    public StopSmartKeyCoroutine(LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((StopSmartKeyCoroutine) n((Continuation) obj2, (m9.B_2) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new StopSmartKeyCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        Logger logger = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        LogRepository.log(this.this$0, SkbLogFormat.ExecuteCommandSmartKeyStop, new Object[0]);
        jp.co.melneren.skbsdk.u_2 linkManager = this.this$0.getSdk().a;
        linkManager.i = false;
        // k has to be copied from j before j is cleared, or the previous value is lost.
        linkManager.k = linkManager.j;
        linkManager.j = null;
        return Unit.INSTANCE;
    }
}
