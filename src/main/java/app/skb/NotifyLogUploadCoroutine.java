package app.skb;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import logs.LoggerHolder;

/**
 * Reports a finished log upload to the SDK. A null id counts as failure and the SDK is not called;
 * any other id counts as success.
 */
public final class NotifyLogUploadCoroutine extends O7.h_2 implements V7.c_2 {
    public final String $uploadId;
    public final LogRepository this$0;

    public NotifyLogUploadCoroutine(String uploadId, LogRepository logRepository, Continuation continuation) {
        super(2, continuation);
        this.$uploadId = uploadId;
        this.this$0 = logRepository;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((NotifyLogUploadCoroutine) n((Continuation) obj2, (m9.B_2) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new NotifyLogUploadCoroutine(this.$uploadId, this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        Logger logger = LoggerHolder.logger;
        boolean notifyLogUploadCompleted = false;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        jp.co.melneren.skbsdk.u_2 linkManager = this.this$0.getSdk().a;
        String uploadId = this.$uploadId;
        if (uploadId == null) {
            linkManager.getClass();
        } else {
            // The SDK call gives no result, so success only means the id was passed on.
            linkManager.c.e(uploadId);
            notifyLogUploadCompleted = true;
        }
        if (notifyLogUploadCompleted) {
            LogRepository.log(this.this$0, SkbLogFormat.NotifyLogUploadCompletedSuccess, uploadId);
        } else {
            LogRepository.log(this.this$0, SkbLogFormat.NotifyLogUploadCompletedFail, uploadId);
        }
        return Boolean.valueOf(notifyLogUploadCompleted);
    }
}
