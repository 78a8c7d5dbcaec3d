/*
 * Holds the suspended state of StartupViewModel.fetchAppStatus: the owning view model, two saved
 * intermediate values, the resume result and a step label. Resuming it re-enters fetchAppStatus
 * with this same object.
 */
package app.quanorex.viewmodel;

public final class AppStatusContinuation extends O7.c_2 {

    public W7.r_2 ref;

    public StartupViewModel stepResult;

    public final StartupViewModel owner;

    public Object result;

    public int label;

    public AppStatusContinuation(StartupViewModel startupViewModel, O7.c_2 continuation) {
        super(continuation);
        this.owner = startupViewModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return StartupViewModel.fetchAppStatus(this.owner, this);
    }
}
