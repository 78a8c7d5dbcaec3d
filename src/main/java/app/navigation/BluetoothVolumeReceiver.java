/*
 * Receives Bluetooth adapter state broadcasts and media volume broadcasts. For either one it asks
 * the activity's analytics view model to update its use condition.
 */
package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.core.Logger;

public final class BluetoothVolumeReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public BluetoothVolumeReceiver(MainActivity activity) { this.activity = activity; }

    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity activity = this.activity;
        // Intrinsics.areEqual is null-safe, so a null intent or action simply fails this test and
        // falls through to the volume check.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.bluetooth.adapter.action.STATE_CHANGED")) {
            Object[] args = new Object[0];
            Logger.log(args);

            int i = MainActivity.defaultFlag;
            activity.getAnalytics().updateUseCondition();
        } else if(intent != null && Intrinsics.areEqual(intent.getAction(), "android.media.VOLUME_CHANGED_ACTION")
                && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0) == 3) {
            // Reached only for volume changes on stream type 3. A missing stream extra reads as 0
            // and is ignored.
            Object[] args = new Object[0];
            Logger.log(args);

            int i = MainActivity.defaultFlag;
            activity.getAnalytics().updateUseCondition();
        }
    }
}
