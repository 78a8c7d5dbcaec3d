package app.skb;

import com.ixvano.android.dcarshare.api.request.SkbCommonRequest;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

/**
 * Validates the reserve id and post data, logs them, then starts the upload on the IO dispatcher
 * without waiting for it.
 */
public final class UploadLogCoroutine extends O7.h_2 implements V7.c_2 {
    public final String reserveId;
    public final String postData;

    public final SkbKeySessionManager service;

    public Object rawResult;

    public UploadLogCoroutine(SkbKeySessionManager Service, String str, String str2, M7.d_2 Continuation) {
        super(2, Continuation);
        this.service = Service;
        this.reserveId = str;
        this.postData = str2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((UploadLogCoroutine) n((M7.d_2) obj2, (m9.B_2) obj)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 Continuation, Object obj) {
        UploadLogCoroutine coroutine = new UploadLogCoroutine(this.service, this.reserveId, this.postData, Continuation);
        coroutine.rawResult = obj;
        return coroutine;
    }

    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        m9.B_2 coroutineScope = (m9.B_2) this.rawResult;

        SkbKeySessionManager Service = this.service;
        SkbLogFormat format = SkbLogFormat.ActionRequestUploadLogKeyLEndManagementID;
        String ReserveId = this.reserveId;
        Service.logOperation(format, ReserveId);
        // A null or empty reserve id only logs and returns. No request is sent.
        if (ReserveId == null || ReserveId.length() == 0) {
            X2.B_2 logger = la.a_2.a;
            Object[] noArgs = new Object[0];
            logger.getClass();
            X2.B_2.n(noArgs);
            return I7.n_2.a;
        }

        SkbLogFormat format2 = SkbLogFormat.ActionRequestUploadLogKeyPostData;
        String Postdata = this.postData;
        String nospaceLogs;
        if (Postdata != null) {
            String lineSeparator = System.lineSeparator();
            // Line separators are stripped only in the logged copy. The request still carries the
            // original post data.
            nospaceLogs = k9.m_2.Z(Postdata, lineSeparator, "");
        } else {
            nospaceLogs = null;
        }
        Service.logOperation(format2, nospaceLogs);
        // The check runs after logging, so even empty post data appears in the log before the
        // upload is skipped.
        if (Postdata == null || Postdata.length() == 0) {
            X2.B_2 logger = la.a_2.a;
            Object[] noArgs = new Object[0];
            logger.getClass();
            X2.B_2.n(noArgs);
            return I7.n_2.a;
        }

        String CompanyCode = Service.getSettings().getCode();
        SkbCommonRequest request = new SkbCommonRequest(CompanyCode, Postdata);
        SkbLogFormat format3 = SkbLogFormat.LogUploadRequest;
        Object[] argsArray = new Object[2];
        String requestId = request.getReserveId();
        String postDataString = request.getPostData();

        String lineSeparator2 = System.lineSeparator();
        String replacedPostdata = k9.m_2.Z(postDataString, lineSeparator2, "");
        argsArray[0] = requestId;
        argsArray[1] = replacedPostdata;
        Service.logOperation(format3, argsArray);

        SkbKeySessionManager remaining = Service;
        m9.B_2 coroutineScope2 = coroutineScope;
        UploadRequestCoroutine uploadCoroutine = new UploadRequestCoroutine(remaining, request, ReserveId, null);
        // Launched in the caller's scope, so the upload keeps its lifetime but runs off the
        // calling thread.
        m9.D_2.s(coroutineScope2, Service.ioDispatcher, uploadCoroutine, 2);
        return I7.n_2.a;
    }
}
