package app.skb;

import android.util.Base64;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import logs.LoggerHolder;

/**
 * Decodes the Base64 server time and passes it to the SDK; a null string passes null. The original
 * encoded text is what gets logged.
 */
public final class NotifyServerTimeCoroutine extends O7.h_2 implements V7.c_2 {
    public final String $encodedServerTime;
    public final LogRepository this$0;

    public NotifyServerTimeCoroutine(String encodedServerTime, LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.$encodedServerTime = encodedServerTime;
        this.this$0 = logRepository;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((NotifyServerTimeCoroutine) n((Continuation) obj2, (m9.B_2) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new NotifyServerTimeCoroutine(this.$encodedServerTime, this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        Logger logger = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        String encoded = this.$encodedServerTime;
        byte[] decode = encoded != null ? Base64.decode(encoded, 0) : null;
        LogRepository logRepository = this.this$0;
        boolean notifyServerTime = logRepository.getSdk().c(decode);
        if (notifyServerTime) {
            LogRepository.log(logRepository, SkbLogFormat.NotifyServerTimeSuccess, encoded);
        } else {
            LogRepository.log(logRepository, SkbLogFormat.NotifyServerTimeFail, encoded);
        }
        return Boolean.valueOf(notifyServerTime);
    }
}
