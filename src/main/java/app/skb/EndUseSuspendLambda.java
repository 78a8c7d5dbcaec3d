/*
 * Coroutine body that ends use of a key session. It restarts the SkbKeySessionManager's session,
 * clears its retry count and cancels its session and pending jobs. It then relaunches the startup
 * coroutine when the manager can operate, and for a non-empty reservation id logs and launches an
 * EndUse key operation on the IO dispatcher. The body has no suspension point, so invoke runs it
 * straight through while the launched jobs continue in the given scope.
 */
package app.skb;

import app.core.Logger;

import com.ixvano.android.dcarshare.api.request.SkbOperateKeyRequest;
import com.ixvano.android.dcarshare.common.SkbLogFormat;
import com.ixvano.android.dcarshare.common.SkbOperationType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class EndUseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SkbKeySessionManager manager;
    public final String reserveId;

    public EndUseSuspendLambda(SkbKeySessionManager skbKeySessionManager, String str, Continuation continuation) {
        super(2, continuation);
        this.manager = skbKeySessionManager;
        this.reserveId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets a fresh instance carrying the receiving scope, which invokeSuspend uses
        // for its launches.
        EndUseSuspendLambda lambda = new EndUseSuspendLambda(this.manager, this.reserveId, completion);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((EndUseSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        SkbKeySessionManager owner = this.manager;
        owner.startSession();
        // The retry count is cleared and the old jobs are cancelled before any new coroutine is
        // launched, so the earlier session and pending work do not run alongside the ones started
        // below.
        owner.retryCount = 0;
        Job sessionJob = owner.sessionJob;
        if (sessionJob != null) {
            sessionJob.cancel(null);
        }
        Job pendingJob = owner.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }

        // The startup coroutine is launched only when canOperate allows it, and this happens even
        // when the reservation id is empty.
        if (owner.canOperate()) {
            Logger.debug();
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> StartupCoroutineKt.startupCoroutine(owner, continuation));
        }

        String reserveId = this.reserveId;
        int length = reserveId.length();
        Unit unit = Unit.INSTANCE;
        // An empty reservation id only logs a warning; no key operation is sent.
        if (length == 0) {
            Logger.warn();
            return unit;
        } else {
            // postValue is used, so the LiveData update is delivered later on the main thread and
            // this call can run off it.
            owner.autoExtendEnabled.postValue(Boolean.TRUE);

            Object[] logArgs = new Object[3];
            SkbOperationType.EndUse use = SkbOperationType.EndUse.INSTANCE;
            String reserveIdArg = this.reserveId;
            SkbOperateKeyRequest request = new SkbOperateKeyRequest(reserveIdArg, null, use);
            SkbLogFormat format = SkbLogFormat.OperateSKBKeyRequest;
            logArgs[0] = request.getReserveId();
            logArgs[1] = null;
            logArgs[2] = request.getOperationKbn().getRawValue();
            // The log arguments are the reservation id, null for the request's second argument,
            // and the raw EndUse operation code.
            owner.logOperation(format, logArgs);

            // The request and the id are captured by the lambda, and the operation runs on the
            // manager's IO dispatcher.
            BuildersKt.launch(coroutineScope, owner.getIoDispatcher(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> OperateKeyCoroutineKt.operateKeyCoroutine(owner, request, reserveId, continuation));
            return unit;
        }
    }
}
