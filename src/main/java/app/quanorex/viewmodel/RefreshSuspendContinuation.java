/*
 * Keeps the state of a suspended fetchRemoteConfig call on StartupViewModel; resuming it re-enters
 * that call with this frame.
 */
package app.quanorex.viewmodel;

import frames.ResumableFrame;

public final class RefreshSuspendContinuation extends ResumableFrame {

    public final StartupViewModel target;

    public Object result;

    public int label;

    public StartupViewModel owner;

    public RefreshSuspendContinuation(StartupViewModel owner, ResumableFrame cont) {
        super(cont);
        this.target = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORing Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return StartupViewModel.fetchRemoteConfig(this.target, this);
    }
}
