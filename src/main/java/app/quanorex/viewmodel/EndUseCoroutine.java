/*
 * Runs the end-of-use sequence for one reservation as a coroutine body. It logs the share-link end
 * and process-start markers through the session manager returned by
 * UrlRouterViewModel.getDeviceInfo. It then blocks on that manager's IO dispatcher while
 * EndUseSuspendLambda runs for the reservation id, and logs the process-end marker. create copies
 * the view model and reservation id into a fresh instance, and invoke runs that instance to
 * completion in a single call.
 */
package app.quanorex.viewmodel;

import app.skb.EndUseSuspendLambda;
import app.skb.SkbKeySessionManager;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class EndUseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UrlRouterViewModel repository;

    public final String reservationId;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke never suspends: it runs the fresh copy's body synchronously and returns Unit once
        // the blocking work finishes, or lets its throwable escape.
        EndUseCoroutine endUseCoroutine = (EndUseCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        endUseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EndUseCoroutine(this.repository, this.reservationId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure delivered as the resume value is rethrown before any marker is logged.
            ResultKt.throwOnFailure(obj);
            this.repository.getDeviceInfo().logOperation(SkbLogFormat.TOYOTAShareLinkUseEND);
            this.repository.getDeviceInfo().logOperation(SkbLogFormat.UseEndProcessStart);
            SkbKeySessionManager sessionManager = this.repository.getDeviceInfo();
            // Blocks until the end-of-use processing has finished.
            BuildersKt.runBlocking(sessionManager.getIoDispatcher(), new EndUseSuspendLambda(sessionManager, this.reservationId, null));
            // This marker is logged only when runBlocking returns normally; a throw skips it and
            // goes to the catch.
            this.repository.getDeviceInfo().logOperation(SkbLogFormat.UseEndProcessEnd);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public EndUseCoroutine(UrlRouterViewModel urlRouterViewModel, String reservationId, Continuation continuation) {
        super(2, continuation);
        this.repository = urlRouterViewModel;
        this.reservationId = reservationId;
    }
}
