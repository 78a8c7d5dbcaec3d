/*
 * Coroutine body that writes a set of key-related values into the SDK token store reached through
 * a LogRepository, then logs the outcome and returns whether the write succeeded. invoke copies
 * the captured arguments into a fresh instance through create and runs invokeSuspend, which
 * finishes without suspending. The write happens only when the SDK session allows key operations,
 * all four id strings are non-empty, both decoded arrays are non-null, and the store already holds
 * a token for the client id.
 */
package app.skb;

import android.text.TextUtils;
import android.util.Base64;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import app.core.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SkbInfoStoreJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String clientId;

    public final String sessionId;

    public final String accountCode;

    public final String deviceCode;

    public final String publicKeyBase64;

    public final String secretBase64;

    public final LogRepository logger;

    public SkbInfoStoreJob(String clientId, String sessionId, String accountCode, String deviceCode, String publicKeyBase64, String secretBase64, LogRepository skbScope, Continuation continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) call shape that invoke receives.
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
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // A new instance is built for each call, so each run gets its own continuation; the Unit
        // passed in is the initial resume value.
        return ((SkbInfoStoreJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String clientId = this.clientId;
        String sessionId = this.sessionId;
        String accountCode = this.accountCode;
        String deviceCode = this.deviceCode;
        String publicKeyBase64 = this.publicKeyBase64;
        String secretBase64 = this.secretBase64;
        LogRepository skbScope = this.logger;
        return new SkbInfoStoreJob(clientId, sessionId, accountCode, deviceCode, publicKeyBase64, secretBase64, skbScope, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this body was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        Logger.log(new Object[0]);
        LogRepository skbScope = this.logger;
        jp.co.melneren.skbsdk.KeyController sdk = skbScope.getSdk();
        // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
        // IllegalArgumentException here, before any guard or log runs.
        byte[] publicKey = Base64.decode(this.publicKeyBase64, 0);
        byte[] secret = Base64.decode(this.secretBase64, 0);
        jp.co.melneren.skbsdk.SkbLinkManager session = sdk.session;
        boolean saved = false;
        // The guards are checked in this order; a blocked or restricted SDK state or any empty id
        // leaves saved false without touching the store.
        if (!jp.co.melneren.skbsdk.KeyStoreUtil.isOperationBlocked(session.context) && !jp.co.melneren.skbsdk.KeyStoreUtil.isOperationRestricted() && !TextUtils.isEmpty(this.clientId) && !TextUtils.isEmpty(this.sessionId) && !TextUtils.isEmpty(this.accountCode) && !TextUtils.isEmpty(this.deviceCode) && publicKey != null && secret != null) {
            jp.co.melneren.skbsdk.RealmTokenStore store = session.database;
            // The info is only stored when an entry for the client id already exists.
            if (store.findToken(this.clientId) != null) {
                // Maps the job's values onto the record: client id as userId, session id as token,
                // account code as serial, device code as vehicleId, and the decoded arrays as
                // sharedKey and authKey.
                jp.co.melneren.skbsdk.TokenRecord record = new jp.co.melneren.skbsdk.TokenRecord();
                record.userId = this.clientId;
                record.token = this.sessionId;
                record.serial = this.accountCode;
                record.vehicleId = this.deviceCode;
                record.sharedKey = publicKey;
                record.authKey = secret;
                // The expiry field of a new record always starts at 0.
                record.expiry = 0L;
                saved = store.saveToken(record);
            }
        }
        String accountCode = this.accountCode;
        String deviceCode = this.deviceCode;
        String publicKeyBase64 = this.publicKeyBase64;
        String secretBase64 = this.secretBase64;
        // Both outcomes log the same six arguments and differ only in the SkbLogFormat used.
        if (saved) {
            SkbLogFormat successFormat = SkbLogFormat.StoreSKBInfoSuccess;
            String sessionId = this.sessionId;
            LogRepository.log(skbScope, successFormat, new Object[]{this.clientId, sessionId, accountCode, deviceCode, publicKeyBase64, secretBase64});
        } else {
            SkbLogFormat failFormat = SkbLogFormat.StoreSKBInfoFail;
            String sessionId = this.sessionId;
            LogRepository.log(skbScope, failFormat, new Object[]{this.clientId, sessionId, accountCode, deviceCode, publicKeyBase64, secretBase64});
        }
        // The Boolean is the coroutine's result. It is false when a guard failed, when no token
        // exists for the client id, or when saveToken returned false.
        return Boolean.valueOf(saved);
    }
}
