/*
 * Resets stored authentication state after this app's own package is replaced: it clears the
 * cookies, then resets AuthHelper's fields.
 */
package com.ixvano.android.openidconnectsdk.auth.broadcastreceiver;

import app.analytics.AuthHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenidconnectsdkBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Any exception from the reset is caught and dropped, so onReceive never throws because of
        // it.
        try
        {
            if ("android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction()))
            {
                AuthHelper.clearCookies(context);
                AuthHelper.resetState();
            }
        }
        catch (Exception e)
        {
        }
    }
}
