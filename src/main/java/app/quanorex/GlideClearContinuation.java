/*
 * Resume frame for MapBitmapLoader.loadBitmapAsync. It re-enters that static method with the
 * captured loader, a null argument and itself as the continuation.
 */
package app.quanorex;

import O7.ContinuationImpl;

public final class GlideClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ MapBitmapLoader this$0;

    public GlideClearContinuation(MapBitmapLoader mapBitmapLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapBitmapLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 marks the resumption, and the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return MapBitmapLoader.loadBitmapAsync(this.this$0, null, this);
    }
}
