package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityHelper;
import app.analytics.AuthResultCallback;
import app.analytics.BaseAuthActivity;
import app.ipc.client.IdManagerClient;

import android.os.RemoteException;

/**
 * Requests a one-time token from the ID manager service, using the base class flow.
 */
public class OIDCGetOneTimeTokenActivity extends BaseAuthActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public final AuthResultCallback callback = new
            AuthResultCallback(this, 5);

    @Override
    public final int mapErrorCode(int errorCode) {
        return ActivityHelper.resolveErrorCode(this, errorCode);
    }

    @Override
    public final synchronized int fetchToken() throws RemoteException {
        return ((IdManagerClient) oidcService).getOneTimeToken(serviceKey, sessionParam, callback);
    }
}
