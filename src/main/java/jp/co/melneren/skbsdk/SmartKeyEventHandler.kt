/*
 * Handles smart key Bluetooth LE callbacks, persists paired-device and token records as a Realm
 * transaction, and forwards key status notices to a reservation service. `target` has a different
 * type for each use: a RealmHolder for the BLE callbacks, a TokenRecord or PairedDevice for
 * `execute`, and a ReservationHolder for the `notify*` and `request*` methods. A pending
 * connection-state change looks up the paired device by name, stores it in `target.from` and
 * starts a scan. Scan results feed an RSSI moving average. Notifications are dispatched on their
 * first byte and mostly decrypted with `target.from.key`, so they depend on that lookup having
 * succeeded first.
 */
package jp.co.melneren.skbsdk

import app.skb.ReservationHolder
import app.skb.ServerTimeSyncCoroutine
import app.skb.checkPending
import app.skb.resetStateCoroutine

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.SkbLogFormat

import io.realm.Realm

import java.nio.ByteBuffer

import app.core.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One class serves as both listener and Realm transaction, so a single instance is only meaningful
 * for the role matching its `target` type; casting a null or mismatched `target` in a callback
 * throws.
 */
class SmartKeyEventHandler: BleEventListener, Realm.Transaction {
    /**
     * Index 3 falls into the `else` branch of `execute`, the PairedDevice update, the same as
     * index 2. `target` stays null until assigned.
     */
    constructor() {
        _index = 3
    }

    /**
     * `index` selects the record type `execute` updates: 1 means TokenRecord, anything else
     * PairedDevice. `value` is the record whose fields are copied, as in the `(2, device)`
     * instance built for the 0xCB notification.
     */
    constructor(index: Int, value: Any?) : super() {
        _index = index
        target = value
    }

    var target: Any? = null
    private val _index: Int


    override fun onStart(value: Int) {
    }

    /**
     * Runs on every state change. Ordinals 0 and 1 drop all queued handler callbacks and messages,
     * and ordinal 3 sets `code` to 0x25. The session state and stored state are then always
     * updated before the pending check.
     */
    override fun onConnectionState(connectionState: ConnectionState) {
        val target = this.target as RealmHolder
        when (connectionState.ordinal) {
            0, 1 -> {
                target.handler.removeCallbacksAndMessages(null)
            }
            3 -> target.code = 0x25
            else -> Unit
        }

        KeyController.getInstance(target._context).session.state = connectionState
        KeyStoreUtil.updateState(target._context, target.currentState, target.code)

        if (!target.pending) return
        // `pending` is cleared before any check, so a lookup that fails below is not retried on
        // the next state change.
        target.pending = false
        // `from` must be non-null whenever `pending` is set; its `name` is matched against the
        // stored `token` field.
        val name = target.from!!.name
        if (KeyStoreUtil.isLocked(target._context) || KeyStoreUtil.isBusy() || TextUtils.isEmpty(name)) return
        // `&&` binds tighter than `||`, so this fails when no key is stored, or when the state is
        // neither INITIAL nor STAND_BY.
        if (!KeyStoreUtil.isKeyStored(target._context) ||
                target.currentState !== ConnectionState.INITIAL && target.currentState !== ConnectionState.STAND_BY) {
            LogBuffer.log("[10015]:<FAILURE>")
            return
        }

        val store = target.tokenStore
        // The lock on the store keeps open, query and close from interleaving with the transaction
        // in `onNotification`, which locks the same store. `finally` closes it even after an
        // exception, and an exception yields null and the FAILURE log.
        val device = synchronized(store) {
            try {
                store.openRealm()
                val query = (store.realm as Realm).where(PairedDevice::class.java)
                query.equalTo("token", name)
                val record = query.findFirst()
                if (record == null) {
                    null
                } else {
                    // Detached copy of the stored record
                    val realm = store.realm as Realm
                    realm.copyFromRealm(record)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                store.close2()
            }
        }
        // `from` is replaced by the fresh copy even when it is null, so a failed lookup discards
        // the previous device.
        target.from = device
        if (target.from == null) {
            LogBuffer.log("[10015]:<FAILURE>")
            return
        }

        // The RSSI window and active flag are reset so samples from an earlier scan do not count
        // toward the new average.
        target.alpha.clear()
        target.beta = false
        target.code = 0x25
        // The scan is limited to the looked-up device's address, with a timeout from preferences
        // that defaults to 60000.
        target.bleScanner.startScan(KeyStoreUtil.prefs(target._context).getInt("key_sk_scan_advertise_timeout", 60000), target.from!!.address, null)
        KeyController.getInstance(target._context).session.state = ConnectionState.SCANNING
        KeyStoreUtil.updateState(target._context, target.currentState, 0x25)
        LogBuffer.log("[10015]:<SUCCESS>")
        LogBuffer.log("[10016]:<" + target.from!!.address + ">")
    }

    override fun onDescriptorWrite(s: String, i: Int) {
        // Fires only for status 0 on the standard Client Characteristic Configuration descriptor
        // UUID, compared ignoring case. `timeoutTask` is cancelled by a later 0xB1, 0xB2 or 0xB3
        // notification.
        if (i == 0 && s.equals("00002902-0000-1000-8000-00805f9b34fb", true)) {
            // Descriptor write success.
            val target = this.target as RealmHolder
            target.bleScanner.write(byteArrayOf('A'.code.toByte(), 'S'.code.toByte()))
            target.handler.postDelayed(target.timeoutTask, 5000)
        }
    }

    override fun onScanResult(bluetoothDevice: BluetoothDevice, i: Int) {
        var current = true
        val target = this.target as RealmHolder
        // `advertiseTask` is pushed back on each result, so it runs only when no result arrives
        // within the period, which defaults to 1000 ms.
        target.handler.removeCallbacks(target.advertiseTask)
        target.handler.postDelayed(target.advertiseTask, KeyStoreUtil.prefs(target._context).getInt("key_sk_valid period_of_adv_data", 1000).toLong())

        // The RSSI list is a sliding window. The new sample is appended, and at most one oldest
        // sample is dropped per call, so lowering the size preference shrinks the window by one
        // per result.
        target.alpha.add(i)
        val alpha = KeyStoreUtil.prefs(target._context).getInt("key_sk_rssi_average_data_num_adv", 5)
        if (alpha < target.alpha.size) {
            target.alpha.removeAt(0)
        }
        // The average is taken only when the window is exactly full. Example with size 5:
        // [-80,-85,-90,-95,-100] sums to -450 and averages -90, and threshold -92 <= -90 makes it
        // active. Integer division truncates toward zero, so a sum of -453 also gives -90.
        if (KeyStoreUtil.prefs(target._context).getInt("key_sk_rssi_average_data_num_adv", 5) == target.alpha.size) {
            var t = 0
            for (s in target.alpha)
                t += s
            val threshold = KeyStoreUtil.prefs(target._context).getInt("key_sk_rssi_threshold_adv", -92)
            val average = t / target.alpha.size

            if (KeyStoreUtil.prefs(target._context).getBoolean("key_notify_rssi_enabled", true)) {
                val intent = Intent("ACTION_NOTIFY_RSSI")
                intent.putExtra("KEY_RSSI", i)
                intent.putExtra("KEY_AVERAGE_RSSI", average)
                LogBuffer.log("[10013]:<ACTION_NOTIFY_RSSI>:<" + i + ">:<" + average + ">")
                LocalBroadcastManager.getInstance(target._context).sendBroadcast(intent)
            }

            if (threshold <= average) {
                LogBuffer.log("[10002]:<" + threshold + ">:<" + average + ">")
            } else {
                current = false
            }
        } else {
            current = false
        }

        // The preference write happens only when the active flag flips, not on every result.
        if (current != target.beta) {
            target.beta = current
            KeyStoreUtil.setRssiActive(target._context, target.beta)
        }
    }

    override fun onAdvertiseData(bytes: ByteArray?) {
    }

    /**
     * Run by `executeTransaction`. Only an existing record is updated; when the lookup finds none,
     * nothing is inserted. Branch 1 finds the TokenRecord whose `token` equals the target's
     * `userId` and copies seven fields. The other branch matches a PairedDevice by `name` against
     * `token` and copies address, iv, key and rssi.
     */
    override fun execute(realm: Realm) {
        when(_index) {
            1 -> {
                val record = realm.where(TokenRecord::class.java).equalTo("token", (target as TokenRecord).userId).findFirst()
                if (record != null) {
                    record.token = (target as TokenRecord).token
                    record.serial = (target as TokenRecord).serial
                    record.vehicleId = (target as TokenRecord).vehicleId
                    record.sharedKey = (target as TokenRecord).sharedKey
                    record.authKey = (target as TokenRecord).authKey
                    record.sessionKey = (target as TokenRecord).sessionKey
                    record.expiry = (target as TokenRecord).expiry
                }
            }
            else -> {
                val record = realm.where(PairedDevice::class.java).equalTo("token", (target as PairedDevice).name).findFirst()
                if (record != null) {
                    record.address = (target as PairedDevice).address
                    record.iv = (target as PairedDevice).iv
                    record.key = (target as PairedDevice).key
                    record.rssi = (target as PairedDevice).rssi
                }
            }
        }
    }

    /**
     * The first byte is the message type. For most types the remaining bytes are the ciphertext,
     * decrypted with the paired device's key. `notificationStatus` is always UNKNOWN here.
     */
    override fun onNotification(incomingData: ByteArray?) {
        if (incomingData == null || incomingData.isEmpty()) return

        val SK_DepartedNotificationKey = incomingData[0]
        val notificationStatus = NotificationStatus.UNKNOWN

        val target = this.target as RealmHolder

        // 0xB3 and 0xB1 only cancel the pending timeout.
        if (SK_DepartedNotificationKey == 0xB3.toByte()) {
            target.handler.removeCallbacks(target.timeoutTask)
        } else if (SK_DepartedNotificationKey == 0xB2.toByte()) {
            target.handler.removeCallbacks(target.timeoutTask)

            // Without a looked-up device and key, the message is dropped after the timeout has
            // already been cancelled.
            if (target.from == null || target.from!!.key == null) return
            val bb = ByteBuffer.allocate(incomingData.size - 1)
            bb.put(incomingData, 1, incomingData.size - 1)
            val AES_DEC = JniUtil.decryptAES(bb.array(), target.from!!.key!!) ?: return
            // At least 12 decrypted bytes are needed for the block built below.
            if (AES_DEC.size < 0xC) return
            val INIT_VEC = ByteArray(8)
            ByteBuffer.wrap(INIT_VEC).putLong(0L)
            // A 16-byte block is built from four zero bytes (the tail of a zero long) followed by
            // the first 12 decrypted bytes.
            val INIT_VEC_tail = INIT_VEC.copyOfRange(4, 8)
            val INIT_VEC_buff = ByteBuffer.allocate(16)
            INIT_VEC_buff.put(INIT_VEC_tail)
            INIT_VEC_buff.put(AES_DEC, 0, 0xC)

            val sub = INIT_VEC_buff.array()
            // The buffer holds one type byte plus 16, so the encrypted block must be 16 bytes for
            // the put to fit. `doorTask` is armed after the write and cancelled by the 0xC6, 0xBE
            // or 0xCB replies.
            val SK_EngStartKey_buff = ByteBuffer.allocate(17).put(0xB5.toByte())
            SK_EngStartKey_buff.put(JniUtil.encryptAES(sub, target.from!!.key!!))
            val SK_EngStartKey = SK_EngStartKey_buff.array()
            target.bleScanner.write(SK_EngStartKey)
            target.handler.postDelayed(target.doorTask, 5000)
        } else if (SK_DepartedNotificationKey ==  0xC6.toByte()) {
            target.handler.removeCallbacks(target.doorTask)

            if (target.from == null || target.from!!.key == null) return
            val bb = ByteBuffer.allocate(incomingData.size - 1)
            bb.put(incomingData, 1, incomingData.size - 1)
            val AES_DEC = JniUtil.decryptAES(bb.array(), target.from!!.key!!) ?: return
            // The decrypted payload is stored before any other check.
            KeyStoreUtil.storeKeyBytes(AES_DEC)
            if (AES_DEC.contentEquals(Command.STATUS_RESPONSE))
                return
        } else if (SK_DepartedNotificationKey == 0xB1.toByte()) {
            target.handler.removeCallbacks(target.timeoutTask)
        } else if (SK_DepartedNotificationKey == 0xBE.toByte()) {
            target.handler.removeCallbacks(target.doorTask)
            if (target.from == null || target.from!!.key == null) return
            val bb = ByteBuffer.allocate(incomingData.size - 1)
            bb.put(incomingData, 1, incomingData.size - 1)
            val AES_DEC = JniUtil.decryptAES(bb.array(), target.from!!.key!!) ?: return
            KeyStoreUtil.storeKeyBytes(AES_DEC)
            // Both bytes are read below, so two decrypted bytes are required.
            if (AES_DEC.size < 2) return
            when (AES_DEC[0].toInt()) {
                // 0x53 re-arms the door timeout. Any other value reports UNKNOWN with the current
                // `code` and resets state.
                0x53 -> target.handler.postDelayed(target.doorTask, 5000)
                else -> {
                    LogBuffer.log("[10017]")
                    KeyStoreUtil.notifyStatus(target._context, notificationStatus, target.code)
                    target.resetState()
                }
            }

            // Checked independently of the first byte, so the battery-low broadcast still goes out
            // after a reset.
            when (AES_DEC[1].toInt()) {
                0x46 -> {
                    val localIntent = Intent("ACTION_NOTIFY_SHARED_KEY_BATTERY_LOW")
                    LogBuffer.log("[10013]:<ACTION_NOTIFY_SHARED_KEY_BATTERY_LOW>")
                    LocalBroadcastManager.getInstance(target._context).sendBroadcast(localIntent)
                }
                else -> Unit
            }
        } else if (SK_DepartedNotificationKey == 0xCB.toByte()) {
            target.handler.removeCallbacks(target.doorTask)

            if (target.from == null || target.from!!.key == null) return
            val bb = ByteBuffer.allocate(incomingData.size - 1)
            bb.put(incomingData, 1, incomingData.size - 1)
            val AES_DEC = JniUtil.decryptAES(bb.array(), target.from!!.key!!) ?: return
            if (AES_DEC.isEmpty()) return
            when (AES_DEC[0].toInt()) {
                0x53 -> {
                    // On 0x53 the rssi field is set to 2 and persisted through a second instance
                    // with index 2. The commit is under the store lock, and any exception is only
                    // printed. DISABLED is reported with 0x25 whether or not the write succeeded.
                    target.from!!.rssi = 2
                    val device = target.from
                    val store = target.tokenStore
                    synchronized(store) {
                        try {
                            store.openRealm()
                            (store.realm as Realm).executeTransaction(SmartKeyEventHandler(2, device))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            store.close2()
                        }
                    }
                    KeyStoreUtil.notifyStatus(target._context, NotificationStatus.DISABLED, 0x25)
                }
                else -> {
                    LogBuffer.log("[10017]")
                    KeyStoreUtil.notifyStatus(target._context, notificationStatus, target.code)
                    target.resetState()
                }
            }
        } else if (SK_DepartedNotificationKey == 0xF1.toByte()) {
            // A 0xF1 message needs 17 bytes. The 16 bytes after the type are compared unencrypted,
            // and anything unmatched maps to 0x24, so the initial 0x25 is always overwritten.
            if (incomingData.size < 0x11) return
            val status = ByteBuffer.allocate(0x10).put(incomingData, 1, 0x10).array()
            target.code = 0x25
            when {
                status.contentEquals(Command.RESPONSE_ERROR_29) -> target.code = 0x1D
                status.contentEquals(Command.RESPONSE_ERROR_30) -> target.code = 0x1E
                status.contentEquals(Command.RESPONSE_ERROR_32) -> target.code = 0x20
                status.contentEquals(Command.RESPONSE_ERROR_33) -> target.code = 0x21
                status.contentEquals(Command.RESPONSE_ERROR_34) -> target.code = 0x22
                else -> target.code = 0x24
            }

            LogBuffer.log("[10017]")
            KeyStoreUtil.notifyStatus(target._context, notificationStatus, target.code)
            target.resetState()
        }
    }

    /**
     * The error number is appended to the log only when `i` is non-zero. A null `target` stops
     * handling after that first log.
     */
    fun notifyConnectionState(connectionState: ConnectionState, i: Int) {
        LogBuffer.log(StringBuilder("[10013]:<ACTION_NOTIFY_CONNECTION_STATE_CHANGE>:<")
            .append(connectionState.code)
            .append(if (i != 0) ">:<" + i + ">" else "").toString())

        val holder = target as ReservationHolder? ?: return
        connectionState.toString()
        Logger.log()
        val sharedKey = holder.service
        sharedKey.logOperation(SkbLogFormat.ActionConnectionStateChange, connectionState.code)
        connectionState.toString()
        Logger.log()

        // Errors 0..10 and a standby state before the application is ready skip the rest of the handling
        run stateHandling@{
            // 0..10 logs with traffic, posts an error and skips the standby and 37 handling. The
            // listed no-traffic codes only log. The with-traffic codes log and post an error but
            // continue; for example, 12 still reaches the standby check.
            if (i != 0) {
                val parseErrorCode = i
                val errorEvent = sharedKey.errorEvent
                when (parseErrorCode) {
                    in 0..10 -> {
                        sharedKey.logOperation(SkbLogFormat.ActionConnectionStateChangeKeyErrorCodeWithTraffic, i)
                        errorEvent.postValue(ErrorType.SkbConnectionStateError)
                        return@stateHandling
                    }
                    11, 13, 14, 16, 17, 18, 20, 22, 23 -> sharedKey.logOperation(SkbLogFormat.ActionConnectionStateChangeKeyErrorCodeNoTraffic, i)
                    12, 15, 19, 21, 24, 25, 35, in 38..43 -> {
                        sharedKey.logOperation(SkbLogFormat.ActionConnectionStateChangeKeyErrorCodeWithTraffic, i)
                        errorEvent.postValue(ErrorType.SkbConnectionStateError)
                    }
                    else -> {
                        i
                        Logger.log()
                    }
                }
            }

            // In STAND_BY, a disabled application ends the block; otherwise a reconnect is
            // launched and the code-37 check still runs.
            if (connectionState == ConnectionState.STAND_BY) {
                sharedKey.context.applicationContext.apply {
                    if (!(this as DQuanoRexApplication).isEnabled) {
                        Logger.log()
                        return@stateHandling
                    } else {
                        Logger.log()
                        sharedKey.launch { sharedKey.reconnect() }
                    }
                }
            }

            // Code 37 logs ERROR_NONE. Only ordinal 4 acts: it cancels the session job and
            // launches the reset coroutine.
            if (37 == i) {
                sharedKey.logOperation(SkbLogFormat.ActionConnectionStateChangeKeyErrorCodeNoTraffic, "ERROR_NONE")
                connectionState.toString()
                Logger.log()
                when (connectionState.ordinal) {
                    0 -> Logger.log()
                    1 -> Logger.log()
                    2 -> Logger.log()
                    3 -> Logger.log()
                    4 -> {
                        Logger.log()
                        sharedKey.sessionJob?.cancel(null)
                        sharedKey.launch { resetStateCoroutine(sharedKey) }
                    }
                    else -> Logger.log()
                }
            }
        }
        // This lies outside the labelled block, so it runs after every `return@stateHandling` and
        // clears both flags when the service cannot operate.
        if (sharedKey.canOperate().not()) {
            sharedKey.statusFlag.postValue(false)
            sharedKey.useConditionInvalid.postValue(false)
        }
    }

    /**
     * `true` logs the allowed state and launches the pending check. `false` only logs.
     */
    fun notifyEnableEngineStartPermissionState(b: Boolean) {
        LogBuffer.log("[10013]:<ACTION_NOTIFY_ENABLE_ENGINE_START_PERMISSION_STATE>:<" + b + ">")
        val holder = target as ReservationHolder? ?: return
        Logger.log()
        val sharedKey = holder.service
        when (b) {
            true -> {
                sharedKey.logOperation(SkbLogFormat.ActionNotifyEnableEngineStartPermissionStateAllowed)
                sharedKey.launch { checkPending(sharedKey) }
            }
            else -> sharedKey.logOperation(SkbLogFormat.ActionNotifyEnableEngineStartPermissionStateNotAllowed)
        }
    }

    /**
     * Only logs, choosing the held or none entry.
     */
    fun notifyEngineStartPermissionState(b: Boolean) {
        LogBuffer.log("[10013]:<ACTION_NOTIFY_ENGINE_START_PERMISSION_STATE>:<" + b + ">")
        val holder = target as ReservationHolder? ?: return

        Logger.log()
        val sharedKey = holder.service
        when (b) {
            true -> sharedKey.logOperation(SkbLogFormat.ActionNotifyEngineStartPermissionStateHeld)
            else -> sharedKey.logOperation(SkbLogFormat.ActionNotifyEngineStartPermissionStateNone)
        }
    }

    /**
     * The two strings are passed unchanged to the server-time coroutine, which is cast to the
     * block type `launch` expects.
     */
    fun requestServerTime(s: String, s2: String) {
        LogBuffer.log("[10013]:<ACTION_REQUEST_SERVER_TIME>:<" + s + ">:<" + s2 + ">")
        val holder = target as ReservationHolder? ?: return
        Logger.log()
        val sharedKey = holder.service
        @Suppress("UNCHECKED_CAST")
        sharedKey.launch(block = ServerTimeSyncCoroutine(sharedKey, s, s2, null) as suspend CoroutineScope.() -> Unit)
    }

    fun notifyRssi(i: Int, i2: Int) {
        LogBuffer.log("[10013]:<ACTION_NOTIFY_RSSI>:<" + i + ">:<" + i2 + ">")
        val holder = target as ReservationHolder? ?: return
        Logger.log()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val sharedKey = holder.service
        // Throttles service logging to once per 60000 ms of `elapsedRealtime`. With the last
        // update at 10000, a call at 69999 is skipped and one at 70000 logs. The local LogBuffer
        // entry is written every time.
        if (elapsedRealtime - sharedKey.lastUpdateMillis >= 60000L) {
            sharedKey.lastUpdateMillis = SystemClock.elapsedRealtime()
            sharedKey.logOperation(SkbLogFormat.ActionNotifyRSSIKeyRSSI, i)
            sharedKey.logOperation(SkbLogFormat.ActionNotifyRSSIKeyAverageRSSI, i2)
        }
    }

    /**
     * The command number is logged locally twice, then once to the service when a holder is
     * present.
     */
    fun notifySmartKeyControl(i: Int) {
        LogBuffer.log("[10012]:<" + i + ">")
        val describeCommand = i
        LogBuffer.log("[10013]:<ACTION_NOTIFY_SMART_KEY_CONTROL>:<" + describeCommand + ">")
        val holder = target as ReservationHolder? ?: return
        Logger.log()
        holder.service.logOperation(SkbLogFormat.ActionNotifySmartKeyControl, describeCommand)
    }
}
