package app.quanorex;

import O7.ContinuationImpl;

/**
 * State holder for a suspended copyUriToFile call.
 */
public final class ContextRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FileManager this$0;

    public ContextRetryContinuation(FileManager fileManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags re-entry so copyUriToFile reuses this frame and ignores the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return FileManager.copyUriToFile(this.this$0, null, this);
    }
}
