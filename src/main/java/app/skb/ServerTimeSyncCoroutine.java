package app.skb;

import com.ixvano.android.dcarshare.api.request.SkbCommonRequest;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

/**
 * Same flow as UploadLogCoroutine, but the reserve id is only logged and never checked. Only empty
 * post data stops the request.
 */
public final class ServerTimeSyncCoroutine extends O7.h_2 implements V7.c_2 {
    public Object coroutineScope;
    public final String postData;
    public final String reserveId;

    public final SkbKeySessionManager service;

    public ServerTimeSyncCoroutine(SkbKeySessionManager service, String str, String str2, M7.d_2 Continuation) {
        super(2, Continuation);
        this.service = service;
        this.reserveId = str;
        this.postData = str2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((ServerTimeSyncCoroutine) n((M7.d_2) obj2, (m9.B_2) obj)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 Continuation, Object obj) {
        ServerTimeSyncCoroutine coroutine = new ServerTimeSyncCoroutine(this.service, this.reserveId, this.postData, Continuation);
        coroutine.coroutineScope = obj;
        return coroutine;
    }

    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        m9.B_2 coroutineScope = (m9.B_2) this.coroutineScope;

        SkbKeySessionManager service = this.service;
        SkbLogFormat format = SkbLogFormat.ActionRequestServerTimeKeyLendManagementID;
        String ReserveId = this.reserveId;
        service.logOperation(format, ReserveId);

        SkbLogFormat format2 = SkbLogFormat.ActionRequestServerTimeKeyPostData;
        String Postdata = this.postData;
        // Newlines are removed only for logging, so each log entry stays on one line.
        String nospaceLogs = Postdata != null ? k9.m_2.Z(Postdata, System.lineSeparator(), "")
                : null;
        service.logOperation(format2, nospaceLogs);

        // Null or empty post data ends the call after logging. No time sync request is sent.
        if (Postdata == null || Postdata.length() == 0) {
            X2.B_2 logger = la.a_2.a;
            Object[] noArgs = new Object[0];
            logger.getClass();
            X2.B_2.n(noArgs);
            return I7.n_2.a;
        }

        String CompanyCode = service.getSettings().getCode();
        SkbCommonRequest request = new SkbCommonRequest(CompanyCode, Postdata);
        SkbLogFormat format3 = SkbLogFormat.TimeSynchronizedRequest;
        Object[] argsArray = new Object[2];
        String requestId = request.getReserveId();
        String postDataString = request.getPostData();
        String replacedPostdata = k9.m_2.Z(postDataString, System.lineSeparator(), "");
        argsArray[0] = requestId;
        argsArray[1] = replacedPostdata;
        service.logOperation(format3, argsArray);

        SkbKeySessionManager remaining = service;
        m9.B_2 coroutineScope2 = coroutineScope;
        // Unlike the upload, the reserve id is not passed on. The request carries only the company
        // code and post data.
        TimeSyncCoroutine syncCoroutine = new TimeSyncCoroutine(remaining, request, null);
        m9.D_2.s(coroutineScope2, service.ioDispatcher, syncCoroutine, 2);
        return I7.n_2.a;
    }
}
