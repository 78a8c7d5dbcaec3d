/*
 * Asks the ID app's OIDC service to check the "d_account_id_key" value taken from the intent, with
 * BaseAuthActivity driving the service call. onCreate finishes with -1, -1 when the value is
 * empty. Otherwise fetchToken passes serviceKey, the id, sessionParam and an AuthResultCallback
 * created with 2 to checkDAccountId. Error codes are mapped through ActivityUtils.mapErrorCode.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.AuthResultCallback;
import app.analytics.BaseAuthActivity;
import app.core.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import idapp.IdAppOidcService;

public class OIDCCheckDAccountIDActivity extends BaseAuthActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public String dAccountId;

    public final AuthResultCallback callback = new AuthResultCallback(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read from the intent, which a recreated activity keeps.
        dAccountId = getIntent().getStringExtra("d_account_id_key");
        if (TextUtils.isEmpty(dAccountId)) {
            finishWithResult(-1, -1);
        }
    }

    @Override
    public final int mapErrorCode(int errorCode) {
        return ActivityUtils.mapErrorCode(this, errorCode);
    }

    @Override
    public final synchronized int fetchToken() throws RemoteException {
        return ((IdAppOidcService) oidcService).checkDAccountId(serviceKey, dAccountId, sessionParam, callback);
    }

    /**
     * Always reports RESULT_OK, with the outcome in the "errorCode" and
     * "d_account_id_check_result" extras; an empty id sets both to -1.
     */
    public final void finishWithResult(int result, int checkResult) {
        Logger.debug();
        Intent intent = new Intent();
        intent.putExtra("errorCode", result);
        intent.putExtra("d_account_id_check_result", checkResult);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
