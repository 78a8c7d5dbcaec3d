/*
 * Resume frame for MapBitmapLoader.requestHomeInfo. It stores the value it is resumed with and
 * calls back into that method with a null argument and this frame.
 */
package app.quanorex;

import O7.ContinuationImpl;

import java.lang.reflect.InvocationTargetException;

public final class GlideLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ MapBitmapLoader this$0;

    public GlideLoadContinuation(MapBitmapLoader mapBitmapLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapBitmapLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so step 1 reads as -2147483647 with
        // its low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestHomeInfo(null, this);
    }
}
