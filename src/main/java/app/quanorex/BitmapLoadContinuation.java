/*
 * Resume frame for PoiSearcher.searchPois. It keeps the delivered value and re-enters that method
 * with a null argument and itself as the continuation.
 */
package app.quanorex;

import O7.ContinuationImpl;

public final class BitmapLoadContinuation extends ContinuationImpl {
    /**
     * invokeSuspend neither reads nor writes L$0 or L$1.
     */
    public Object L$0;
    public String L$1;
    public Object result;
    public int label;
    public final /* synthetic */ PoiSearcher this$0;

    public BitmapLoadContinuation(PoiSearcher poiSearcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = poiSearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 as a resumption flag and leaves the step bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchPois(null, this);
    }
}
