/*
 * Coroutine body that asks the SDK link manager to remove the device registered under the given
 * vehicle key, and returns whether removal succeeded. On success it logs ResetManagerSuccess with
 * the key. On failure it writes an empty Timber error line and logs ResetManagerFail with the key.
 * It never suspends.
 */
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

import timber.log.Timber;

public final class ResetManagerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $vehicleKey;
    public final LogRepository this$0;

    public ResetManagerCoroutine(String vehicleKey, LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.$vehicleKey = vehicleKey;
        this.this$0 = logRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike create, invoke casts its first argument to CoroutineScope, so a receiver of any
        // other type throws ClassCastException.
        return ((ResetManagerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetManagerCoroutine(this.$vehicleKey, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object[] objArr = new Object[0];
        Logger.log(objArr);
        // The SDK's boolean decides which log entry is written and is returned boxed.
        boolean removeDevice = this.this$0.getSdk().session.removeDevice(this.$vehicleKey);
        if (removeDevice) {
            LogRepository.log(this.this$0, SkbLogFormat.ResetManagerSuccess, this.$vehicleKey);
        } else {
            // The Timber line carries no message; the vehicle key reaches the log only through
            // ResetManagerFail.
            Timber.e("", new Object[0]);
            LogRepository.log(this.this$0, SkbLogFormat.ResetManagerFail, this.$vehicleKey);
        }
        return Boolean.valueOf(removeDevice);
    }
}
