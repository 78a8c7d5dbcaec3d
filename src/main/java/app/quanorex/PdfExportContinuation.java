/*
 * Resume frame for QuanoRexApiClient.registerTerminalId. It stores the delivered value and
 * re-enters that method with a null argument and itself as the continuation.
 */
package app.quanorex;

import O7.ContinuationImpl;

import java.lang.reflect.InvocationTargetException;

public final class PdfExportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ QuanoRexApiClient this$0;

    public PdfExportContinuation(QuanoRexApiClient quanoRexApiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = quanoRexApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so step 1 becomes -2147483647 and its low
        // bits still name the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.registerTerminalId(null, this);
    }
}
