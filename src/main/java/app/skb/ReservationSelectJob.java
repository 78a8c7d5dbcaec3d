/*
 * Coroutine body that starts a reservation selection for a lend management id. An empty id is
 * rejected by posting false to the manager's autoExtendEnabled. Otherwise the id is saved on
 * SkbKeySessionManager, a ReservationSelectRequest entry is logged, and reservationSelectCoroutine
 * is launched on the manager's IO dispatcher in the scope handed to create. The body returns as
 * soon as that child is launched, without waiting for it.
 */
package app.skb;

import app.core.Logger;

import com.ixvano.android.dcarshare.common.SearchServiceType;
import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ReservationSelectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SkbKeySessionManager viewModel;
    /**
     * Receiver scope captured by create; invokeSuspend launches the selection work as a child of
     * it.
     */
    public Object scope;
    public final String query;
    public final SkbEntryType entryType;

    public ReservationSelectJob(Continuation continuation, SkbKeySessionManager skbKeySessionManager, SkbEntryType skbEntryType, String str) {
        super(2, continuation);
        this.query = str;
        this.viewModel = skbKeySessionManager;
        this.entryType = skbEntryType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReservationSelectJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReservationSelectJob reservationSelectJob = new ReservationSelectJob(continuation, this.viewModel, this.entryType, this.query);
        // Stores the scope so the launch below attaches to the caller's scope.
        reservationSelectJob.scope = obj;
        return reservationSelectJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String str = this.query;
        // A null query would throw here; only the empty string takes the rejection path.
        if (str.length() == 0) {
            Logger.logError(new Object[0]);
            this.viewModel.autoExtendEnabled.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        SkbKeySessionManager skbKeySessionManager = this.viewModel;
        skbKeySessionManager.lastLendManagementId = this.query;
        // Logs the stored id, an empty field, the B2c raw value, and then three empty fields.
        skbKeySessionManager.logOperation(SkbLogFormat.ReservationSelectRequest, skbKeySessionManager.lastLendManagementId, "", SearchServiceType.B2c.INSTANCE.getRawValue(), "", "", "");
        BuildersKt.launch(coroutineScope, skbKeySessionManager.getIoDispatcher(), CoroutineStart.DEFAULT, (scope, continuation) -> ReservationSelectCoroutineKt.reservationSelectCoroutine(skbKeySessionManager, str, this.entryType, continuation));
        return Unit.INSTANCE;
    }
}
