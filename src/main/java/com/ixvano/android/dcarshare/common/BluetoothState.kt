package com.ixvano.android.dcarshare.common

/**
 * BluetoothのON/OFF状態
 *
 */
enum class BluetoothState {
    /** Bluetooth : 許可されていない */
    DENIED,

    /** Bluetooth : OFF */
    OFF,

    /** Bluetooth : ON */
    ON,
}
