package app.quanorex;

import O7.ContinuationImpl;

/**
 * State holder for a suspended fetchPoiPage call.
 */
public final class BitmapScaleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ PoiSearcher this$0;

    public BitmapScaleContinuation(PoiSearcher poiSearcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = poiSearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags re-entry so fetchPoiPage reuses this frame; the placeholder arguments
        // are ignored on resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPoiPage(null, 0, this);
    }
}
