package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.AppCallbackStub;
import app.analytics.ConfigIntent;
import app.analytics.ServiceBinder;
import app.core.Logger;
import app.task.AuthRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import idapp.IdAppService;

/**
 * アカウント状態の取得リクエストAPIアクティビティクラス.
 */
public class GetIdStatusActivity extends Activity {

    /**
     * Request code 0 tags the first launch; the same value is the fallback when APP_REQ_ID is
     * missing from restored state.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;

    public String serviceKey;
    public String accountId;
    public String tokenStatusCode;
    public int appRequestId;

    /**
     * Set on the first onResume. It is not saved, because onDestroy stops the worker, so a
     * recreated activity starts the status request again.
     */
    public boolean requestStarted = false;
    public IdAppService idAppService;
    public ExecutorService executor;

    public final AppCallbackStub serviceListener = new AppCallbackStub(this, 1);

    /** ID app service connection. */
    public final ServiceBinder idAppConnection = new ServiceBinder(0, this);

    /**
     * Created fresh on each bind attempt; bindIdAppService blocks on it until the connection
     * handler counts it down.
     */
    public CountDownLatch bindLatch;

    /**
     * On a fresh launch the inputs come from the intent extras; after recreation they come from
     * the saved bundle, including whether the request already started.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.registerActivity(this);

        if (savedInstanceState == null) {
            Intent intent = getIntent();

            appRequestId = 0;
            accountId = intent.getStringExtra("ID");
            serviceKey = intent.getStringExtra("SERVICE_KEY");
            tokenStatusCode = intent.getStringExtra("TOKEN_STATUS_CODE");

        } else {
            appRequestId = savedInstanceState.getInt("APP_REQ_ID",
                    DEFAULT_REQUEST_CODE);
            accountId = savedInstanceState.getString("ID", null);
            serviceKey = savedInstanceState.getString("SERVICE_KEY", null);
            tokenStatusCode = savedInstanceState.getString("TOKEN_STATUS_CODE",
                    null);
        }

        // A missing or empty service key finishes with -10998. onCreate still goes on to create
        // the executor, so onDestroy can shut it down without a null check.
        if (TextUtils.isEmpty(serviceKey)) {
            finishWithResult(-10998);
        }

        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Starts the request only once per logical run. Status 3 from ActivityUtils ends it at once
     * with -10997; any other status hands the work to the single background thread.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (!requestStarted) {
            requestStarted = true;

            switch (ActivityUtils.getDocomoIdVariant(this)) {
                case 3:
                    finishWithResult(-10997);
                    break;
                default:
                    executor.execute(new AuthRunnable(1, this));
                    break;
            }
        }
    }

    /**
     * Every field read back in onCreate is saved here under the same key. requestStarted is not
     * saved, since onDestroy stops the worker and a recreated activity must run the request again.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("APP_REQ_ID", appRequestId);
        outState.putString("ID", accountId);
        outState.putString("SERVICE_KEY", serviceKey);
        outState.putString("TOKEN_STATUS_CODE", tokenStatusCode);
    }

    /**
     * shutdownNow interrupts the worker thread, which may be blocked in bindLatch.await.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
        ActivityUtils.unregisterBackCallback(this);
    }

    /**
     * Left empty so the back key cannot close the screen before a result has been set.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Blocks the calling thread until the connection callback counts down bindLatch, so it must
     * not run on the main thread. It returns false if bindService refused or threw a
     * SecurityException. The latch is awaited only when the bind was accepted, so a refused bind
     * returns at once.
     */
    public final boolean bindIdAppService() throws InterruptedException {
        Logger.debug();
        bindLatch = new CountDownLatch(1);

        Intent bindIntent = new ConfigIntent();
        bindIntent.setClassName("com.ixvano.android.idmanager",
                "com.ixvano.android.idmanager.DimServiceAppService");

        boolean res = false;
        try {
            res = getApplicationContext().bindService(bindIntent, idAppConnection, BIND_AUTO_CREATE);
            if (!res) {
                Logger.debug();
            }
        } catch (SecurityException e) {
            Logger.error();
        }
        // Wait until the service connection has been handled
        if (res) {
            bindLatch.await();
        }
        return res;
    }


    /**
     * Every outcome leaves through here with RESULT_OK. The caller tells success from failure only
     * by the "result" extra, and the other fields always carry null or false defaults.
     */
    public final void finishWithResult(int result) {
        Logger.debug();
        Intent intent = new ConfigIntent();
        intent.putExtra("result", result);
        intent.putExtra("id", (String) null);
        intent.putExtra("isDefault", false);
        intent.putExtra("hasMsn", false);
        intent.putExtra("authStatus", false);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Unbinds only while a service handle is held, so calling this twice, or without a connection,
     * does nothing.
     */
    public final void unbindIdAppService() {
        Logger.debug();
        if (this.idAppService != null) {
            getApplicationContext().unbindService(idAppConnection);
            idAppService = null;
        }
    }

}
