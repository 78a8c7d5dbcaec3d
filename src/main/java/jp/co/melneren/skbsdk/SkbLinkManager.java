/*
 * Drives a BLE link to a smart-key device through a scanner/GATT client, a Realm-backed token
 * store, an event sender and a background Handler on which numbered TimeoutTask timers are posted
 * and cancelled. Outgoing commands are built as 16-byte plaintext (a command, then a little-endian
 * counter from the token record, then zero padding), AES-encrypted and written behind a one-byte
 * header. Send paths first check the stored device and connection state; on failure they report
 * engine-start permission as false and set statusCode to 2. State is kept in public mutable
 * fields, and only flushPendingData synchronizes on the manager itself.
 */
package jp.co.melneren.skbsdk;

import app.callback.IntTriple;
import app.core.Logger;
import app.skb.ReservationHolder;
import app.skb.SkbKeySessionManager;
import app.skb.UploadLogCoroutine;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;

import io.realm.RealmResults;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SkbLinkManager {

    public final Context context;
    public final BleScanner gattClient;
    public final SmartKeyEventHandler sender;
    public final RealmTokenStore database;

    public TokenRecord device;
    /**
     * Collections.synchronizedList makes single calls thread-safe, but iterating the list still
     * needs a lock on it.
     */
    public final List pendingRequests = Collections.synchronizedList(new ArrayList());
    public byte[] sessionKey;

    /**
     * Starts at 2, the same value every failed send path writes back.
     */
    public int statusCode = 2;
    public int advertiseInterval = 37;
    public final ArrayList callbacks = new ArrayList();
    public SkbSession session;

    public final Handler handler;
    public byte[] lastRequest;
    public byte[] lastResponse;

    public boolean isStopped;
    public boolean isRunning;
    public boolean isAdvertising;
    public int retryCount = 0;
    public ConnectionState state = ConnectionState.INITIAL;

    /**
     * flushPendingData sends only when both halves are non-null, and then clears both.
     */
    public byte[] pendingFirstHalf = null;
    public byte[] pendingSecondHalf = null;

    public boolean isBusy;
    public boolean isLinked;
    public boolean isPolling;
    public boolean isRegistered;
    public boolean isReleased;

    public final TimeoutTask connectTimeoutTask;
    public final TimeoutTask disconnectTask;
    public final TimeoutTask authTask;
    public final TimeoutTask stateTask;
    public final TimeoutTask rssiTask;
    public final TimeoutTask keepAliveTask;
    public final TimeoutTask requestKeyTask;
    public final TimeoutTask authRetryTask;
    public final TimeoutTask sendKeysTask;
    public final TimeoutTask uploadLogTask;
    public final TimeoutTask pollTask;
    public final TimeoutTask scanTask;
    /**
     * Not final because onAuthTick replaces it with a kind-7 TimeoutTask while advertising; it
     * starts as kind 1.
     */
    public Runnable idleTask;
    public boolean hasAuth;
    public boolean isKeyReady;
    public final TimeoutTask resetTask;
    public final BleEventHandler connectionCallback;

    public static final Object LOCK = new Object();

    public SkbLinkManager(Context ctx) {

        this.context = ctx.getApplicationContext();

        this.database = new RealmTokenStore(this.context);
        this.gattClient = new BleScanner(this.context, new BleEventHandler(this));

        this.sender = new SmartKeyEventHandler();
        // Every Runnable posted through handler runs on this one background thread, so timeout
        // tasks never run at the same time as each other.
        HandlerThread thread = new HandlerThread("skb_link_manager");
        thread.start();
        this.handler = new Handler(thread.getLooper());

        // Each TimeoutTask carries a kind number that selects its action; kinds 8 to 16 and 0 to 4
        // are created here.
        this.connectTimeoutTask = new TimeoutTask(this, 8);
        this.disconnectTask = new TimeoutTask(this, 9);
        this.authTask = new TimeoutTask(this, 10);
        this.stateTask = new TimeoutTask(this, 11);
        this.rssiTask = new TimeoutTask(this, 12);
        this.keepAliveTask = new TimeoutTask(this, 13);
        this.requestKeyTask = new TimeoutTask(this, 14);
        this.authRetryTask = new TimeoutTask(this, 15);
        this.sendKeysTask = new TimeoutTask(this, 16);
        this.resetTask = new TimeoutTask(this, 0);
        this.idleTask = new TimeoutTask(this, 1);
        this.uploadLogTask = new TimeoutTask(this, 2);
        this.pollTask = new TimeoutTask(this, 3);
        this.scanTask = new TimeoutTask(this, 4);
        this.connectionCallback = new BleEventHandler(this);
    }

    /* Bluetooth */
    public final void disconnect(boolean wait) {
        // While scanning, the scan is stopped and STAND_BY is set and reported right away, so a
        // waiting call returns at once.
        if (this.state == ConnectionState.SCANNING) {
            this.gattClient.stopScan();
            this.state = ConnectionState.STAND_BY;
            this.sender.notifyConnectionState(this.state, 0x25);
        } else {
            BleScanner scanner = this.gattClient;
            // Holding the scanner's lock makes the gatt check and the fallback flag one step; with
            // no gatt yet, the request is kept in disconnectRequested instead of being dropped.
            synchronized (scanner) {
                BluetoothGatt gatt = scanner.gatt;
                if (gatt != null) {
                    gatt.disconnect();
                } else {
                    scanner.disconnectRequested = true;
                }
            }
        }

        if (!wait) {
            return;
        }

        // Poll until the connection has fallen back to an idle state
        while (true) {
            ConnectionState currentState = this.state;
            if (currentState == ConnectionState.INITIAL) {
                break;
            }
            if (currentState == ConnectionState.STAND_BY) {
                break;
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Appends 13 bytes to out: the token's counter (kept in expiry) as a 4-byte little-endian int,
     * then 9 zero bytes. The record is saved whether or not it was incremented, and out must have
     * 13 bytes free or put throws BufferOverflowException.
     */
    public final void putCounter(ByteBuffer out, TokenRecord dev, boolean doIncrement) {
        if (doIncrement) {
            long count = dev.getExpiry() + 1;
            dev.setExpiry(count);
        }
        this.database.saveToken(dev);
        dev.getExpiry();
        // The cast keeps only the low 32 bits. ByteBuffer is big-endian, so reading the array
        // backwards gives little-endian: 0x01020304 is written as 04 03 02 01.
        ByteBuffer buf = ByteBuffer.allocate(4).putInt((int) dev.getExpiry());
        byte[] bytes = buf.array();
        // Counter is written little-endian
        for (int i = 3; i >= 0; i--) {
            out.put(bytes[i]);
        }
        for (int i = 0; i < 9; i++) {
            out.put((byte)0);
        }
    }

    /**
     * Uses sessionKey when set and otherwise the device's stored session key; with neither present
     * it returns false without writing.
     */
    public final boolean sendEncrypted(byte[] plain) {
        byte[] keyBytes;
        int keyLen;
        byte[] merged;
        ByteBuffer packet;
        if (this.sessionKey == null) {
            keyBytes = this.device.getSessionKey();
        } else {
            keyBytes = this.sessionKey;
        }
        // keyLen only marks whether a key exists; the key's actual length is not checked.
        if (keyBytes != null) {
            keyLen = 0x10;
        } else {
            keyLen = 0;
        }
        if (keyLen == 0) {
            return false;
        }
        merged = JniUtil.encryptAES(plain, keyBytes);
        // 17 bytes fit the header plus 16 ciphertext bytes; longer ciphertext would overflow the
        // buffer.
        packet = ByteBuffer.allocate(0x11);
        byte header = 68;
        packet.put(header);
        packet.put(merged);
        this.gattClient.write(packet.array());
        return true;
    }

    /**
     * Returns the RSSI polling interval, the engine-start rejection pending timeout and the
     * minimum sound volume from the SDK's private preferences, falling back to 1000, 5000 and 50.
     */
    public final IntTriple loadScanConfig() {
        final Context c = this.context;

        IntTriple cfg = new IntTriple(0);
        cfg.first = 1000;  // rssi polling interval
        cfg.second = 5000;  // engine start rejection pending timeout
        cfg.third = 50;  // minimum sound volume

        // 使用していない変数の取得処理
        KeyStoreUtil.getPreferences(c).getInt("key_scan_advertise_timeout", 60000);
        KeyStoreUtil.getPreferences(c).getInt("key_valid period_of_adv_data", 1000);
        KeyStoreUtil.getPreferences(c).getInt("key_rssi_threshold_adv", -92);
        KeyStoreUtil.getPreferences(c).getInt("key_rssi_threshold_engine_permission", -84);
        KeyStoreUtil.getPreferences(c).getInt("key_rssi_threshold_engine_rejection", -86);
        KeyStoreUtil.getPreferences(c).getInt("key_rssi_threshold_getting_off", -90);
        KeyStoreUtil.getPreferences(c).getInt("key_rssi_threshold_disconnecting", -97);
        KeyStoreUtil.getPreferences(c).getInt("key_rssi_average_data_num_adv", 5);
        KeyStoreUtil.getPreferences(c).getInt("key_rssi_average_data_num_connected", 5);

        // Mode 0 is MODE_PRIVATE; the defaults match the values set above, so a missing key leaves
        // them unchanged.
        cfg.first = c.getSharedPreferences("jp.co.melneren.skbsdk.prefs", 0).getInt("key_rssi_polling_interval", 1000);
        KeyStoreUtil.getPreferences(c).getBoolean("key_notify_rssi_enabled", true);
        KeyStoreUtil.getPreferences(c).getInt("key_battery_threshold", 20);
        cfg.second = c.getSharedPreferences("jp.co.melneren.skbsdk.prefs", 0).getInt("key_engine_start_rejection_pending_timeout", 5000);
        cfg.third = c.getSharedPreferences("jp.co.melneren.skbsdk.prefs", 0).getInt("key_minimum_sound_volume", 50);
        KeyStoreUtil.getPreferences(c).getInt("key_sk_scan_advertise_timeout", 60000);
        KeyStoreUtil.getPreferences(c).getInt("key_sk_valid period_of_adv_data", 1000);
        KeyStoreUtil.getPreferences(c).getInt("key_sk_rssi_threshold_adv", -92);
        KeyStoreUtil.getPreferences(c).getInt("key_sk_rssi_average_data_num_adv", 5);

        return cfg;
    }

    /**
     * Sends the status command with the current counter, which is not incremented. A missing
     * device or a missing key reports permission false; a busy link returns false without
     * reporting anything.
     */
    public final boolean sendStatusRequest() {
        if (this.device == null) {
            this.sender.notifyEngineStartPermissionState(false);
            this.statusCode = 2;
            return false;
        }
        if (this.isBusy) {
            return false;
        }

        this.handler.removeCallbacks(this.pollTask);

        ByteBuffer buf = ByteBuffer.allocate(16);
        buf.put(Command.STATUS_REQUEST);
        putCounter(buf, this.device, false);
        byte[] msg = buf.array();
        boolean ok = sendEncrypted(msg);
        if (ok) {
            this.lastRequest = null;
            this.lastResponse = null;
        } else {
            this.sender.notifyEngineStartPermissionState(false);
            this.statusCode = 2;
        }
        return ok;
    }

    /**
     * Needs a stored device, an AUTH_COMPLETED link and isKeyReady; if any is missing, it reports
     * permission false and sets statusCode 2 without sending.
     */
    public final void sendKeyRequest() {
        if (this.device == null) {
            this.sender.notifyEngineStartPermissionState(false);
            this.statusCode = 2;
            return;
        }
        if (this.state != ConnectionState.AUTH_COMPLETED) {
            this.sender.notifyEngineStartPermissionState(false);
            this.statusCode = 2;
            return;
        }
        if (!this.isKeyReady) {
            this.sender.notifyEngineStartPermissionState(false);
            this.statusCode = 2;
            return;
        }

        this.handler.removeCallbacks(this.pollTask);
        this.handler.removeCallbacks(this.requestKeyTask);
        // The 5-second requestKeyTask timer is armed before the write and stays armed even if the
        // send fails.
        this.handler.postDelayed(this.requestKeyTask, 5000);

        ByteBuffer buf = ByteBuffer.allocate(16);
        buf.put(Command.KEY_REQUEST);
        putCounter(buf, this.device, false);
        byte[] arr = buf.array();
        // Overwrites byte 7 of the 16-byte plaintext after putCounter has filled it.
        arr[7] = -16;
        boolean ok = sendEncrypted(arr);
        if (ok) {
            this.lastRequest = null;
            this.lastResponse = null;
        } else {
            this.sender.notifyEngineStartPermissionState(false);
            this.statusCode = 2;
        }
    }

    /**
     * With an id, it needs a matching token, then runs transaction kind 2, deletes the token and
     * runs kind 0; with null it runs kinds 10 and 11, then deleteAll. Exceptions inside
     * transactions are printed and swallowed, so true comes back even if one throws.
     */
    public final boolean removeDevice(String deviceId) {
        if (KeyStoreUtil.isOperationBlocked(this.context)) {
            return false;
        }
        if (KeyStoreUtil.isOperationRestricted()) {
            return false;
        }
        if (deviceId != null) {
            TokenRecord dev = this.database.findToken(deviceId);
            if (dev == null) {
                return false;
            }
            RealmTokenStore db = this.database;
            synchronized (db) {
                try {
                    db.openRealm();
                    io.realm.Realm rh = (io.realm.Realm) db.realm;
                    RealmTransaction txn = new RealmTransaction(deviceId, 2);
                    rh.executeTransaction(txn);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close2();
                }
            }
            this.database.deleteToken(dev.getToken());
            db = this.database;
            synchronized (db) {
                try {
                    db.openRealm();
                    io.realm.Realm rh = (io.realm.Realm) db.realm;
                    RealmTransaction txn = new RealmTransaction(deviceId, 0);
                    rh.executeTransaction(txn);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close2();
                }
            }
            return true;
        }

        RealmTokenStore db = this.database;
        synchronized (db) {
            try {
                db.openRealm();
                io.realm.Realm rh = (io.realm.Realm) db.realm;
                RealmTransaction txn = new RealmTransaction(null, 10);
                rh.executeTransaction(txn);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close2();
            }
        }
        db = this.database;
        synchronized (db) {
            try {
                db.openRealm();
                io.realm.Realm rh = (io.realm.Realm) db.realm;
                RealmTransaction txn = new RealmTransaction(null, 11);
                rh.executeTransaction(txn);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close2();
            }
        }
        this.database.deleteAll();
        return true;
    }

    /**
     * Sends at most one queued log per call, the one with the lowest sequence, and re-posts itself
     * every 300000 ms (5 minutes) while the queue is non-empty. An empty or unreadable queue posts
     * no timer, so the cycle stops.
     */
    public static void uploadLogs(SkbLinkManager mgr) {
        RealmTokenStore db = mgr.database;
        List logs = null;
        synchronized (db) {
            try {
                db.openRealm();
                RealmResults results = ((io.realm.Realm) db.realm).where(UploadLog.class).sort("sequence").findAll();
                // copyFromRealm returns detached copies, which stay usable after close2 closes the
                // Realm.
                logs = ((io.realm.Realm) db.realm).copyFromRealm(results);
            } catch (Exception e) {
                e.printStackTrace();
                logs = null;
            } finally {
                db.close2();
            }
        }

        if (logs != null && !logs.isEmpty()) {
            mgr.handler.removeCallbacks(mgr.uploadLogTask);
            UploadLog log = (UploadLog) logs.get(0);
            // An entry missing its id or data is not sent, yet the timer below is still re-posted.
            if (log != null && log.getLogId() != null && log.getLogData() != null) {
                SmartKeyEventHandler handler = mgr.sender;
                String logId = log.getLogId();
                // Flag 0 is Base64.DEFAULT, which wraps lines every 76 characters and appends a
                // newline.
                String dataB64 = Base64.encodeToString(log.getLogData(), 0);
                handler.getClass();
                StringBuilder part = new StringBuilder();
                part.append("[10013]:<ACTION_REQUEST_UPLOAD_LOG>:<")
                        .append(logId)
                        .append(">:<")
                        .append(dataB64)
                        .append(">");
                String message = part.toString();
                LogBuffer.log(message);
                ReservationHolder holder = (ReservationHolder) handler.getTarget();
                if (holder != null) {
                    Object[] args = new Object[0];
                    Logger.log(args);
                    SkbKeySessionManager service = holder.service;
                    service.getClass();
                    UploadLogCoroutine coroutine = new UploadLogCoroutine(service, logId, dataB64, null);
                    kotlinx.coroutines.BuildersKt.launch(service, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                }
            }
            mgr.handler.postDelayed(mgr.uploadLogTask, 300000L);
        }
    }

    /**
     * While advertising, it only restarts a 60-second idle timer. Otherwise, with a stored session
     * key and an AUTH_COMPLETED link, it arms the 5-second authRetryTask and writes a fixed
     * payload. That payload is encrypted with the device's stored key rather than sessionKey.
     */
    public static void onAuthTick(SkbLinkManager mgr) {
        if (mgr.isAdvertising) {
            mgr.handler.removeCallbacks(mgr.idleTask);
            // The old idle task is removed before it is replaced, so only the newest one can fire.
            mgr.idleTask = new TimeoutTask(mgr, 7);
            mgr.handler.postDelayed(mgr.idleTask, 60000L);
            return;
        }

        if (mgr.device == null || mgr.device.getSessionKey() == null) {
            return;
        }

        if (mgr.state != ConnectionState.AUTH_COMPLETED) {
            return;
        }

        mgr.handler.removeCallbacks(mgr.authRetryTask);
        mgr.handler.postDelayed(mgr.authRetryTask, 5000L);

        ByteBuffer buf = ByteBuffer.allocate(17);
        byte header = 114;
        buf.put(header);
        byte[] plain = Command.AUTH_CHECK_PAYLOAD;
        byte[] encrypted = JniUtil.encryptAES(plain, mgr.device.getSessionKey());
        buf.put(encrypted);
        mgr.gattClient.write(buf.array());
    }

    /**
     * The manager's lock makes checking, sending and clearing the halves one step for other code
     * that locks the manager.
     */
    public static void flushPendingData(SkbLinkManager mgr) {
        synchronized (mgr) {

            if (mgr.state != ConnectionState.AUTH_COMPLETED) {
                return;
            }

            if (mgr.isAdvertising) {
                mgr.handler.removeCallbacks(mgr.authRetryTask);
                mgr.pendingFirstHalf = null;
                mgr.pendingSecondHalf = null;
                return;
            }

            if (mgr.pendingFirstHalf == null || mgr.pendingSecondHalf == null) {
                return;
            }

            mgr.handler.removeCallbacks(mgr.authRetryTask);
            mgr.handler.removeCallbacks(mgr.sendKeysTask);
            mgr.handler.postDelayed(mgr.sendKeysTask, 15000L);

            // The halves must total at most 32 bytes; two 16-byte halves fill the buffer exactly.
            ByteBuffer buf = ByteBuffer.allocate(32);
            buf.put(mgr.pendingFirstHalf);
            buf.put(mgr.pendingSecondHalf);
            String messageB64 = Base64.encodeToString(buf.array(), 0);
            SmartKeyEventHandler handler = mgr.sender;
            handler.requestServerTime(mgr.device.getToken(), messageB64);
            // Cleared after handing off, so each pair is forwarded once; sendKeysTask was armed
            // for 15 seconds just before.
            mgr.pendingFirstHalf = null;
            mgr.pendingSecondHalf = null;
        }
    }
}
