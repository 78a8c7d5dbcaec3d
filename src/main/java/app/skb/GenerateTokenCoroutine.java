/*
 * Coroutine body that creates a 16-character token not yet in the SDK's token store, saves it
 * there and returns it. It reaches the store through the LogRepository it was built with, and
 * draws and saves the token while holding the store's lock. It then logs the GenerateToken event
 * with the token. It never suspends, so its result is the token itself, or an empty string when
 * saving fails.
 */
package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.Logger;

public final class GenerateTokenCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LogRepository this$0;

    public GenerateTokenCoroutine(LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GenerateTokenCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GenerateTokenCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        jp.co.melneren.skbsdk.RealmTokenStore tokenStore = this.this$0.getSdk().session.database;
        String generateToken;
        // Holding the store's lock makes the uniqueness check and the insert one step for every
        // caller that locks the same store, so two of them cannot draw and save the same token.
        synchronized (tokenStore) {
            // Draw 16-character tokens until one is not stored yet
            do {
                // With its dashes removed, a UUID's text is 32 hex digits; the first 16 are kept,
                // and a draw that already exists in the store is thrown away.
                generateToken = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            } while (tokenStore.findToken(generateToken) != null);
            try {
                tokenStore.openRealm();
                ((io.realm.Realm) tokenStore.realm).executeTransaction(new jp.co.melneren.skbsdk.RealmTransaction(generateToken, 1));
            } catch (Exception e) {
                e.printStackTrace();
                // The empty string replaces the drawn token, so callers and the log both see an
                // empty value on failure.
                generateToken = "";
            } finally {
                tokenStore.close2();
            }
        }
        LogRepository.log(this.this$0, SkbLogFormat.GenerateToken, generateToken);
        Object[] objArr = new Object[0];
        Logger.log(objArr);
        return generateToken;
    }
}
