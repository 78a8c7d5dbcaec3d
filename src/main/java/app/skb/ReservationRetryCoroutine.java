/*
 * A coroutine body that counts a failed reservation-select attempt and then either retries the
 * Return entry or reports an unexpected error. The counter lives on the manager, so it carries
 * over across launches of this lambda.
 */
package app.skb;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReservationRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SkbKeySessionManager coroutineScope;

    public ReservationRetryCoroutine(SkbKeySessionManager Service, Continuation Continuation) {
        super(2, Continuation);
        this.coroutineScope = Service;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance per launch, so each run has its own continuation; invoke
        // then runs it with a Unit input.
        return ((ReservationRetryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        return new ReservationRetryCoroutine(this.coroutineScope, Continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        SkbKeySessionManager Service = this.coroutineScope;
        SkbLogFormat format = SkbLogFormat.ReservationSelectErrorUseEnd;
        // The count is raised before it is logged, so the first failure logs 1.
        Service.retryCount++;
        Object[] argsArray = new Object[1];
        argsArray[0] = new Integer(Service.retryCount);
        Service.logOperation(format, argsArray);

        // With the limit at 3, failures one and two restart the Return entry with the last lend
        // management id, and the third posts the error event instead. Nothing here resets
        // retryCount.
        if (Service.retryCount >= 3) {
            Service.logOperation(SkbLogFormat.ReservationSelectErrorUseEndRetryOver, new Object[0]);
            Service.errorEvent.postValue(ErrorType.SkbUnexpectedErrorWithCall.INSTANCE);
        } else {
            String lendManagementId = Service.lastLendManagementId;
            Service.startEntry(lendManagementId, SkbEntryType.Return.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
