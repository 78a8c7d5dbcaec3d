/*
 * Requests an auth token from the ID app's OIDC service by passing serviceKey, sessionParam and an
 * AuthResultCallback created with 4 to getAuthToken. Error codes are mapped through
 * ActivityUtils.mapErrorCode, and everything else comes from BaseAuthActivity.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.AuthResultCallback;
import app.analytics.BaseAuthActivity;

import android.os.RemoteException;

import idapp.IdAppOidcService;

public class OIDCGetAuthTokenActivity extends BaseAuthActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public final AuthResultCallback callback = new
            AuthResultCallback(this, 4);

    @Override
    public final int mapErrorCode(int errorCode) {
        return ActivityUtils.mapErrorCode(this, errorCode);
    }

    @Override
    public final synchronized int fetchToken() throws RemoteException {
        return ((IdAppOidcService) oidcService).getAuthToken(serviceKey, sessionParam, callback);
    }
}
