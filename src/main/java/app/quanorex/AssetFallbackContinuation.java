/*
 * Holds the resume state of ReservationFetcher.fetchReservationSelect, the delivered value and the
 * step label, and re-enters that method with a null argument and this frame as its continuation.
 */
package app.quanorex;

import O7.ContinuationImpl;
import R5.ApiException;

import java.lang.reflect.InvocationTargetException;

public final class AssetFallbackContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ReservationFetcher this$0;

    public AssetFallbackContinuation(ReservationFetcher reservationFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reservationFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so step 1 becomes -2147483647 while the low
        // bits still name the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchReservationSelect(null, this);
    }
}
