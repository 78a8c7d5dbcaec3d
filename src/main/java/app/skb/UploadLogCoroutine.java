/*
 * A coroutine body that checks and logs a log-upload request, then launches the upload on the
 * manager's IO dispatcher. After a log call, it returns early when the reserve id, or then the
 * post data, is null or empty. Otherwise it builds an SkbCommonRequest from the session's code and
 * the post data, and passes the reserve id to the upload separately. The upload runs as a child of
 * the scope handed to create.
 */
package app.skb;

import com.ixvano.android.dcarshare.api.request.SkbCommonRequest;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

public final class UploadLogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String reserveId;
    public final String postData;

    public final SkbKeySessionManager service;

    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back to launch the upload.
     */
    public Object rawResult;

    public UploadLogCoroutine(SkbKeySessionManager Service, String str, String str2, kotlin.coroutines.Continuation Continuation) {
        super(2, Continuation);
        this.service = Service;
        this.reserveId = str;
        this.postData = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadLogCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation Continuation) {
        UploadLogCoroutine coroutine = new UploadLogCoroutine(this.service, this.reserveId, this.postData, Continuation);
        coroutine.rawResult = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.rawResult;

        SkbKeySessionManager Service = this.service;
        SkbLogFormat format = SkbLogFormat.ActionRequestUploadLogKeyLEndManagementID;
        String ReserveId = this.reserveId;
        Service.logOperation(format, ReserveId);
        // The reserve id is logged before this check, so even a null or empty id leaves a log
        // entry before the early return.
        if (ReserveId == null || ReserveId.length() == 0) {
            
            Object[] noArgs = new Object[0];
            
            app.core.Logger.log(noArgs);
            return kotlin.Unit.INSTANCE;
        }

        SkbLogFormat format2 = SkbLogFormat.ActionRequestUploadLogKeyPostData;
        String Postdata = this.postData;
        String nospaceLogs;
        // Line separators are stripped only for the log; the request below gets the post data
        // unchanged.
        if (Postdata != null) {
            String lineSeparator = System.lineSeparator();
            nospaceLogs = kotlin.text.StringsKt.replace(Postdata, lineSeparator, "", false);
        } else {
            nospaceLogs = null;
        }
        Service.logOperation(format2, nospaceLogs);
        // Empty post data ends the run here, just like an empty reserve id, so the upload needs
        // both values to be non-empty.
        if (Postdata == null || Postdata.length() == 0) {
            
            Object[] noArgs = new Object[0];
            
            app.core.Logger.log(noArgs);
            return kotlin.Unit.INSTANCE;
        }

        // The session code goes into the request's first slot, which the log below reads back
        // through getReserveId.
        String SerialNumber = Service.getSettings().getCode();
        SkbCommonRequest request = new SkbCommonRequest(SerialNumber, Postdata);
        SkbLogFormat format3 = SkbLogFormat.LogUploadRequest;
        Object[] argsArray = new Object[2];
        String requestId = request.getReserveId();
        String postDataString = request.getPostData();

        String lineSeparator2 = System.lineSeparator();
        String replacedPostdata = kotlin.text.StringsKt.replace(postDataString, lineSeparator2, "", false);
        argsArray[0] = requestId;
        argsArray[1] = replacedPostdata;
        Service.logOperation(format3, argsArray);

        SkbKeySessionManager remaining = Service;
        kotlinx.coroutines.CoroutineScope coroutineScope2 = coroutineScope;
        
        // uploadLogs receives the request plus the checked reserve id, and this body returns
        // without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope2, Service.getIoDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LogUploadCoroutineKt.uploadLogs(remaining, request, ReserveId, (kotlin.coroutines.Continuation) continuation));
        return kotlin.Unit.INSTANCE;
    }
}
