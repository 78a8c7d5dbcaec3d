/*
 * Resume frame for ReservationFetcher.fetchReservationDetail. It stores the value it is resumed
 * with and calls back into that method with both arguments null.
 */
package app.quanorex;

import O7.ContinuationImpl;
import R5.ApiException;

public final class AssetResolveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ReservationFetcher this$0;

    public AssetResolveContinuation(ReservationFetcher reservationFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reservationFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.result = obj;
        // Only the sign bit changes here. Label 2 turns into -2147483646, and the step number in
        // the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchReservationDetail(null, null, this);
    }
}
