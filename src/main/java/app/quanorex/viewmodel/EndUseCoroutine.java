package app.quanorex.viewmodel;

import app.skb.EndUseSuspendLambda;
import app.skb.SkbKeySessionManager;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

/**
 * Ends use of one reservation. It logs the link and the start, runs the end-of-use lambda on the
 * session manager's ioDispatcher, then logs the end.
 */
public final class EndUseCoroutine extends O7.h_2 implements V7.c_2 {

    public final UrlRouterViewModel repository;

    public final String reservationId;

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        EndUseCoroutine endUseCoroutine = (EndUseCoroutine) n((M7.d_2) continuation, coroutineScope);
        I7.n_2 unit = I7.n_2.a;
        endUseCoroutine.r(unit);
        return unit;
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        // Each call gets a new instance that keeps the same repository and reservation id.
        return new EndUseCoroutine(this.repository, this.reservationId, continuation);
    }

    @Override
    public final Object r(Object obj) {
        d1.s.X(obj);
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.TOYOTAShareLinkUseEND);
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.UseEndProcessStart);
        SkbKeySessionManager sessionManager = this.repository.getDeviceInfo();
        // Blocks until the end-of-use processing has finished.
        m9.D_2.w(sessionManager.ioDispatcher, new EndUseSuspendLambda(sessionManager, this.reservationId, null));
        // Reached only if the lambda finishes without throwing.
        this.repository.getDeviceInfo().logOperation(SkbLogFormat.UseEndProcessEnd);
        return I7.n_2.a;
    }

    public EndUseCoroutine(UrlRouterViewModel urlRouterViewModel, String reservationId, M7.d_2 continuation) {
        super(2, continuation);
        this.repository = urlRouterViewModel;
        this.reservationId = reservationId;
    }
}
