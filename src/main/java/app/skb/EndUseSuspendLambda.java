package app.skb;

import com.ixvano.android.dcarshare.api.request.SkbOperateKeyRequest;
import com.ixvano.android.dcarshare.common.SkbLogFormat;
import com.ixvano.android.dcarshare.common.SkbOperationType;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The coroutine body that ends use of a reserved key: it resets the session, then sends an EndUse
 * operate-key request.
 */
public final class EndUseSuspendLambda extends O7.h_2 implements V7.c_2 {
    public Object scope;
    public final SkbKeySessionManager manager;
    public final String reserveId;

    public EndUseSuspendLambda(SkbKeySessionManager skbKeySessionManager, String str, M7.d_2 continuation) {
        super(2, continuation);
        this.manager = skbKeySessionManager;
        this.reserveId = str;
    }

    @Override
    public final M7.d_2 n(M7.d_2 completion, Object obj) {
        EndUseSuspendLambda lambda = new EndUseSuspendLambda(this.manager, this.reserveId, completion);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object l(Object scope, Object completion) {
        ((EndUseSuspendLambda) n((M7.d_2) completion, (m9.B_2) scope)).r(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object r(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d1.s.X(result);
        m9.B_2 coroutineScope = (m9.B_2) this.scope;

        SkbKeySessionManager owner = this.manager;
        // The session is restarted, the retry count reset and the old jobs cancelled before any
        // new coroutine is launched. This ensures a stale retry or pending job cannot run against
        // the new session.
        owner.startSession();
        owner.retryCount = 0;
        m9.p0_2 sessionJob = owner.sessionJob;
        if (sessionJob != null) {
            sessionJob.e(null);
        }
        m9.p0_2 pendingJob = owner.pendingJob;
        if (pendingJob != null) {
            pendingJob.e(null);
        }

        if (owner.canOperate()) {
            la.a_2.a.getClass();
            X2.B_2.k(new Object[0]);
            m9.D_2.s(coroutineScope, null, new StartupCoroutine(owner, null), 3);
        }

        String reserveId = this.reserveId;
        int length = reserveId.length();
        Unit unit = Unit.INSTANCE;
        // With an empty reserve id nothing is sent; only the startup coroutine above may have been
        // launched.
        if (length == 0) {
            la.a_2.a.getClass();
            X2.B_2.n(new Object[0]);
            return unit;
        } else {
            owner.autoExtendEnabled.i(Boolean.TRUE);

            Object[] logArgs = new Object[3];
            SkbOperationType.EndUse use = SkbOperationType.EndUse.INSTANCE;
            String reserveIdArg = this.reserveId;
            // The request has no second argument and uses the EndUse operation. The same values
            // are logged before it is sent.
            SkbOperateKeyRequest request = new SkbOperateKeyRequest(reserveIdArg, null, use, 2, null);
            SkbLogFormat format = SkbLogFormat.OperateSKBKeyRequest;
            logArgs[0] = request.getReserveId();
            logArgs[1] = null;
            logArgs[2] = request.getOperationKbn().getRawValue();
            owner.logOperation(format, logArgs);

            OperateKeyCoroutine coroutine = new OperateKeyCoroutine(owner, request, reserveId, null);
            // The request runs on the IO dispatcher, not in the caller's context.
            m9.D_2.s(coroutineScope, owner.ioDispatcher, coroutine, 2);
            return unit;
        }
    }
}
