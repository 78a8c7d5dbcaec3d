/*
 * The events of the smart-key-box SDK's GATT link (BleScanner), written from the two classes that
 * take them (no file holds the interface): BleEventHandler, the car's key box link, and
 * SmartKeyEventHandler, the shared key's. Each takes the events it names; the rest do nothing.
 */
package jp.co.melneren.skbsdk;

import android.bluetooth.BluetoothDevice;

public interface BleEventListener {

    /** An advertisement of the device scanned for, with its signal strength. */
    default void onScanResult(BluetoothDevice device, int rssi) {}

    /** The link's new state (connected, or down: STAND_BY). */
    default void onStateChanged(ConnectionState state) {}

    default void onConnectionState(ConnectionState state) {}

    /** A descriptor write's answer: its UUID and GATT status. */
    default void onDescriptorWrite(String uuid, int status) {}

    /** A frame the device notified. */
    default void onDataReceived(byte[] data) {}

    default void onNotification(byte[] data) {}

    /** A frame written to the device, as the stack confirms it. */
    default void onKeyReceived(byte[] data) {}

    /** A read of the link's signal strength. */
    default void onRssiRead(int rssi) {}

    default void onStart(int value) {}

    default void onAdvertiseData(byte[] data) {}
}
