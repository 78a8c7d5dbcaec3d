package app.quanorex;

import O7.ContinuationImpl;

/**
 * State holder for a suspended readFileText call.
 */
public final class ContextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FileManager this$0;

    public ContextContinuation(FileManager fileManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags re-entry so readFileText reuses this frame and ignores the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readFileText(null, this);
    }
}
