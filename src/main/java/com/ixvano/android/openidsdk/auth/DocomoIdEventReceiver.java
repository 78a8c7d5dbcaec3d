/*
 * A receiver whose onReceive has no body, so every intent it receives has no effect.
 */
package com.ixvano.android.openidsdk.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DocomoIdEventReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Empty broadcast receiver
    }
}
