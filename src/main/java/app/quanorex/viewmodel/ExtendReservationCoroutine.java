/*
 * Runs a reservation extension as a coroutine body. It logs the share-link extension marker with
 * the reservation id, then the process start with the id and the extension start and end strings.
 * It runs an Extend entry for the reservation through the session manager from getDeviceInfo and
 * finally logs the process end. create copies all four values into a new instance, and invoke runs
 * that instance synchronously and returns Unit.
 */
package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExtendReservationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UrlRouterViewModel repository;

    public final String reservationId;

    public final String extensionStart;

    public final String extensionEnd;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ExtendReservationCoroutine extendReservationCoroutine = (ExtendReservationCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        extendReservationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not used; only the view model, id and both extension bounds carry
        // over to the new instance.
        String extensionStart = this.extensionStart;
        String extensionEnd = this.extensionEnd;
        return new ExtendReservationCoroutine(this.repository, this.reservationId, extensionStart, extensionEnd, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.TOYOTAShareLinkExtension, this.reservationId);
        // The extension start and end strings are only logged here; startEntryBlocking receives
        // just the reservation id and the entry type.
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.ExtensionProcessStart, this.reservationId, this.extensionStart, this.extensionEnd);
        this.repository.getDeviceInfo().startEntryBlocking(this.reservationId, SkbEntryType.Extend.INSTANCE);
        // This line is reached only after startEntryBlocking returns; if it throws, the end marker
        // is skipped and the throwable propagates out of invoke.
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.ExtensionProcessEnd);
        return Unit.INSTANCE;
    }

    public ExtendReservationCoroutine(UrlRouterViewModel urlRouterViewModel, String reservationId, String extensionStart, String extensionEnd, Continuation continuation) {
        super(2, continuation);
        this.repository = urlRouterViewModel;
        this.reservationId = reservationId;
        this.extensionStart = extensionStart;
        this.extensionEnd = extensionEnd;
    }
}
