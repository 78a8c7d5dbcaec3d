/*
 * A coroutine body that logs a time-sync request and launches the sync call on the manager's IO
 * dispatcher. It logs the reserve id and the post data with line separators removed, and stops
 * early when the post data is null or empty. Otherwise it builds an SkbCommonRequest from the
 * session's code and the post data. The sync runs as a child of the scope this lambda was created
 * with, and this body returns right after launching it.
 */
package app.skb;

import com.ixvano.android.dcarshare.api.request.SkbCommonRequest;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

public final class ServerTimeSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Receives the CoroutineScope passed to create; invokeSuspend casts it back to launch the sync
     * call.
     */
    public Object coroutineScope;
    public final String postData;
    public final String reserveId;

    public final SkbKeySessionManager service;

    public ServerTimeSyncCoroutine(SkbKeySessionManager service, String str, String str2, kotlin.coroutines.Continuation Continuation) {
        super(2, Continuation);
        this.service = service;
        this.reserveId = str;
        this.postData = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ServerTimeSyncCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation Continuation) {
        ServerTimeSyncCoroutine coroutine = new ServerTimeSyncCoroutine(this.service, this.reserveId, this.postData, Continuation);
        coroutine.coroutineScope = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.coroutineScope;

        SkbKeySessionManager service = this.service;
        SkbLogFormat format = SkbLogFormat.ActionRequestServerTimeKeyLendManagementID;
        String ReserveId = this.reserveId;
        service.logOperation(format, ReserveId);

        SkbLogFormat format2 = SkbLogFormat.ActionRequestServerTimeKeyPostData;
        String Postdata = this.postData;
        // Removing System.lineSeparator() keeps multi-line post data on one log line, so "A", a
        // separator, then "B" logs as "AB". A null value stays null.
        String nospaceLogs = Postdata != null ? kotlin.text.StringsKt.replace(Postdata, System.lineSeparator(), "", false)
                : null;
        service.logOperation(format2, nospaceLogs);

        // Unlike the upload lambda, a missing reserve id does not stop this one; only missing post
        // data does.
        if (Postdata == null || Postdata.length() == 0) {
            
            Object[] noArgs = new Object[0];
            
            app.core.Logger.log(noArgs);
            return kotlin.Unit.INSTANCE;
        }

        // The request's first value is the settings code, which is read back below through
        // getReserveId for the log.
        String SerialNumber = service.getSettings().getCode();
        SkbCommonRequest request = new SkbCommonRequest(SerialNumber, Postdata);
        SkbLogFormat format3 = SkbLogFormat.TimeSynchronizedRequest;
        Object[] argsArray = new Object[2];
        String requestId = request.getReserveId();
        String postDataString = request.getPostData();
        String replacedPostdata = kotlin.text.StringsKt.replace(postDataString, System.lineSeparator(), "", false);
        argsArray[0] = requestId;
        argsArray[1] = replacedPostdata;
        service.logOperation(format3, argsArray);

        // These locals are the values the launch lambda captures.
        SkbKeySessionManager remaining = service;
        kotlinx.coroutines.CoroutineScope coroutineScope2 = coroutineScope;
        // As in the upload, the reserve id is not passed on. The request carries the session's
        // serial number and the post data.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope2, service.getIoDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TimeSyncCoroutineKt.syncTime(remaining, request, (kotlin.coroutines.Continuation) continuation));
        return kotlin.Unit.INSTANCE;
    }
}
