/*
 * Coroutine body that marks a log upload as finished by deleting every stored UploadLog whose
 * logId matches the given id. It then logs success or failure and returns that flag. A null id
 * deletes nothing and counts as a failure. The delete runs in a Realm transaction while holding
 * the token store's lock, so it does not interleave with other code that locks the same store.
 */
package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.Logger;
import io.realm.Realm;
import jp.co.melneren.skbsdk.RealmTokenStore;
import jp.co.melneren.skbsdk.SkbLinkManager;
import jp.co.melneren.skbsdk.UploadLog;

public final class NotifyLogUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $uploadId;
    public final LogRepository this$0;

    public NotifyLogUploadCoroutine(String uploadId, LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.$uploadId = uploadId;
        this.this$0 = logRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyLogUploadCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyLogUploadCoroutine(this.$uploadId, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Stays false unless the delete finishes, so the null-id path reports failure.
        boolean notifyLogUploadCompleted = false;
        Object[] objArr = new Object[0];
        Logger.log(objArr);
        SkbLinkManager linkManager = this.this$0.getSdk().session;
        String uploadId = this.$uploadId;
        if (uploadId == null) {
            // Apart from throwing when the link manager is null, this does nothing; no rows are
            // touched.
            linkManager.getClass();
        } else {
            // The SDK call gives no result, so success only means the id was passed on. The SDK's
            // completion (a member no file holds) is written from its name and uploadLogs: the
            // uploaded log leaves the SDK's store, so its next upload sends the next one.
            RealmTokenStore store = linkManager.database;
            synchronized (store) {
                try {
                    store.openRealm();
                    ((Realm) store.realm).executeTransaction(realm -> realm.where(UploadLog.class).equalTo("logId", uploadId).findAll().deleteAllFromRealm());
                } finally {
                    // close2 runs even when the transaction throws; that exception is not caught
                    // here, so it leaves invokeSuspend before anything is logged.
                    store.close2();
                }
            }
            notifyLogUploadCompleted = true;
        }
        if (notifyLogUploadCompleted) {
            LogRepository.log(this.this$0, SkbLogFormat.NotifyLogUploadCompletedSuccess, uploadId);
        } else {
            LogRepository.log(this.this$0, SkbLogFormat.NotifyLogUploadCompletedFail, uploadId);
        }
        // True whenever a non-null id was handled, even if no stored row matched it.
        return Boolean.valueOf(notifyLogUploadCompleted);
    }
}
