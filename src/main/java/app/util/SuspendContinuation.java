/*
 * Continuation that stores the resumed value in result, sets the sign bit of label and hands
 * itself to com.bumptech.glide.d_2.p.
 */
package app.util;

import M7.d_2;
import O7.c_2;

public final class SuspendContinuation extends c_2 {
    public int label;
    public Object result;

    public SuspendContinuation(d_2 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object $result) {
        this.result = $result;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.d_2.p(this);
    }
}
