/*
 * Resume frame for CarDetailFetcher.fetchCarDetail. It keeps the delivered value and re-enters
 * that method with all five arguments null and this frame as its continuation.
 */
package app.quanorex;

import O7.ContinuationImpl;

public final class ThumbnailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ CarDetailFetcher this$0;

    public ThumbnailContinuation(CarDetailFetcher carDetailFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = carDetailFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 marks a resumption, and the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCarDetail(null, null, null, null, null, this);
    }
}
