/*
 * The smart-key-box SDK's service, written from its callers (BleEventHandler starts it in the
 * foreground when the link is authenticated and again when it is down; no file holds it): it keeps
 * the app running in the foreground while the link is up.
 */
package jp.co.melneren.skbsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class SKBService extends Service {

    private static final String CHANNEL = "jp.co.melneren.skbsdk.service";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getStringExtra("key_action");
        if ("jp.co.melneren.skbsdk.action.AUTH_COMPLETED".equals(action)) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Smart key", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                    .setContentTitle(KeyStoreUtil.getString(this, "title_connect_notification"))
                    .build();
            startForeground(2001, notification);
        } else {
            KeyStoreUtil.serviceRunning = false;
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
