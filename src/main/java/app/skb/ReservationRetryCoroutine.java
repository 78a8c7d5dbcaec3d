package app.skb;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

/**
 * Counts failed reservation-select attempts. It gives up after the third and otherwise starts a
 * Return entry again.
 */
public final class ReservationRetryCoroutine extends O7.h_2 implements V7.c_2 {

    public final SkbKeySessionManager coroutineScope;

    public ReservationRetryCoroutine(SkbKeySessionManager Service, M7.d_2 Continuation) {
        super(2, Continuation);
        this.coroutineScope = Service;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((ReservationRetryCoroutine) n((M7.d_2) obj2, (m9.B_2) obj)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 Continuation, Object obj) {
        return new ReservationRetryCoroutine(this.coroutineScope, Continuation);
    }

    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSuspended = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);

        SkbKeySessionManager Service = this.coroutineScope;
        SkbLogFormat format = SkbLogFormat.ReservationSelectErrorUseEnd;
        // The count is kept on the session manager, not here, so it survives across the new
        // coroutine that each retry builds.
        Service.retryCount++;
        Object[] argsArray = new Object[1];
        argsArray[0] = new Integer(Service.retryCount);
        Service.logOperation(format, argsArray);

        // With retryCount starting at 0, the first and second failures retry and the third raises
        // the error.
        if (Service.retryCount >= 3) {
            Service.logOperation(SkbLogFormat.ReservationSelectErrorUseEndRetryOver, new Object[0]);
            Service.errorEvent.i(ErrorType.SkbUnexpectedErrorWithCall.INSTANCE);
        } else {
            // Reuses the last lend management id, so the retry targets the same reservation.
            String lendManagementId = Service.lastLendManagementId;
            Service.startEntry(lendManagementId, SkbEntryType.Return.INSTANCE);
        }

        return I7.n_2.a;
    }
}
