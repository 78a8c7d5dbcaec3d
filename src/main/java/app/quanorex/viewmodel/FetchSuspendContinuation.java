/*
 * Holds the state of a suspended checkInitialization call on StartupViewModel, and passes the
 * resumed result back into that call.
 */
package app.quanorex.viewmodel;

import frames.ResumableFrame;

public final class FetchSuspendContinuation extends ResumableFrame {

    public final StartupViewModel target;
    public Object result;
    public int label;
    public StartupViewModel owner;

    public FetchSuspendContinuation(StartupViewModel owner, ResumableFrame cont) {
        super(cont);
        this.target = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // ORing Integer.MIN_VALUE sets only the top bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return StartupViewModel.checkInitialization(this.target, this);
    }
}
