/*
 * Checks a service-key and option request, launches an activity in another package for a
 * security-code step, and translates that activity's result code into a result extra for its own
 * caller. onCreate reads REQUEST_CODE, ID, SERVICE_KEY and OPTION from the launch intent or from
 * saved state, and finishes with -10998 on bad input. onResume launches once, guarded by
 * requestStarted. onActivityResult maps the reply. Every result is sent as -1 (RESULT_OK), with
 * the outcome in the result extra and the id extra alongside it.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.ConfigIntent;

import logging.Logger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class StartAuthSecurityCodeActivity
extends Activity
{
    public String serviceKey;
    public String id;
    public int requestCode;
    public String option;
    public boolean requestStarted = false;

    /**
     * The id extra is always null on this path; only onActivityResult passes a real id.
     */
    public final void finishWithResult(int result)
    {
        Logger.debug();
        ConfigIntent resultData = new ConfigIntent();
        resultData.putExtra("result", result);
        resultData.putExtra("id", (String) null);
        this.setResult(-1, resultData);
        this.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips a reply that arrives while the activity is already finishing, so it is never
        // overwritten with a second result. The reply's request code is not checked.
        if (!this.isFinishing())
        {
            int result;
            // A reply with no intent gives a null id.
            String id = (data != null) ? data.getStringExtra("ID") : null;
            Logger.debug();
            // Known reply codes become -10000 plus that code, for example -3 becomes -10003, while
            // 0 passes through as 0.
            switch (resultCode)
            {
                case 0: 
                {
                    result = 0;
                    break;
                }
                case -2:
                {
                    result = -10002;
                    break;
                }
                case -3:
                {
                    result = -10003;
                    break;
                }
                case -4:
                {
                    result = -10004;
                    break;
                }
                case -5:
                {
                    result = -10005;
                    break;
                }
                case -10:
                {
                    result = -10010;
                    break;
                }
                case -11:
                {
                    result = -10011;
                    break;
                }
                case -12:
                {
                    result = -10012;
                    break;
                }
                case -14:
                {
                    result = -10014;
                    break;
                }
                // Every unlisted code ends here, for example -1 (RESULT_OK), -6 or 7, each giving
                // -10001.
                default:
                {
                    result = -10001;
                    break;
                }
            }
            ConfigIntent resultData = new ConfigIntent();
            resultData.putExtra("result", result);
            resultData.putExtra("id", id);
            this.setResult(-1, resultData);
            this.finish();
        }
    }

    @Override
    public final void onBackPressed()
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityUtils.register(this);
        if (null == savedInstanceState)
        {
            Intent intent = this.getIntent();
            this.requestCode = intent.getIntExtra("REQUEST_CODE", 0);
            this.id = intent.getStringExtra("ID");
            this.serviceKey = intent.getStringExtra("SERVICE_KEY");
            this.option = intent.getStringExtra("OPTION");
        }
        else
        {
            this.requestCode = savedInstanceState.getInt("REQUEST_CODE", 0);
            this.id = savedInstanceState.getString("ID", null);
            this.serviceKey = savedInstanceState.getString("SERVICE_KEY", null);
            this.option = savedInstanceState.getString("OPTION", null);
            this.requestStarted = savedInstanceState.getBoolean("REQUEST_STARTED", false);
        }
        // A missing or empty service key ends with -10998. finish() inside onCreate means onResume
        // does not run.
        if (TextUtils.isEmpty(this.serviceKey))
        {
            this.finishWithResult(-10998);
        }
        // OPTION may be empty, "0" or "1"; any other text also ends with -10998.
        if (!TextUtils.isEmpty(this.option)) {
            if (!this.option.equals(String.valueOf(0)))
            {
                if (!this.option.equals(String.valueOf(1)))
                {
                    this.finishWithResult(-10998);
                }
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        ActivityUtils.unregister(this);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // requestStarted is set before launching and saved, so a later resume or a recreation does
        // not launch a second request.
        if (!this.requestStarted)
        {
            this.requestStarted = true;
            // An ActivityUtils status of 3 ends with -10997 and launches nothing.
            if (ActivityUtils.getStatus(this) == 3)
            {
                this.finishWithResult(-10997);
            }
            else
            {
                Logger.debug();
                try
                {
                    ConfigIntent securityCodeIntent = new ConfigIntent();
                    securityCodeIntent.putExtra("SERVICE_KEY", this.serviceKey);
                    securityCodeIntent.putExtra("ID", this.id);
                    securityCodeIntent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.activity.SecurityCodeAuthActivity");
                    if (!TextUtils.isEmpty(this.option)) {
                        // parseInt only sees "0" or "1" here, because onCreate has already
                        // finished the activity for other non-empty values. OPTION is sent as an
                        // int, not as the string.
                        securityCodeIntent.putExtra("OPTION", Integer.parseInt(this.option));
                    }
                    // The caller's REQUEST_CODE, 0 if absent, is reused as the request code, and a
                    // failed launch is reported as -10999.
                    this.startActivityForResult(securityCodeIntent, this.requestCode);
                }
                catch (Exception e)
                {
                    Logger.error();
                    this.finishWithResult(-10999);
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // These keys must match the ones onCreate reads back when restoring.
        super.onSaveInstanceState(outState);
        outState.putInt("REQUEST_CODE", this.requestCode);
        outState.putString("ID", this.id);
        outState.putString("SERVICE_KEY", this.serviceKey);
        outState.putString("OPTION", this.option);
        outState.putBoolean("REQUEST_STARTED", this.requestStarted);
    }
}
