package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityHelper;
import app.analytics.AuthResultCallback;
import app.analytics.BaseAuthActivity;
import app.analytics.CookieCleaner;
import app.ipc.client.IdManagerClient;
import app.logging.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

/**
 * Checks an OpenID key through the ID manager service. The key comes from the intent extras, or
 * from saved state after recreation.
 */
public class OIDCCheckOpenIDActivity extends BaseAuthActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public final AuthResultCallback callback = new
            AuthResultCallback(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            tokenKey = intent.getStringExtra("open_id_key");
        } else {
            tokenKey = savedInstanceState.getString("open_id_key");
        }

        // An empty key clears session state and ends the activity with -999 before any service
        // call.
        if (TextUtils.isEmpty(tokenKey)) {
            Logger.debug();
            CookieCleaner.clear(this);
            finishWithError(-999);
        }
    }

    @Override
    public final int mapErrorCode(int errorCode) {
        return ActivityHelper.resolveErrorCode(this, errorCode);
    }

    @Override
    public final synchronized int fetchToken() throws RemoteException {
        return ((IdManagerClient) oidcService).checkOpenId(serviceKey, tokenKey, sessionParam, callback);
    }
}
