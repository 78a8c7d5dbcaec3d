/*
 * Resume frame for EraNameService.loadEraNames. It keeps the value it is resumed with and calls
 * that method again with this frame as its only argument.
 */
package app.quanorex;

import O7.ContinuationImpl;

public final class PdfDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ EraNameService this$0;

    public PdfDocumentContinuation(EraNameService eraNameService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eraNameService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 flags the resumption, and the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEraNames(this);
    }
}
