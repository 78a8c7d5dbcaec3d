package app.skb;

import android.text.TextUtils;
import android.util.Base64;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import logger.Logger;
import logging.LoggerHolder;

public final class SkbInfoStoreJob extends O7.h_2 implements V7.c_2 {

    public final String clientId;

    public final String sessionId;

    public final String accountCode;

    public final String deviceCode;

    public final String publicKeyBase64;

    public final String secretBase64;

    public final SkbScope logger;

    public SkbInfoStoreJob(String clientId, String sessionId, String accountCode, String deviceCode, String publicKeyBase64, String secretBase64, SkbScope skbScope, M7.d_2 continuation) {
        super(2, continuation);
        this.clientId = clientId;
        this.sessionId = sessionId;
        this.accountCode = accountCode;
        this.deviceCode = deviceCode;
        this.publicKeyBase64 = publicKeyBase64;
        this.secretBase64 = secretBase64;
        this.logger = skbScope;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        m9.B_2 coroutineScope = (m9.B_2) obj;
        return ((SkbInfoStoreJob) n((M7.d_2) obj2, coroutineScope)).r(I7.n_2.a);
    }

    /**
     * Creates a fresh copy carrying the same arguments for the given continuation; the scope
     * argument is not used.
     */
    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        String clientId = this.clientId;
        String sessionId = this.sessionId;
        String accountCode = this.accountCode;
        String deviceCode = this.deviceCode;
        String publicKeyBase64 = this.publicKeyBase64;
        String secretBase64 = this.secretBase64;
        SkbScope skbScope = this.logger;
        return new SkbInfoStoreJob(clientId, sessionId, accountCode, deviceCode, publicKeyBase64, secretBase64, skbScope, continuation);
    }

    /**
     * Runs in one pass with no suspension point. Both key strings are Base64-decoded with default
     * flags; malformed input makes decode throw instead of returning null.
     */
    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        LoggerHolder.instance.getClass();
        Logger.log(new Object[0]);
        SkbScope skbScope = this.logger;
        jp.co.melneren.skbsdk.q_2 sdk = skbScope.getSdk();
        byte[] publicKey = Base64.decode(this.publicKeyBase64, 0);
        byte[] secret = Base64.decode(this.secretBase64, 0);
        jp.co.melneren.skbsdk.u_2 session = sdk.a;
        boolean saved = false;
        // Nothing is written unless every id is non-empty, both keys decoded and the two SDK state
        // checks are false; any failed condition leaves saved false and logs the failure format.
        if (!jp.co.melneren.skbsdk.i_2.k(session.a) && !jp.co.melneren.skbsdk.i_2.j() && !TextUtils.isEmpty(this.clientId) && !TextUtils.isEmpty(this.sessionId) && !TextUtils.isEmpty(this.accountCode) && !TextUtils.isEmpty(this.deviceCode) && publicKey != null && secret != null) {
            jp.co.melneren.skbsdk.n_2 store = session.c;
            // The info is only stored when an entry for the client id already exists.
            if (store.b(this.clientId) != null) {
                jp.co.melneren.skbsdk.p_2 record = new jp.co.melneren.skbsdk.p_2();
                record.a = this.clientId;
                record.b = this.sessionId;
                record.c = this.accountCode;
                record.d = this.deviceCode;
                record.e = publicKey;
                record.f = secret;
                // The h field of a new record always starts at 0.
                record.h = 0L;
                saved = store.g(record);
            }
        }
        String accountCode = this.accountCode;
        String deviceCode = this.deviceCode;
        String publicKeyBase64 = this.publicKeyBase64;
        String secretBase64 = this.secretBase64;
        if (saved) {
            SkbLogFormat successFormat = SkbLogFormat.StoreSKBInfoSuccess;
            String sessionId = this.sessionId;
            // Success and failure log the same six values, including both Base64 keys, so only the
            // format differs.
            SkbScope.log(skbScope, successFormat, new Object[]{this.clientId, sessionId, accountCode, deviceCode, publicKeyBase64, secretBase64});
        } else {
            SkbLogFormat failFormat = SkbLogFormat.StoreSKBInfoFail;
            String sessionId = this.sessionId;
            SkbScope.log(skbScope, failFormat, new Object[]{this.clientId, sessionId, accountCode, deviceCode, publicKeyBase64, secretBase64});
        }
        return Boolean.valueOf(saved);
    }
}
