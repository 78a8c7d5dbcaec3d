/*
 * Holds the suspended state of RegistrationChecker.fetchRegistrationStatus, including a
 * FelicaIdmInfo and a checker kept across the suspension.
 */
package app.skb;

import com.ixvano.android.dcarshare.model.data.FelicaIdmInfo;

public final class SuspendContinuation extends O7.c_2 {
    public int label;
    public Object result;
    public FelicaIdmInfo idmInfo;
    public RegistrationChecker pendingCall;
    public final RegistrationChecker owner;

    public SuspendContinuation(RegistrationChecker registrationChecker, O7.c_2 continuation) {
        super(continuation);
        this.owner = registrationChecker;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so fetchRegistrationStatus continues from the
        // saved label using this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRegistrationStatus(this);
    }
}
