/*
 * Drives a token request against the ID manager's bound services and returns the outcome as an
 * activity result. onCreate fixes the session ID and service key. onResume checks the ID manager's
 * variant and version, then either finishes with an error or posts an AuthRunnable to a
 * single-thread executor. A bind sets one of three BindConnections, which stores the binder and
 * counts down connectedLatch. awaitToken waits on that latch before calling the subclass's
 * fetchToken; subclasses also supply mapErrorCode.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.ixvano.android.openidconnectsdk.auth.OIDCCheckDAccountIDActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCCheckOpenIDActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCGetAuthTokenActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCGetOneTimeTokenActivity;

import app.core.Logger;
import app.task.AuthRunnable;

import idapp.IdAppCustomService;
import idapp.IdAppOidcService;
import idapp.IdAppService;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseAuthActivity extends Activity {
    public boolean authStarted = false;
    /**
     * Shared with BindConnection, which counts it down on every connect or disconnect; it must
     * exist before a bind, since those callbacks dereference it.
     */
    public CountDownLatch connectedLatch;
    public IdAppCustomService customService;
    /**
     * Each connection's type number picks the service field it fills: 0 the OIDC service, 1 the
     * plain one, 2 the custom one.
     */
    public final BindConnection customConnection = new BindConnection(this, 2);
    public final AppCallbackStub idleConnection = new AppCallbackStub(this, 3);
    public ExecutorService executor;
    public CountDownLatch authLatch;
    public int resultCode;
    public IdAppOidcService oidcService;
    public final BindConnection oidcConnection = new BindConnection(this, 0);
    public IdAppService plainService;
    public final BindConnection plainConnection = new BindConnection(this, 1);
    public String serviceKey;
    public String sessionParam;
    public String tokenKey;

    public abstract int fetchToken() throws RemoteException;

    public abstract int mapErrorCode(int sdkResult);

    // Binds the OIDC service, waits for the connection and fetches the token; always unbinds afterwards.
    public final synchronized int awaitToken() {
        try {
            // Made before binding because onServiceConnected counts this latch down; creating it
            // afterwards could leave the callback with no latch or an old one.
            this.connectedLatch = new CountDownLatch(1);
            if (!bindOidcService()) {
                return -1;
            }
            // Blocks with no timeout until the service connects or disconnects; a disconnect also
            // releases it, leaving oidcService null.
            this.connectedLatch.await();
            int tokenAction = fetchToken();
            // Any nonzero fetchToken result collapses to -1, so callers see only 0 or -1; for
            // example 5 becomes -1.
            if (tokenAction != 0) {
                return -1;
            }
            return tokenAction;
        } catch (InterruptedException | RemoteException exception) {
            Logger.error();
            return -1;
        } finally {
            // Runs on every exit path, including a failed bind, where oidcService is still null
            // and nothing is unbound.
            unbindOidcService();
        }
    }

    public final boolean bindCustomService() {
        Logger.debug();
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        intent.setAction("DimServiceAppServiceCustom");
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed; false means
            // nothing could be bound, and a SecurityException means binding was refused.
            if (getApplicationContext().bindService(intent, this.customConnection, 1)) {
                return true;
            }
            Logger.debug();
            return false;
        } catch (SecurityException securityException) {
            Logger.error();
            return false;
        }
    }

    public final boolean bindOidcService() {
        Logger.debug();
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        intent.setAction("DimServiceAppOIDCService");
        try {
            if (getApplicationContext().bindService(intent, this.oidcConnection, 1)) {
                return true;
            }
            Logger.debug();
            return false;
        } catch (SecurityException securityException) {
            Logger.error();
            return false;
        }
    }

    public final boolean bindIdAppService() {
        Logger.debug();
        Intent intent = new Intent();
        // Unlike the other two binds, this intent has no action, so it reaches the service's
        // default binding and fills plainService.
        intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        try {
            if (getApplicationContext().bindService(intent, this.plainConnection, 1)) {
                return true;
            }
            Logger.debug();
            return false;
        } catch (SecurityException securityException) {
            Logger.error();
            return false;
        }
    }

    public final void finishWithError(int errorCode) {
        Logger.debug();
        // The subclass translates the raw code first, so the errorCode extra carries its mapping
        // rather than the value passed in.
        int errorCode2 = mapErrorCode(errorCode);
        Intent intent = new Intent();
        intent.putExtra("errorCode", errorCode2);
        // Puts an empty or -1 value under the result key each known subclass returns, so the
        // caller still finds that key; other subclasses send only errorCode.
        if (this instanceof OIDCGetAuthTokenActivity) {
            intent.putExtra("auth_token_key", "");
        } else if (this instanceof OIDCGetOneTimeTokenActivity) {
            intent.putExtra("one_time_token_key", "");
        } else if (this instanceof OIDCCheckDAccountIDActivity) {
            intent.putExtra("d_account_id_check_result", -1);
        } else if (this instanceof OIDCCheckOpenIDActivity) {
            intent.putExtra("open_id_check_result", -1);
        } else {
            Logger.debug();
        }
        // -1 is Activity.RESULT_OK, so a failure arrives as a normal result, marked only by
        // errorCode.
        setResult(-1, intent);
        finish();
    }

    public final void unbindCustomService() {
        Logger.debug();
        // Unbinds only while a service reference is held, then clears it, so a second call does
        // nothing.
        if (this.customService != null) {
            getApplicationContext().unbindService(this.customConnection);
            this.customService = null;
        }
    }

    public final void unbindOidcService() {
        Logger.debug();
        if (this.oidcService != null) {
            getApplicationContext().unbindService(this.oidcConnection);
            this.oidcService = null;
        }
    }

    public final void unbindPlainService() {
        Logger.debug();
        if (this.plainService != null) {
            getApplicationContext().unbindService(this.plainConnection);
            this.plainService = null;
        }
    }

    /**
     * Left empty, so the back key does nothing and the activity ends only through finish, as in
     * finishWithError.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.registerActivity(this);
        this.executor = Executors.newSingleThreadExecutor();
        // A new session ID is created only on first launch. On recreation the saved values are
        // restored, so a rotation keeps the same session. authStarted is not saved and starts false,
        // because the executor of the earlier instance was shut down in onDestroy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            this.sessionParam = UUID.randomUUID().toString();
            this.serviceKey = intent.getStringExtra("SERVICE_KEY");
        } else {
            this.sessionParam = savedInstanceState.getString("sessionParam");
            this.serviceKey = savedInstanceState.getString("SERVICE_KEY");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.debug();
        // shutdownNow interrupts a running task; one blocked in awaitToken then returns -1 and
        // unbinds in its finally block.
        this.executor.shutdownNow();
        ActivityUtils.unregisterBackCallback(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The auth task is started only once per activity instance; after recreation it is
        // started again on the new executor.
        if (!this.authStarted) {
            this.authStarted = true;
            // Checks the ID app's type and minimum version before starting the auth task.
            int platform = ActivityUtils.getDocomoIdVariant(this);
            // 1 runs the flow, 2 marks an unsupported variant, and 3 an ID manager older than its
            // variant's minimum.
            int checkResult = 1;
            if (platform == 3) {
                checkResult = 2;
            } else {
                long vc = ActivityUtils.getIdManagerVersionCode(this);
                // Variant 1 needs version code 66100 and variant 2 needs 1072100; other variants
                // pass. For example, variant 1 at 66000 gives 3 and finishes with -4001, while
                // variant 2 at 1072100 gives 1.
                if (platform == 1 ? vc < 66100 : platform == 2 && vc < 1072100) {
                    checkResult = 3;
                }
            }
            switch (checkResult) {
                case 2:
                    finishWithError(-6000);
                    return;
                case 3:
                    finishWithError(-4001);
                    return;
                default:
                    this.executor.execute(new AuthRunnable(3, this));
                    return;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sessionParam", this.sessionParam);
        outState.putString("SERVICE_KEY", this.serviceKey);
    }
}
