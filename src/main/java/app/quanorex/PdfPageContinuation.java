/*
 * Holds the resume state of QuanoRexApiClient.requestAccount, the delivered value and the step
 * label, and re-enters that method with this frame as its continuation.
 */
package app.quanorex;

import O7.ContinuationImpl;
import R5.ApiException;

import java.lang.reflect.InvocationTargetException;

public final class PdfPageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ QuanoRexApiClient this$0;

    public PdfPageContinuation(QuanoRexApiClient quanoRexApiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = quanoRexApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.result = obj;
        // Only the sign bit changes. Step 2 turns into -2147483646, and the low bits keep the step
        // number unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestAccount(this);
    }
}
