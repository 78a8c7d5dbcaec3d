/*
 * Logs the action of every broadcast it receives and compares it with four fixed identity-event
 * action strings; none of them leads to any further work in this receiver.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.core.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DocomoIdEventReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.debug();
        // Comparing with the constant first keeps a null action from throwing.
        if ("com.ixvano.android.idmanager.action.DOCOMOID_AUTHENTICATED".equals(action) || "com.ixvano.android.idmanager.action.DOCOMOID_REMOVED".equals(action) || "com.ixvano.android.idmanager.action.DOCOMOID_INVALIDATE".equals(action) || "com.ixvano.android.idmanager.action.DOCOMOID_SET_DEFAULT".equals(action)) {
            // These actions need no further handling here.
        }
    }
}
