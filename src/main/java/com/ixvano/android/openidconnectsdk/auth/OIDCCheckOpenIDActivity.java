/*
 * Asks the ID app's OIDC service to check the "open_id_key" value, with BaseAuthActivity driving
 * the service call. onCreate stores the value in the inherited tokenKey. When it is empty,
 * onCreate clears AuthHelper and finishes with -999. Otherwise fetchToken calls checkOpenId with
 * serviceKey, tokenKey, sessionParam and an AuthResultCallback created with 3.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.AuthHelper;
import app.analytics.AuthResultCallback;
import app.analytics.BaseAuthActivity;
import app.core.Logger;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import idapp.IdAppOidcService;

public class OIDCCheckOpenIDActivity extends BaseAuthActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public final AuthResultCallback callback = new
            AuthResultCallback(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key is read from the intent, which a recreated activity keeps.
        tokenKey = getIntent().getStringExtra("open_id_key");

        // An empty key ends the activity with -999 before any service call.
        if (TextUtils.isEmpty(tokenKey)) {
            Logger.debug();
            AuthHelper.clear(this);
            finishWithError(-999);
        }
    }

    @Override
    public final int mapErrorCode(int errorCode) {
        return ActivityUtils.mapErrorCode(this, errorCode);
    }

    /**
     * Synchronized on this activity, and returns the service's int result unchanged.
     */
    @Override
    public final synchronized int fetchToken() throws RemoteException {
        return ((IdAppOidcService) oidcService).checkOpenId(serviceKey, tokenKey, sessionParam, callback);
    }
}
