/*
 * Runs an identification round trip with an activity in another package and reports the outcome to
 * its caller. onCreate reads authType, OpenID and SERVICE_KEY from the launch intent, or restores
 * them, and creates a fresh sessionParam. onResume, once per activity, checks a variant code and
 * version from ActivityUtils, then either finishes with an error code or hands an AuthRunnable to
 * a single-thread executor. startIdApp launches the other activity with request code 3, and
 * onActivityResult trusts the reply only if it echoes the same sessionParam. Both finishing paths
 * shown here set result -1 (RESULT_OK) and carry errorCode and openIDCheckResult extras. Helper
 * methods bind and unbind two connections to one external service.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.AppCallbackStub;
import app.analytics.IdentificationConnection;

import app.core.Logger;
import app.task.AuthRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import idapp.IdAppCustomService;
import idapp.IdAppService;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OIDCIdentificationActivity extends Activity
{
    public int resultCode;
    public IdAppService dimService;
    public IdAppCustomService customService;
    public static final int NONE = 0;
    public int authType;
    public String openId = null;
    public final IdentificationConnection dimConnection = new IdentificationConnection(this, 0);
    public final IdentificationConnection customConnection = new IdentificationConnection(this, 1);
    public final AppCallbackStub serviceListener = new AppCallbackStub(this, 4);
    public CountDownLatch dimLatch;
    public CountDownLatch customBindLatch;
    public ExecutorService executor;
    /**
     * Set on the first onResume and saved in onSaveInstanceState, so neither a later resume nor a
     * recreated activity starts the checks or the runnable a second time.
     */
    public boolean authStarted = false;
    public String serviceKey;
    /**
     * A random token made once per fresh launch and restored across recreation. onActivityResult
     * compares the reply's copy against it.
     */
    public String sessionParam;

    /**
     * Returns true only when bindService accepts the request; flag 1 is Context.BIND_AUTO_CREATE.
     * A refused bind or a SecurityException both give false, with a log line each.
     */
    public final boolean bindDimService()
    {
        Logger.debug();
        boolean result = false;
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        try
        {
            if (this.getApplicationContext().bindService(intent, this.dimConnection, 1))
            {
                result = true;
            }
            else
            {
                Logger.debug();
            }
        }
        catch (SecurityException e)
        {
            Logger.error();
        }
        return result;
    }

    public final boolean bindCustomService()
    {
        Logger.debug();
        boolean result = false;
        Intent intent = new Intent();
        // Same component as bindDimService; the extra action and the separate customConnection
        // keep the two bindings apart.
        intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        intent.setAction("DimServiceAppServiceCustom");
        try
        {
            if (this.getApplicationContext().bindService(intent, this.customConnection, 1))
            {
                result = true;
            }
            else
            {
                Logger.debug();
            }
        }
        catch (SecurityException e)
        {
            Logger.error();
        }
        return result;
    }

    /**
     * Reports the failure in the errorCode extra, while the activity result itself is still -1
     * (RESULT_OK). openIDCheckResult is fixed at 0.
     */
    public final void finishWithResult(int errorCode)
    {
        Logger.debug();
        Intent intent = new Intent();
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("openIDCheckResult", 0);
        this.setResult(-1, intent);
        this.finish();
    }

    public final boolean startIdApp()
    {
        boolean result = false;
        Logger.debug();
        try
        {
            Intent intent = new Intent();
            // Request code 3 below must match the check in onActivityResult, or the reply is
            // ignored. Any exception while launching gives false, not a throw.
            intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.activity.OIDCIdenActivity");
            intent.setAction("android.intent.action.VIEW");
            intent.putExtra("AUTH_TYPE", this.authType);
            intent.putExtra("OpenID", this.openId);
            intent.putExtra("sessionParam", this.sessionParam);
            intent.putExtra("SERVICE_KEY", this.serviceKey);
            this.startActivityForResult(intent, 3);
            result = true;
        }
        catch (Exception e)
        {
            Logger.error();
        }
        return result;
    }

    public final void unbindDimService()
    {
        Logger.debug();
        // Unbinds only while a service reference is held. Clearing it afterwards makes a second
        // call do nothing, which avoids unbinding twice.
        if (this.dimService != null)
        {
            this.getApplicationContext().unbindService(this.dimConnection);
            this.dimService = null;
        }
    }

    public final void unbindCustomService()
    {
        Logger.debug();
        if (this.customService != null)
        {
            this.getApplicationContext().unbindService(this.customConnection);
            this.customService = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Logger.debug();
        // Replies to other request codes are ignored and leave the activity open.
        if (requestCode == 3)
        {
            String sessionParam = null;
            int idCheckResult = 0;
            // Defaults for a reply with no intent or missing extras: errorCode -4 and
            // openIDCheckResult 0.
            int resultCode2 = -4;
            if (null != data)
            {
                if (data.hasExtra("sessionParam") == true)
                {
                    sessionParam = data.getStringExtra("sessionParam");
                }
                if (data.hasExtra("openIDCheckResult") == true)
                {
                    idCheckResult = data.getIntExtra("openIDCheckResult", 0);
                    Logger.debug();
                }
                if (data.hasExtra("errorCode") == true)
                {
                    resultCode2 = data.getIntExtra("errorCode", -4);
                    Logger.debug();
                }
            }
            // this.sessionParam is never null here, because onCreate sets or restores it. A reply
            // with no sessionParam, or a different one, therefore forces errorCode -1, while
            // openIDCheckResult is passed on unchanged.
            if (this.sessionParam.equals(sessionParam) == false)
            {
                Logger.warn();
                resultCode2 = -1;
            }
            Logger.debug();
            Logger.debug();
            Intent resultData = new Intent();
            resultData.putExtra("errorCode", resultCode2);
            resultData.putExtra("openIDCheckResult", idCheckResult);
            this.setResult(-1, resultData);
            this.finish();
        }
    }

    /**
     * Back is swallowed, so the activity ends only through one of the finishing paths.
     */
    @Override
    public final void onBackPressed()
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityUtils.registerActivity(this);
        this.executor = Executors.newSingleThreadExecutor();
        if (null == savedInstanceState)
        {
            Intent intent = this.getIntent();
            this.authType = intent.getIntExtra("authType", -1);
            this.openId = intent.getStringExtra("OpenID");
            // A new random value for each fresh launch; the saved-state branch below restores the
            // old one instead, so a reply that arrives after recreation still matches.
            this.sessionParam = UUID.randomUUID().toString();
            this.serviceKey = intent.getStringExtra("SERVICE_KEY");
        }
        else
        {
            this.authType = savedInstanceState.getInt("authType");
            this.openId = savedInstanceState.getString("OpenID");
            this.sessionParam = savedInstanceState.getString("sessionParam");
            this.serviceKey = savedInstanceState.getString("SERVICE_KEY");
            this.authStarted = savedInstanceState.getBoolean("authStarted", false);
        }
        // An empty or missing OpenID ends at once with -6010. Because finish() is called inside
        // onCreate, Android skips onResume, so the checks and the runnable never run.
        if (TextUtils.isEmpty(this.openId) == true)
        {
            Logger.debug();
            this.finishWithResult(-6010);
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // shutdownNow interrupts an AuthRunnable that is still running and drops any queued work.
        this.executor.shutdownNow();
        ActivityUtils.unregisterBackCallback(this);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if (!this.authStarted)
        {
            // 1: proceed, 2 and 3: finish with an error, decided from the ID manager's status and version code
            int errorCode = 1;
            this.authStarted = true;
            // Example: variant 3 gives -6000. Variant 1 with version 56000 is below 57000 and
            // gives -4001. Variant 2 with version 60000 is below 1063000 and also gives -4001.
            // Variant 1 with version 60000, or any variant other than 1, 2 or 3, goes on to the
            // runnable.
            int interactionMode = ActivityUtils.getDocomoIdVariant(this);
            if (interactionMode == 3)
            {
                errorCode = 2;
            }
            else
            {
                long version = ActivityUtils.getIdManagerVersionCode(this);
                if (interactionMode == 1 ? version < 57000L : interactionMode == 2 && version < 1063000L)
                {
                    errorCode = 3;
                }
            }
            if (errorCode == 2)
            {
                this.finishWithResult(-6000);
            }
            else if (errorCode == 3)
            {
                this.finishWithResult(-4001);
            }
            else
            {
                // Runs the step on the single-thread executor, off the main thread.
                this.executor.execute(new AuthRunnable(4, this));
            }

        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // These keys must match the ones read back in onCreate's saved-state branch.
        super.onSaveInstanceState(outState);
        outState.putInt("authType", this.authType);
        outState.putString("sessionParam", this.sessionParam);
        outState.putString("OpenID", this.openId);
        outState.putString("SERVICE_KEY", this.serviceKey);
        outState.putBoolean("authStarted", this.authStarted);
    }
}
