package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import logs.LoggerHolder;

/**
 * Makes a 16-character hex token not yet in the token store, saves it, and returns it; returns an
 * empty string when saving fails.
 */
public final class GenerateTokenCoroutine extends O7.h_2 implements V7.c_2 {
    public final LogRepository this$0;

    public GenerateTokenCoroutine(LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = logRepository;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((GenerateTokenCoroutine) n((Continuation) obj2, (m9.B_2) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new GenerateTokenCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        jp.co.melneren.skbsdk.n_2 tokenStore = this.this$0.getSdk().a.c;
        String generateToken;
        // Holding the store's lock keeps the uniqueness check and the write together, so two
        // callers cannot save the same token.
        synchronized (tokenStore) {
            // Draw 16-character tokens until one is not stored yet
            do {
                generateToken = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            } while (tokenStore.b(generateToken) != null);
            try {
                tokenStore.c();
                ((io.realm.q_2) tokenStore.b).y(new jp.co.melneren.skbsdk.m_2(generateToken, 1));
            } catch (Exception e) {
                e.printStackTrace();
                generateToken = "";
            } finally {
                // Runs even when saving fails, so whatever c started is always ended.
                tokenStore.a();
            }
        }
        LogRepository.log(this.this$0, SkbLogFormat.GenerateToken, generateToken);
        Logger logger = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        return generateToken;
    }
}
