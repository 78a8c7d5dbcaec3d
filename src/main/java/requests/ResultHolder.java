/*
 * Keeps a suspended call's continuation until its result code arrives; a continuation can be
 * resumed only once.
 */
package requests;

import kotlin.coroutines.Continuation;

/**
 * Holds the continuation of a suspended call that a result code resumes (CodeResultListener kind
 * 0 resumes it with whether the code was 0).
 */
public final class ResultHolder {
    public final Continuation<? super Boolean> continuation;

    public ResultHolder(Continuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }
}
