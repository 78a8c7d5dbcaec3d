/*
 * Coroutine body that Base64-decodes the server time string it was given, passes the bytes to the
 * SDK's sendChallenge and returns whether that call succeeded. The outcome selects the
 * NotifyServerTimeSuccess or NotifyServerTimeFail log entry, and both record the original encoded
 * string. It never suspends.
 */
package app.skb;

import android.util.Base64;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.Logger;

public final class NotifyServerTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $encodedServerTime;
    public final LogRepository this$0;

    public NotifyServerTimeCoroutine(String encodedServerTime, LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.$encodedServerTime = encodedServerTime;
        this.this$0 = logRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyServerTimeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyServerTimeCoroutine(this.$encodedServerTime, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object[] objArr = new Object[0];
        Logger.log(objArr);
        String encoded = this.$encodedServerTime;
        // Flag 0 is Base64.DEFAULT. A null string skips decoding and passes null on, while text
        // that is not valid Base64 makes decode throw IllegalArgumentException out of this method.
        byte[] decode = encoded != null ? Base64.decode(encoded, 0) : null;
        LogRepository logRepository = this.this$0;
        // This boolean is both the logged outcome and the coroutine's result.
        boolean notifyServerTime = logRepository.getSdk().sendChallenge(decode);
        if (notifyServerTime) {
            LogRepository.log(logRepository, SkbLogFormat.NotifyServerTimeSuccess, encoded);
        } else {
            LogRepository.log(logRepository, SkbLogFormat.NotifyServerTimeFail, encoded);
        }
        return Boolean.valueOf(notifyServerTime);
    }
}
