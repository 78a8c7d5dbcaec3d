package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import logs.LoggerHolder;

/**
 * Asks the SDK's link manager to drop the vehicle key and logs the result with the key; on failure
 * it also logs an error first.
 */
public final class ResetManagerCoroutine extends O7.h_2 implements V7.c_2 {
    public final String $vehicleKey;
    public final LogRepository this$0;

    public ResetManagerCoroutine(String vehicleKey, LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.$vehicleKey = vehicleKey;
        this.this$0 = logRepository;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((ResetManagerCoroutine) n((Continuation) obj2, (m9.B_2) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new ResetManagerCoroutine(this.$vehicleKey, this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        Logger logger = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        boolean removeDevice = this.this$0.getSdk().a.h(this.$vehicleKey);
        if (removeDevice) {
            LogRepository.log(this.this$0, SkbLogFormat.ResetManagerSuccess, this.$vehicleKey);
        } else {
            Logger.logFailure();
            LogRepository.log(this.this$0, SkbLogFormat.ResetManagerFail, this.$vehicleKey);
        }
        return Boolean.valueOf(removeDevice);
    }
}
