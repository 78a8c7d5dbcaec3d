/*
 * Wraps one continuation so the callback that receives a result later can resume the suspended
 * call with a Boolean.
 */
package requests;

import kotlin.coroutines.Continuation;

/**
 * Holds the continuation of a suspended call that a result code and its values resume
 * (MapResultListener kind 0 resumes it with whether the code was 0).
 */
public final class ItemHolder {
    public final Continuation<? super Boolean> continuation;

    public ItemHolder(Continuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }
}
