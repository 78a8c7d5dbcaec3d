/*
 * Reads the device's Bluetooth, music volume and notification settings and holds the results as
 * one immutable value. getStatus builds that value, with a fresh system-service read on each call.
 * isValid passes only when all three checks pass, and getLogString renders each check as OK or NG.
 */
package com.ixvano.android.dcarshare.model.data

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.media.AudioManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ixvano.android.dcarshare.common.BluetoothState
import com.ixvano.android.dcarshare.common.PermissionType
import app.util.PermissionUtils

data class SkbUseCondition(
    val volume: Boolean, // 音量サマリ
    val bluetooth: BluetoothState, // Bluetooth状態
    val notification: Boolean // 通知サマリ
) {

    fun getLogString(): String {
        val volumeString = if (volume) LOG_STR_RESULT_OK else LOG_STR_RESULT_NG
        // Only ON logs OK; DENIED and OFF both log NG.
        val btString = if (bluetooth == BluetoothState.ON) LOG_STR_RESULT_OK else LOG_STR_RESULT_NG
        val notificationString = if (notification) LOG_STR_RESULT_OK else LOG_STR_RESULT_NG
        return "音量=$volumeString,BLE=$btString,通知=$notificationString"
    }

    /**
     * 利用条件をすべて満たすか
     */
    fun isValid(): Boolean {
        return bluetooth == BluetoothState.ON && volume && notification
    }

    companion object {

        const val LOG_STR_RESULT_NG = "NG"
        const val LOG_STR_RESULT_OK = "OK"

        private fun checkBluetooth(context: Context): BluetoothState {
            // Bluetooth Permission
            if (!PermissionUtils.hasPermissions(context, PermissionType.Bluetooth.rawValue))
                // The permission check runs first, so a missing permission reports DENIED even if
                // the adapter is also off.
                return BluetoothState.DENIED

            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            // A missing BluetoothManager or adapter gives a null adapter, which the check below
            // reports as OFF.
            val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter
            // Bluetoothアダプタなし、または無効
            return if (bluetoothAdapter?.isEnabled != true) {
                BluetoothState.OFF
            } else BluetoothState.ON
        }

        private fun checkNotification(context: Context): Boolean {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        private fun checkVolume(context: Context): Boolean {
            val audioManager: AudioManager? = ContextCompat.getSystemService(context, AudioManager::class.java)
            // 音量の最大値取得
            val v1 = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 100
            // 音量の現在値取得
            val v2 = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            // 最大値の半分以上の音量
            val diff = (v2 * 2).toDouble() - v1
            // Passes when the current volume is at least half the maximum: max 15 with current 7
            // gives 14 - 15 = -1 and fails, while current 8 passes. Without an AudioManager the
            // defaults give 0 - 100 and fail.
            return diff >= 0
        }

        /**
         * Bluetooth、音量/マナーモードを取得
         */
        fun getStatus(context: Context): SkbUseCondition {
            // Bluetooth状態を取得
            val bluetooth = checkBluetooth(context = context)
            // 音量/マナーモード
            val volume = checkVolume(context = context)
            // 通知
            val notification = checkNotification(context = context)

            return SkbUseCondition(volume, bluetooth, notification)
        }
    }
}
