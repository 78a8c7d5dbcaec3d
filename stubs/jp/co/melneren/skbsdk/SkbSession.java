/*
 * The smart-key-box SDK's receiver of the authenticated link, written from its callers
 * (BleEventHandler registers it on AUTH_COMPLETED and unregisters it when the link is down; no file
 * holds it): while the link is up, Bluetooth turned off ends the link as the stack would.
 */
package jp.co.melneren.skbsdk;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class SkbSession extends BroadcastReceiver {

    public final BleEventHandler callback;

    public SkbSession(Context context, BleEventHandler callback) {
        this.callback = callback;
        context.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON) == BluetoothAdapter.STATE_OFF) {
            callback.connection.gattClient.close();
            callback.onStateChanged(ConnectionState.STAND_BY);
        }
    }
}
