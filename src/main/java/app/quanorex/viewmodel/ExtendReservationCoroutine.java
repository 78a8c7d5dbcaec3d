package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

/**
 * Runs the extension for one reservation. It logs the link and the start with the extension
 * window, then makes the entry call, then logs the end.
 */
public final class ExtendReservationCoroutine extends O7.h_2 implements V7.c_2 {

    public final UrlRouterViewModel repository;

    public final String reservationId;

    public final String extensionStart;

    public final String extensionEnd;

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        ExtendReservationCoroutine extendReservationCoroutine = (ExtendReservationCoroutine) n((M7.d_2) continuation, coroutineScope);
        I7.n_2 unit = I7.n_2.a;
        extendReservationCoroutine.r(unit);
        return unit;
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        String extensionStart = this.extensionStart;
        String extensionEnd = this.extensionEnd;
        // Builds a fresh instance that carries over the same repository, reservation id and
        // window, so state is never shared between runs. The obj argument is ignored.
        return new ExtendReservationCoroutine(this.repository, this.reservationId, extensionStart, extensionEnd, continuation);
    }

    @Override
    public final Object r(Object obj) {
        d1.s.X(obj);
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.TOYOTAShareLinkExtension, this.reservationId);
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.ExtensionProcessStart, this.reservationId, this.extensionStart, this.extensionEnd);
        this.repository.getDeviceInfo().startEntryBlocking(this.reservationId, SkbEntryType.Extend.INSTANCE);
        // Written only if startEntryBlocking returns normally. If it throws, the start log is left
        // without a matching end log.
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.ExtensionProcessEnd);
        return I7.n_2.a;
    }

    public ExtendReservationCoroutine(UrlRouterViewModel urlRouterViewModel, String reservationId, String extensionStart, String extensionEnd, M7.d_2 continuation) {
        super(2, continuation);
        this.repository = urlRouterViewModel;
        this.reservationId = reservationId;
        this.extensionStart = extensionStart;
        this.extensionEnd = extensionEnd;
    }
}
