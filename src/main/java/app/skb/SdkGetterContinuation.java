/*
 * Continuation state for RpCookieManager.getRpCookie: on resume it records the incoming value in
 * result, sets the sign bit of label, and re-enters getRpCookie with a null first argument and
 * itself as the continuation.
 */
package app.skb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SdkGetterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RpCookieManager owner;
    public RpCookieManager sdkTarget;

    public SdkGetterContinuation(RpCookieManager rpCookieManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = rpCookieManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRpCookie(null, this);
    }
}
