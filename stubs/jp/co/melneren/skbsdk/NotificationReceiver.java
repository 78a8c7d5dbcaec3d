/* The smart-key-box SDK's receiver of its getting-off notice's tap and dismissal (BleEventHandler), written from its callers: either closes the notice. */
package jp.co.melneren.skbsdk;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) manager.cancel(2002);
    }
}
