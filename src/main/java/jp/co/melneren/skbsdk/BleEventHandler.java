/*
 * Reacts to Bluetooth LE events for one vehicle link and keeps all of its state in the
 * SkbLinkManager it was built with. Scan results and RSSI reads feed a sliding window of negative
 * readings. The window's integer average drives connecting, engine-start permission, a getting-off
 * alert and disconnect logging. onDataReceived uses the first byte of each packet to pick a step
 * of the challenge, key-upload, session-key and encrypted-command exchanges. Most steps cancel the
 * timeout armed by the step before on connection.handler and arm the next one. Results reach
 * listeners through connection.sender, and onStateChanged records each new state, tearing down
 * timers and the session on the two teardown ordinals.
 */
package jp.co.melneren.skbsdk;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;

import app.skb.ReservationHolder;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Holds no state beyond the manager reference; onKeyReceived locks on this instance, onScanResult
 * locks on SkbLinkManager.LOCK, and the token case locks on the database.
 */
public final class BleEventHandler implements BleEventListener {

    /**
     * The handlers read and write this manager's fields directly (state, sample list, keys, flags,
     * timers), so each callback sees whatever the last callback or task left there.
     */
    public final SkbLinkManager connection;

    public BleEventHandler(final SkbLinkManager connection) {
        this.connection = connection;
    }

    @Override
    public void onScanResult(BluetoothDevice device, int rssi) {
        // Every scan result pushes the connect timeout back, so it fires only after results stop
        // for the configured period. The stored value is multiplied by 1000 and used as
        // milliseconds, so a stored 3 gives 3000 ms.
        connection.handler.removeCallbacks(connection.connectTimeoutTask);
        connection.handler.postDelayed(connection.connectTimeoutTask, (long)(1000.0f * KeyStoreUtil.getPreferences(connection.context).getInt("key_valid period_of_adv_data", 1000)));

        // Only negative readings enter the window; zero or positive values are neither stored nor
        // counted. retryCount counts accepted samples, and onStateChanged reads zero as no usable
        // reading and reports 38.
        if (0 > rssi) {
            final ArrayList<Integer> samples = connection.callbacks;
            samples.add(rssi);
            ++connection.retryCount;

        }

        // At most one sample is added per call, so dropping the single oldest entry when the list
        // exceeds N keeps a window of the last N readings. N is key_rssi_average_data_num_adv
        // (default 5). If N is lowered at runtime, the list shrinks by only one entry per call.
        if (KeyStoreUtil.getPreferences(connection.context).getInt("key_rssi_average_data_num_adv", 5) < connection.callbacks.size()) {
            connection.callbacks.remove(0);
        }

        // Until the window holds exactly N samples, only the raw reading is logged and no decision
        // is made on a partial window.
        if (KeyStoreUtil.getPreferences(connection.context).getInt("key_rssi_average_data_num_adv", 5) != connection.callbacks.size()) {
            LogBuffer.log("[10013]:<ACTION_NOTIFY_RSSI>:<" + rssi + ">:<-> rssi count<" + connection.callbacks.size() + ">");
        }
        else {
            // Integer division truncates toward zero: readings -90, -91, -92, -93 and -94 sum to
            // -460 and give -92, and a sum of -461 would also give -92.
            int average = 0;
            Iterator<Integer> samples = connection.callbacks.iterator();
            while (samples.hasNext()) {
                average += ((int)samples.next());
            }

            final int threshold = KeyStoreUtil.getPreferences(connection.context).getInt("key_rssi_threshold_adv", -92);
            average /= connection.callbacks.size();
            // The RSSI notification goes out before the threshold test, so listeners get the
            // average even when it is too weak to connect.
            if (KeyStoreUtil.getPreferences(connection.context).getBoolean("key_notify_rssi_enabled", true) == true) {
                connection.sender.notifyRssi(rssi, average);
            }
            // Connects only when the average is at or above the threshold: with the default -92,
            // an average of -92 passes and -93 returns here.
            if (threshold > average) { return; }

            LogBuffer.log("[10002]:<" + threshold + ">:<" + average + ">");

            // LOCK makes the duplicate check and the add one step, so two results for the same
            // device arriving together cannot both pass the check.
            synchronized (SkbLinkManager.LOCK) {
                final Iterator<BluetoothDevice> devices = connection.pendingRequests.iterator();
                while (devices.hasNext() == true) {
                    if (devices.next().equals(device) == true) {
                        return;
                    }
                }

                // The device is recorded and the window cleared even when the state check below
                // returns, so later results for this device stop at the duplicate check above.
                connection.pendingRequests.add(device);

                connection.callbacks.clear();

                if (connection.state != ConnectionState.SCANNING) { return; }

                // Scanning is stopped before connecting. keepAliveTask is armed for 5 s, and
                // onStateChanged cancels it when the state with ordinal 3 arrives.
                connection.gattClient.stopScan();
                connection.gattClient.connect(device);

                connection.handler.removeCallbacks(connection.keepAliveTask);
                connection.handler.postDelayed(connection.keepAliveTask, 5000L);
            }
        }
    }

    @Override
    public void onRssiRead(int rssi) {
        // Uses the same sliding-window averaging as onScanResult and the same list, but with the
        // connected window size key_rssi_average_data_num_connected. onScanResult empties the list
        // when it starts a connection.
        final ArrayList<Integer> samples = connection.callbacks;
        if (0 > rssi) {
            samples.add(rssi);

        }

        if (KeyStoreUtil.getPreferences(connection.context).getInt("key_rssi_average_data_num_connected", 5) < samples.size()) {
            samples.remove(0);
        }

        if (KeyStoreUtil.getPreferences(connection.context).getInt("key_rssi_average_data_num_connected", 5) != samples.size()) {
            LogBuffer.log("[10013]:<ACTION_NOTIFY_RSSI>:<" + rssi + ">:<-> rssi count<" + samples.size() + ">");
        }
        else {
            int average = 0;
            Iterator<Integer> values = samples.iterator();
            while (values.hasNext() == true) {
                average += ((int)values.next());
            }
            average /= samples.size();

            final Context context = connection.context;
            // Default thresholds from strongest to weakest are permission -84, rejection -86,
            // getting off -90 and disconnecting -97; each test below compares the window average
            // with one of them.
            final int permissionThreshold = KeyStoreUtil.getPreferences(context).getInt("key_rssi_threshold_engine_permission", -84);
            final int rejectionThreshold = KeyStoreUtil.getPreferences(context).getInt("key_rssi_threshold_engine_rejection", -86);
            final int gettingOffThreshold = KeyStoreUtil.getPreferences(context).getInt("key_rssi_threshold_getting_off", -90);
            final int disconnectThreshold = KeyStoreUtil.getPreferences(context).getInt("key_rssi_threshold_disconnecting", -97);

            // The two thresholds form a hysteresis. Permission is granted once the average rises
            // above -84 and withdrawn only when it falls below -86. An average of -85 keeps
            // whatever isKeyReady already was, and listeners hear only of changes.
            if (connection.isKeyReady == true) {
                if (rejectionThreshold > average) {
                    connection.isKeyReady = false;
                    connection.sender.notifyEnableEngineStartPermissionState(false);
                }

            }
            else if (permissionThreshold < average) {
                connection.isKeyReady = true;
                connection.sender.notifyEnableEngineStartPermissionState(true);
            }

            if (KeyStoreUtil.getPreferences(connection.context).getBoolean("key_notify_rssi_enabled", true) == true) {
                connection.sender.notifyRssi(rssi, average);
            }

            // statusCode ties this to onDataReceived: 1 is set when the key exchange completes,
            // and 2 after a repeated auth result or error flags 16, 17 or 19. A weak signal in
            // state 1 sends a status request; a strong one in state 2 with hasAuth sends a key
            // request. Both fire on every full-window read that meets the condition, not only when
            // crossing a threshold.
            if (rejectionThreshold > average && connection.statusCode == 1) {
                connection.sendStatusRequest();
            }

            if (connection.hasAuth == true && permissionThreshold < average && connection.statusCode == 2) {
                connection.sendKeyRequest();
            }

            // The getting-off alert needs all of these: average below -90, AUTH_COMPLETED, linked,
            // not registered and isPolling false. isPolling is set at the end of this block
            // whether or not notifications are enabled, so the alert is raised once until
            // isPolling is cleared.
            if (gettingOffThreshold > average && connection.state == ConnectionState.AUTH_COMPLETED && connection.isRegistered == false && connection.isLinked == true && connection.isPolling == false) {
                LogBuffer.log("[10013]:<ACTION_NOTIFY_GETTING_OFF>");
                // The target is cast to ReservationHolder; a null target skips only the operation
                // log, not the notification.
                final ReservationHolder listener = (ReservationHolder) connection.sender.getTarget();
                if (listener != null) {
                    app.core.Logger.log(new Object[0]);
                    listener.service.logOperation(SkbLogFormat.ActionNotifyGettingOff, new Object[0]);
                }

                // The notification and the sound are both skipped when notifications are disabled
                // for the app.
                final NotificationManagerCompat d = NotificationManagerCompat.from(context.getApplicationContext());
                if (d.areNotificationsEnabled()) {
                    final NotificationManager notificationService = context.getSystemService(NotificationManager.class);
                    final long[] vibrationPattern = KeyStoreUtil.VIBRATION_PATTERN;
                    if (notificationService != null) {
                        // The channel is created on each alert with high importance, the vibration
                        // pattern and no channel sound; the tone is played separately through
                        // SoundPool below.
                        NotificationChannel channel = new NotificationChannel("jp.co.melneren.skbsdk.service.gettingoff", "Getting off notification", NotificationManager.IMPORTANCE_HIGH);
                        channel.setSound(null, null);
                        channel.setVibrationPattern(vibrationPattern);
                        notificationService.createNotificationChannel(channel);
                    }

                    context.getResources();
                    final NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "jp.co.melneren.skbsdk.service.gettingoff");

                    final SharedPreferences sharedPreferences = context.getSharedPreferences("jp.co.melneren.skbsdk.prefs", Context.MODE_PRIVATE);
                    // A stored resource id is used first. If there is none, the drawable named
                    // skb_logo in the host package is used. If neither resolves, the id stays 0
                    // and no small icon is set.
                    int iconResId = sharedPreferences.getInt("key_icon_res_id_getting_off", 0);
                    if (0 == iconResId) {
                        iconResId = context.getResources().getIdentifier("skb_logo", "drawable", context.getPackageName());
                    }

                    if (0 != iconResId) {
                        builder.setSmallIcon(iconResId);
                    }
                    builder.setContentTitle(KeyStoreUtil.getString(context, "title_disconnect_notification"));

                    final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(KeyStoreUtil.getString(context, "text_disconnect_notification"));
                    builder.setStyle(style);

                    // Not alerting only once lets a repeat alert under the same id sound and
                    // vibrate again.
                    final long currentTimeMillis = System.currentTimeMillis();
                    builder.setWhen(currentTimeMillis);
                    builder.setOnlyAlertOnce(false);
                    // Priority 2 is NotificationCompat.PRIORITY_MAX, which applies on systems
                    // without channels. The fixed id 2002 makes a repeat alert replace the earlier
                    // one.
                    builder.setPriority(2);
                    builder.setVibrate(vibrationPattern);
                    builder.setAutoCancel(true);

                    // Taps and dismissals both go to NotificationReceiver, told apart by their
                    // action.
                    final Intent clickIntent = new Intent(context, NotificationReceiver.class);
                    clickIntent.setAction("jp.co.melneren.skbsdk.action.CLICK_NOTIFICATION");
                    final Intent deleteIntent = new Intent(context, NotificationReceiver.class);
                    deleteIntent.setAction("jp.co.melneren.skbsdk.action.DELETE_NOTIFICATION");

                    final int flags;
                    // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
                    // passed there and older versions get no flag. Both intents use request code
                    // 0, but their actions differ, so they resolve to separate PendingIntents.
                    if (Build.VERSION.SDK_INT >= 31) {
                        flags = PendingIntent.FLAG_MUTABLE;
                    }
                    else {
                        flags = 0;
                    }
                    builder.setContentIntent(PendingIntent.getBroadcast(context, 0, clickIntent, flags));
                    builder.setDeleteIntent(PendingIntent.getBroadcast(context, 0, deleteIntent, flags));
                    d.notify(2002, builder.build());

                    // Looks up the raw sound resource named disconnect in the host package.
                    final int identifier = context.getResources().getIdentifier("disconnect", "raw", context.getPackageName());
                    // The first call creates and loads the pool and plays the sound once loading
                    // completes; later calls replay the loaded sound.
                    if (KeyStoreUtil.soundPool == null) {
                        // Media usage plays the tone on the media stream, so the media volume
                        // controls it.
                        final AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

                        KeyStoreUtil.soundPool = new SoundPool.Builder().setAudioAttributes(attributes).build();
                        KeyStoreUtil.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                                // Status 0 means the sample loaded; it is then played once at full
                                // volume with no loop and normal rate.
                                if (status == 0) {
                                    pool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
                                }
                            }
                        });
                        KeyStoreUtil.soundId = KeyStoreUtil.soundPool.load(context, identifier, 1);

                    }
                    else if (KeyStoreUtil.soundPool != null) {
                        KeyStoreUtil.soundPool.play(KeyStoreUtil.soundId, 1.0f, 1.0f, 0, 0, 1.0f);

                    }
                }
                connection.isPolling = true;
            }

            // isRunning latches the disconnecting log. It is logged once when the average first
            // drops below -97 and rearmed only after an average at or above -97 clears the flag.
            if (disconnectThreshold > average) {
                if (connection.isRunning == false) {
                    LogBuffer.log("[10013]:<ACTION_NOTIFY_DISCONNECTING>");
                    final ReservationHolder listener = (ReservationHolder) connection.sender.getTarget();
                    if (listener != null) {
                        app.core.Logger.log(new Object[0]);
                        listener.service.logOperation(SkbLogFormat.ActionNotifyDisconnecting, new Object[0]);
                    }
                    connection.isRunning = true;
                }
            }
            else {
                connection.isRunning = false;
            }
        }
    }

    @Override
    public void onKeyReceived(final byte[] array) {
        // Compares the incoming bytes with the request and response the manager last stored. A
        // match with lastRequest resends it unchanged. A match with lastResponse sends an
        // encrypted RETRY_REQUEST carrying a fresh counter, and both are cleared only if that send
        // succeeds, so a failed send leaves them for the next attempt. Bytes that match neither
        // are ignored.
        synchronized (this) {
            if (connection.lastRequest != null && Arrays.equals(array, connection.lastRequest) == true) {
                connection.gattClient.write(connection.lastRequest);
                return;
            }

            if (connection.lastResponse != null && Arrays.equals(array, connection.lastResponse) == true) {
                // Builds a 16-byte frame of RETRY_REQUEST followed by the counter written by
                // putCounter; any remaining bytes stay zero.
                final ByteBuffer allocate = ByteBuffer.allocate(16);
                allocate.put(Command.RETRY_REQUEST);
                connection.putCounter(allocate, connection.device, false);
                if (connection.sendEncrypted(allocate.array()) == true) {
                    connection.lastRequest = null;
                    connection.lastResponse = null;
                }
            }
        }
    }

    @Override
    public void onDataReceived(final byte[] bytes) {
        // Null or empty packets are dropped; otherwise the first byte picks a case, and first
        // bytes with no case are ignored.
        if (bytes == null || bytes.length == 0) { return; }

        switch (bytes[0]) {
            // Encrypted command result. The pending sessionKey set by the byte-102 case is tried
            // before the device's stored key. This way, packets under a newly delivered key
            // decrypt before AUTH_RESULT copies that key onto the device.
            case 70: {
                byte[] key;
                if ((key = connection.sessionKey) == null) {
                    key = connection.device.getSessionKey();
                }
                if (key == null) { return; }

                // Everything after the type byte is ciphertext; a failed decrypt or fewer than 3
                // plaintext bytes drops the packet.
                final ByteBuffer allocate = ByteBuffer.allocate(bytes.length - 1);
                allocate.put(bytes, 1, bytes.length - 1);
                final byte[] decryptAES;
                if ((decryptAES = JniUtil.decryptAES(allocate.array(), key)) == null || decryptAES.length < 3) {
                    return;
                }

                KeyStoreUtil.dump(decryptAES);

                // The first three plaintext bytes are the result code; CONTROL_RESULT_1 through
                // CONTROL_RESULT_18 map to control numbers 1 through 18 in the same order.
                final byte[] code = Arrays.copyOfRange(decryptAES, 0, 3);

                if (Arrays.equals(code, Command.CONTROL_RESULT_1)) {
                    connection.sender.notifySmartKeyControl(1);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_2)) {
                    connection.sender.notifySmartKeyControl(2);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_3)) {
                    connection.sender.notifySmartKeyControl(3);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_4)) {
                    connection.sender.notifySmartKeyControl(4);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_5)) {
                    connection.sender.notifySmartKeyControl(5);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_6)) {
                    connection.sender.notifySmartKeyControl(6);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_7)) {
                    connection.sender.notifySmartKeyControl(7);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_8)) {
                    connection.sender.notifySmartKeyControl(8);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_9)) {
                    connection.sender.notifySmartKeyControl(9);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_10)) {
                    connection.sender.notifySmartKeyControl(10);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_11)) {
                    connection.sender.notifySmartKeyControl(11);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_12)) {
                    connection.sender.notifySmartKeyControl(12);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_13)) {
                    connection.sender.notifySmartKeyControl(13);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_14)) {
                    connection.sender.notifySmartKeyControl(14);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_15)) {
                    connection.sender.notifySmartKeyControl(15);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_16)) {
                    connection.sender.notifySmartKeyControl(16);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_17)) {
                    connection.sender.notifySmartKeyControl(17);
                    return;
                }
                else if (Arrays.equals(code, Command.CONTROL_RESULT_18)) {
                    connection.sender.notifySmartKeyControl(18);
                    return;
                }
                else if (Arrays.equals(code, Command.KEY_EXCHANGE)) {
                    // KEY_EXCHANGE: plaintext byte 3 selects the step. -16 needs at least 9 bytes
                    // and gets a reply; -15 completes the exchange; any other value, or a short
                    // packet, is dropped.
                    if (decryptAES.length < 4) {
                        return;
                    }
                    if (decryptAES[3] == -16) {
                        if (decryptAES.length < 9) {
                            return;
                        }

                        // After putCounter, the reply is written straight into the backing array:
                        // byte 7 is forced to -15 and bytes 8 to 12 take plaintext bytes 4 to 8.
                        // This overwrites whatever putCounter placed at those indices.
                        final ByteBuffer allocate2 = ByteBuffer.allocate(16);
                        allocate2.put(Command.KEY_EXCHANGE_REPLY);
                        connection.putCounter(allocate2, connection.device, false);
                        final byte[] payload = Arrays.copyOfRange(decryptAES, 4, 9);
                        final byte[] reply = allocate2.array();
                        reply[7] = -15;
                        if (payload.length >= 5) {
                            System.arraycopy(payload, 0, reply, 8, 5);
                        }
                        // On success the stored request and response are cleared so onKeyReceived
                        // stops retrying; on failure they stay set and the switch is left.
                        if (connection.sendEncrypted(reply) == true) {
                            connection.lastRequest = null;
                            connection.lastResponse = null;
                            return;
                        }
                        else {
                            break;
                        }
                    }
                    else {
                        if (decryptAES[3] == -15) {
                            // Exchange complete. Cancels the key-request timeout and rearms
                            // pollTask for 300000 ms (5 minutes). Arms scanTask with the second
                            // value of loadScanConfig. Marks the link as linked with statusCode 1,
                            // which onRssiRead uses to send status requests on a weak signal.
                            connection.handler.removeCallbacks(connection.requestKeyTask);
                            connection.handler.removeCallbacks(connection.pollTask);
                            connection.handler.postDelayed(connection.pollTask, 300000L);

                            connection.isBusy = (true);

                            connection.handler.removeCallbacks(connection.scanTask);
                            connection.handler.postDelayed(connection.scanTask, connection.loadScanConfig().second);

                            connection.isLinked = (true);
                            connection.statusCode = 1;
                            connection.sender.notifyEngineStartPermissionState(true);
                            connection.sender.notifySmartKeyControl(19);
                            return;
                        }
                        break;
                    }
                }
                else {
                    // AUTH_RESULT: if a session key was delivered, it replaces the shared key on
                    // the device record and is saved. The pending copy is then dropped, so later
                    // packets use the stored key.
                    if (Arrays.equals(code, Command.AUTH_RESULT)) {
                        if (connection.sessionKey != null) {
                            connection.device.setSharedKey(null);
                            connection.device.setSessionKey(connection.sessionKey);
                            connection.database.saveToken(connection.device);
                            connection.sessionKey = null;
                        }

                        // First AUTH_RESULT: the state is set here directly, not through
                        // onStateChanged. The pending data halves are dropped, the auth and RSSI
                        // timeouts are cancelled, and the follow-up work below is scheduled.
                        if (connection.state != ConnectionState.AUTH_COMPLETED) {
                            connection.state = ConnectionState.AUTH_COMPLETED;
                            connection.pendingFirstHalf = null;
                            connection.pendingSecondHalf = null;
                            connection.sender.notifyConnectionState(ConnectionState.AUTH_COMPLETED, 37);
                            connection.handler.removeCallbacks(connection.authTask);
                            connection.handler.removeCallbacks(connection.rssiTask);

                            final BluetoothGatt gatt = connection.gattClient.gatt;
                            // resetTask is scheduled only if an RSSI read actually started, with
                            // the first value of loadScanConfig as its delay; the read's result
                            // arrives in onRssiRead.
                            if (gatt != null && gatt.readRemoteRssi() == true) {
                                connection.handler.postDelayed(connection.resetTask, connection.loadScanConfig().first);
                            }

                            // DispatchTask with argument 0 runs 500 ms after auth, and
                            // uploadLogTask is rearmed for 5 minutes.
                            connection.handler.postDelayed(new DispatchTask(this, 0), 500L);

                            connection.handler.removeCallbacks(connection.uploadLogTask);
                            connection.handler.postDelayed(connection.uploadLogTask, 300000L);
                            // The new SkbSession is unregistered as a receiver and set to null by
                            // onStateChanged on teardown.
                            connection.session = new SkbSession(connection.context, connection.connectionCallback);

                            // Android requires a service started with startForegroundService to
                            // call startForeground soon after it starts.
                            KeyStoreUtil.serviceRunning = (true);
                            final Intent intent = new Intent(connection.context, SKBService.class);
                            intent.putExtra("key_action", "jp.co.melneren.skbsdk.action.AUTH_COMPLETED");
                            connection.context.startForegroundService(intent);
                            return;
                        }

                        // Repeated AUTH_RESULT while already authenticated: engine-start
                        // permission is revoked and polling stops. statusCode 2 makes onRssiRead
                        // send a key request once the signal is strong again.
                        connection.sender.notifySmartKeyControl(20);
                        connection.sender.notifyEngineStartPermissionState(false);
                        connection.handler.removeCallbacks(connection.pollTask);
                        connection.statusCode = 2;
                        break;
                    }
                    if (Arrays.equals(code, Command.REGISTRATION_INVALID)) {
                        // Logs the event and reports control 21; the link and its state are left
                        // unchanged.
                        LogBuffer.log("[10013]:<ACTION_NOTIFY_REGISTRATION_INVALID>");
                        if (connection.sender.getTarget() != null) {
                            app.core.Logger.log(new Object[0]);
                        }
                        connection.sender.notifySmartKeyControl(21);
                        return;
                    }
                    break;
                }
            }

            case 83: {
                // Challenge. Bytes 1 to 16 are encrypted with the device's session key and
                // returned after type byte 84. Without a session key, the single byte 125 is sent
                // instead and disconnectTask is armed for 5 s. rssiTask is rearmed in both cases,
                // and stateTask after a reply.
                if (bytes.length < 17) {
                    return;
                }
                connection.handler.removeCallbacks(connection.rssiTask);
                connection.handler.postDelayed(connection.rssiTask, 5000L);

                if (connection.device.getSessionKey() == null) {
                    connection.gattClient.write(new byte[] { 125 });
                    connection.handler.removeCallbacks(connection.disconnectTask);
                    connection.handler.postDelayed(connection.disconnectTask, 5000L);
                    return;
                }

                final ByteBuffer challenge = ByteBuffer.allocate(16);
                challenge.put(bytes, 1, 16);

                final ByteBuffer answer = ByteBuffer.allocate(17);
                answer.put((byte) 84);
                // The challenge goes through KeyStoreUtil.convert before encryptAES, and the
                // cipher result goes through it again before being written.
                answer.put(KeyStoreUtil.convert(JniUtil.encryptAES(KeyStoreUtil.convert(challenge.array()), connection.device.getSessionKey())));
                connection.gattClient.write(answer.array());

                connection.handler.removeCallbacks(connection.stateTask);
                connection.handler.postDelayed(connection.stateTask, 5000L);

                break;
            }
            case 97: {
                // Key upload. Without a shared key, reason code 11 is recorded and the link is
                // dropped. Otherwise the shared key goes out as five 16-byte chunks prefixed 98,
                // 99, 100, 101 and 96, covering bytes 0 to 79, then the user id prefixed 103.
                // ByteBuffer.put throws if the key is shorter than 80 bytes or the user id bytes
                // exceed 16.
                if (connection.device.getSharedKey() == null) {
                    connection.advertiseInterval = 11;
                    connection.disconnect(false);
                    return;
                }

                connection.handler.removeCallbacks(connection.disconnectTask);
                connection.handler.removeCallbacks(connection.authTask);
                connection.handler.postDelayed(connection.authTask, 5000L);
                final ByteBuffer part1 = ByteBuffer.allocate(17);
                part1.put((byte) 98);
                part1.put(connection.device.getSharedKey(), 0, 16);
                connection.gattClient.write(part1.array());
                final ByteBuffer part2 = ByteBuffer.allocate(17);
                part2.put((byte) 99);
                part2.put(connection.device.getSharedKey(), 16, 16);
                connection.gattClient.write(part2.array());
                final ByteBuffer part3 = ByteBuffer.allocate(17);
                part3.put((byte) 100);
                part3.put(connection.device.getSharedKey(), 32, 16);
                connection.gattClient.write(part3.array());
                final ByteBuffer part4 = ByteBuffer.allocate(17);
                part4.put((byte) 101);
                part4.put(connection.device.getSharedKey(), 48, 16);
                connection.gattClient.write(part4.array());
                final ByteBuffer part5 = ByteBuffer.allocate(17);
                part5.put((byte) 96);
                part5.put(connection.device.getSharedKey(), 64, 16);
                connection.gattClient.write(part5.array());
                final ByteBuffer userIdPart = ByteBuffer.allocate(17);
                userIdPart.put((byte) 103);
                userIdPart.put(KeyStoreUtil.toBytes(connection.device.getUserId()));
                connection.gattClient.write(userIdPart.array());
                // After the upload, disconnectTask fires in 5 s unless a byte-102 packet cancels
                // it first. The token's expiry is set to zero and saved.
                connection.handler.postDelayed(connection.disconnectTask, 5000L);
                connection.isStopped = (true);
                connection.device.setExpiry(0L);
                connection.database.saveToken(connection.device);
                break;
            }
            case 102: {
                // Session key delivery. Bytes 1 to 16, decrypted with the device's auth key,
                // become the pending sessionKey. The byte-70 case reads it first and AUTH_RESULT
                // stores it on the device. The disconnect and state timeouts are cancelled even
                // with no auth key, in which case nothing else happens.
                if (bytes.length < 17) {
                    return;
                }
                connection.handler.removeCallbacks(connection.disconnectTask);
                connection.handler.removeCallbacks(connection.stateTask);
                if (connection.device.getAuthKey() != null) {
                    final ByteBuffer encryptedKey = ByteBuffer.allocate(16);
                    encryptedKey.put(bytes, 1, 16);
                    connection.sessionKey = KeyStoreUtil.convert(JniUtil.decryptAES(encryptedKey.array(), connection.device.getAuthKey()));
                    connection.handler.postDelayed(new DispatchTask(this, 1), 250L);
                }
                break;
            }
            case 108: {
                // Encrypted notice under the device's session key. Plaintext starting with 83
                // removes the stored device by user id and sets connection.device to null.
                if (connection.device.getSessionKey() == null) {
                    return;
                }

                final ByteBuffer encrypted = ByteBuffer.allocate(bytes.length - 1);
                encrypted.put(bytes, 1, bytes.length - 1);
                final byte[] decrypted;
                if ((decrypted = JniUtil.decryptAES(encrypted.array(), connection.device.getSessionKey())) == null || decrypted.length == 0) {
                    return;
                }

                KeyStoreUtil.dump(decrypted);
                if (decrypted[0] == 83) {
                    connection.removeDevice(connection.device.getUserId());
                    connection.device = null;

                    LogBuffer.log("[10013]:<ACTION_NOTIFY_RETURN>");
                    if (connection.sender.getTarget() != null) {
                        app.core.Logger.log(new Object[0]);
                    }
                    return;
                }
                break;
            }

            case 115: {
                // Bytes 1 to 16 are stored against the device's token in one Realm transaction.
                // The database lock is held across open, write and close. close2 runs even if the
                // write throws, and a failure is only printed. Logs are uploaded afterwards in
                // either case.
                if (bytes.length < 17) {
                    return;
                }
                final byte[] data = ByteBuffer.allocate(16).put(bytes, 1, 16).array();
                final RealmTokenStore database = connection.database;
                final String token = connection.device.getToken();
                synchronized (database) {
                    if (token != null && data != null) {
                        try {
                            database.openRealm();

                            ((io.realm.Realm) database.realm).executeTransaction(new RealmTokenStore(token, data));
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        finally {
                            database.close2();
                        }
                    }
                }

                SkbLinkManager.uploadLogs(connection);
                break;
            }
            case 117: {
                if (bytes.length < 17) {
                    return;
                }
                // The two halves (117 first, 116 second) may arrive in either order. Each arrival
                // stores its half and calls flushPendingData, and a first AUTH_RESULT clears both.
                connection.pendingFirstHalf = ByteBuffer.allocate(16).put(bytes, 1, 16).array();
                SkbLinkManager.flushPendingData(connection);
                break;
            }
            case 116: {
                if (bytes.length < 17) {
                    return;
                }
                connection.pendingSecondHalf = ByteBuffer.allocate(16).put(bytes, 1, 16).array();
                SkbLinkManager.flushPendingData(connection);
                break;
            }
            case -16: {
                // Error report. Clears the retry pair, then maps the first matching flag, checked
                // in fixed order from byte 0 to byte 8, to a reason code in advertiseInterval. A
                // flag matches when all its bits are set in that byte, so when several are set the
                // earliest check wins. Codes 12, 22, 23, 14, 15, 16, 17 and 19 keep the link;
                // every other code, including the fallback 36, ends in the disconnect below.
                if (bytes.length < 17) {
                    return;
                }
                connection.lastRequest = null;
                connection.lastResponse = null;
                final byte[] flags = ByteBuffer.allocate(16).put(bytes, 1, 16).array();
                connection.advertiseInterval = 37;
                if ((flags[0] & Command.ERROR_FLAG_1[0]) == Command.ERROR_FLAG_1[0]) {
                    connection.advertiseInterval = 1;
                }
                else if ((flags[0] & Command.ERROR_FLAG_2[0]) == Command.ERROR_FLAG_2[0]) {
                    connection.advertiseInterval = 2;
                }
                else if ((flags[0] & Command.ERROR_FLAG_4[0]) == Command.ERROR_FLAG_4[0]) {
                    connection.advertiseInterval = 4;
                }
                else if ((flags[0] & Command.ERROR_FLAG_5[0]) == Command.ERROR_FLAG_5[0]) {
                    connection.advertiseInterval = 5;
                }
                else if ((flags[0] & Command.ERROR_FLAG_6[0]) == Command.ERROR_FLAG_6[0]) {
                    connection.advertiseInterval = 6;
                }
                else if ((flags[0] & Command.ERROR_FLAG_7[0]) == Command.ERROR_FLAG_7[0]) {
                    connection.advertiseInterval = 7;
                }
                else if ((flags[1] & Command.ERROR_FLAG_8[1]) == Command.ERROR_FLAG_8[1]) {
                    connection.advertiseInterval = 8;
                }
                else if ((flags[1] & Command.ERROR_FLAG_9[1]) == Command.ERROR_FLAG_9[1]) {
                    connection.advertiseInterval = 9;
                }
                else {
                    if ((flags[2] & Command.ERROR_FLAG_12[2]) == Command.ERROR_FLAG_12[2]) {
                        connection.advertiseInterval = 12;
                        break;
                    }
                    if ((flags[3] & Command.ERROR_FLAG_22[3]) == Command.ERROR_FLAG_22[3]) {
                        connection.advertiseInterval = 22;
                        break;
                    }
                    if ((flags[3] & Command.ERROR_FLAG_23[3]) == Command.ERROR_FLAG_23[3]) {
                        connection.advertiseInterval = 23;
                        break;
                    }
                    if ((flags[4] & Command.ERROR_FLAG_13[4]) == Command.ERROR_FLAG_13[4]) {
                        connection.advertiseInterval = 13;
                    }
                    else if ((flags[4] & Command.ERROR_FLAG_14[4]) == Command.ERROR_FLAG_14[4]) {
                        connection.advertiseInterval = 14;
                        break;
                    }
                    else if ((flags[4] & Command.ERROR_FLAG_15[4]) == Command.ERROR_FLAG_15[4]) {
                        // Code 15 also posts SkbDifferentCar to the listener's error event when a
                        // listener is present.
                        connection.advertiseInterval = 15;
                        LogBuffer.log("[10013]:<ACTION_NOTIFY_INVALIDATE_SMART_KEY_CONTROL>");
                        final ReservationHolder listener = (ReservationHolder) connection.sender.getTarget();
                        if (listener != null) {
                            app.core.Logger.log(new Object[0]);
                            listener.service.logOperation(SkbLogFormat.ActionNotifyInvalidateSmartKeyControl, new Object[0]);
                            listener.service.errorEvent.postValue(ErrorType.SkbDifferentCar.INSTANCE);
                        }
                        break;
                    }
                    else if ((flags[5] & Command.ERROR_FLAG_16[5]) == Command.ERROR_FLAG_16[5]) {
                        // Codes 16, 17 and 19 revoke engine-start permission and set statusCode 2,
                        // so onRssiRead later sends a key request on a strong signal; 19 also
                        // stops polling.
                        connection.advertiseInterval = 16;
                        connection.sender.notifyEngineStartPermissionState(false);
                        connection.statusCode = 2;
                        break;
                    }
                    else if ((flags[5] & Command.ERROR_FLAG_17[5]) == Command.ERROR_FLAG_17[5]) {
                        connection.advertiseInterval = 17;
                        connection.sender.notifyEngineStartPermissionState(false);
                        connection.statusCode = 2;
                        break;
                    }
                    else if ((flags[5] & Command.ERROR_FLAG_19[5]) == Command.ERROR_FLAG_19[5]) {
                        connection.advertiseInterval = 19;
                        connection.handler.removeCallbacks(connection.pollTask);
                        connection.sender.notifyEngineStartPermissionState(false);
                        connection.statusCode = 2;
                        break;
                    }
                    else if ((flags[5] & Command.ERROR_FLAG_20[5]) == Command.ERROR_FLAG_20[5]) {
                        connection.advertiseInterval = 20;
                    }
                    else if ((flags[6] & Command.ERROR_FLAG_26[6]) == Command.ERROR_FLAG_26[6]) {
                        connection.advertiseInterval = 26;
                    }
                    else if ((flags[7] & Command.ERROR_FLAG_21[7]) == Command.ERROR_FLAG_21[7]) {
                        connection.advertiseInterval = 21;
                    }
                    else if ((flags[8] & Command.ERROR_FLAG_27[8]) == Command.ERROR_FLAG_27[8]) {
                        connection.advertiseInterval = 27;
                    }
                    else if ((flags[8] & Command.ERROR_FLAG_28[8]) == Command.ERROR_FLAG_28[8]) {
                        connection.advertiseInterval = 28;
                    }
                    else {
                        connection.advertiseInterval = 36;
                    }
                }
                // Reached by every code that did not break out above. The code stays in
                // advertiseInterval, which onStateChanged passes to notifyConnectionState.
                connection.disconnect(false);
            }
        }
    }

    @Override
    public void onStateChanged(final ConnectionState connectionState) {
        final int ordinal = connectionState.ordinal();
        // the states with ordinal 0 and 1 tear the link down
        if (ordinal != 0 && ordinal != 1) {
            // Ordinal 3 cancels the keepAliveTask armed by onScanResult. If the manager is no
            // longer scanning, the link is dropped and the method returns before the new state is
            // stored or reported. Otherwise the reason code resets to 37.
            if (ordinal == 3) {
                connection.handler.removeCallbacks(connection.keepAliveTask);
                if (connection.state != ConnectionState.SCANNING) {
                    connection.disconnect(false);
                    return;
                }

                connection.advertiseInterval = 37;
            }
        }
        else {
            // A teardown from SCANNING into STAND_BY records why no connection was made. 44 means
            // a device was already picked, 38 means no negative RSSI was accepted, and 43 means
            // the window never filled. Otherwise the average is bucketed: at most -101 gives 42,
            // -100 to -96 gives 41, -95 to -92 gives 40, and above -92 gives 39. For example, -94
            // gives 40, and the local named average ends up holding the code.
            if (connection.state == ConnectionState.SCANNING) {
                if (connectionState == ConnectionState.STAND_BY) {
                    int average = 0;

                    if (connection.pendingRequests.size() > 0) {
                        average = 44;
                    }
                    else {
                        if (connection.retryCount == 0) {
                            average = 38;
                        }
                        else {
                            if (KeyStoreUtil.getPreferences(connection.context).getInt("key_rssi_average_data_num_adv", 5) > connection.callbacks.size()) {
                                average = 43;
                            }
                            else {
                                Iterator<Integer> samples = connection.callbacks.iterator();
                                while (samples.hasNext() == true) {
                                    average += ((int)samples.next());
                                }

                                average /= connection.callbacks.size();
                                if (average <= -101) {
                                    average = 42;
                                }
                                else {
                                    if (average <= -96) {
                                        average = 41;
                                    }
                                    else {
                                        average = average > -92 ? 39: 40;
                                    }
                                }
                            }
                        }
                    }

                    connection.advertiseInterval = average;
                }

                // Any teardown that begins while scanning stops the scan, whatever the new state
                // is.
                connection.gattClient.stopScan();
            }

            // On teardown, the session receiver is unregistered, every pending task and message on
            // the handler is dropped, and SKBService is sent the DISCONNECTED action.
            if (connection.session != null) {
                connection.context.unregisterReceiver(connection.session);
                connection.session =  null;
            }
            // Passing null removes all callbacks and messages, so keepAlive, poll, scan, upload
            // and timeout tasks are all cancelled.
            connection.handler.removeCallbacksAndMessages(null);

            final Context context = connection.context;
            final Intent intent = new Intent(connection.context, SKBService.class);
            intent.putExtra("key_action", "jp.co.melneren.skbsdk.action.DISCONNECTED");

            context.startService(intent);
        }

        // Stored and reported for every state except the ordinal-3 case that disconnects above;
        // the report carries the latest reason code in advertiseInterval.
        connection.state = connectionState;
        connection.sender.notifyConnectionState(connectionState, connection.advertiseInterval);
    }

    @Override
    public void onDescriptorWrite(final String uuid, final int status) {
            // 0x2902 is the standard Client Characteristic Configuration descriptor. Once a write
            // to it succeeds, the two-byte packet 65, 83 is written, and replies arrive in
            // onDataReceived.
            if (status == BluetoothGatt.GATT_SUCCESS && uuid.equalsIgnoreCase("00002902-0000-1000-8000-00805f9b34fb") == true) {
                connection.gattClient.write(new byte[] { 65, 83 });
            }
    }

}
