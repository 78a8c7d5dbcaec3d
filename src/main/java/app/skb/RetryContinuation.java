/*
 * Holds the suspended state of SkbKeySessionManager.processEntry: its label, its saved locals and
 * the result it resumes with.
 */
package app.skb;

import com.ixvano.android.dcarshare.common.SkbEntryType;

public final class RetryContinuation extends O7.c_2 {
    public int label;
    public SkbEntryType entryType;
    public String reserveId;
    public boolean isForced;
    public u9.a_2 mutex;
    public SkbKeySessionManager service;
    public Object result;
    public final SkbKeySessionManager owner;

    public RetryContinuation(SkbKeySessionManager Service, O7.c_2 Continuation) {
        super(Continuation);
        this.owner = Service;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // By Kotlin's resume convention, setting the sign bit of label tells processEntry to
        // restore its state from this object instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return SkbKeySessionManager.processEntry(this.owner, null, false, this);
    }
}
