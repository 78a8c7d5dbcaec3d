/*
 * Receives a redirect and picks where to send it from AuthHelper.pendingType: 0, 1 and 2 each
 * select one activity. Any other value sends an analytics event and forwards nothing. The activity
 * finishes in every case.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.AnalyticsEvent;
import app.analytics.AuthHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the redirect URI and forwards it to the activity matching AuthHelper.pendingType.
 */
public class RedirectActivity extends Activity
{

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = null;
        switch (AuthHelper.pendingType)
        {
            case 0: 
            {
                intent = new Intent(this, AuthorizationActivity.class);
                break;
            }
            case 1: 
            {
                intent = new Intent(this, AuthenticationActivity.class);
                break;
            }
            case 2: 
            {
                intent = new Intent(this, RpCookieAuthenticationActivity.class);
                break;
            }
        }
        if (intent != null)
        {
            // The URI is kept in AuthHelper and also set as the forwarded intent's data.
            AuthHelper.pendingUri = this.getIntent().getData();
            intent.setData(this.getIntent().getData());
            // 0x24000000 is FLAG_ACTIVITY_SINGLE_TOP with FLAG_ACTIVITY_CLEAR_TOP, so a running
            // target activity is brought forward and gets the intent, not a new copy.
            intent.addFlags(0x24000000);
            this.startActivity(intent);
        }
        else
        {
            new AnalyticsEvent("redirectWhileNonAuth", 9).send(this);
        }
        this.finish();
    }
}
