/*
 * The smart-key-box SDK's Bluetooth LE link, written from its callers (no file holds it): a scan
 * for one device, by its address (the shared key's) or its name (the car's key box, as the
 * server's key names it), the GATT connection, writes to the box's write characteristic and the box's
 * notifications, each passed to the listener it was made with. The UUIDs of the box's service are
 * not known here: the stand-in box uses the same ones.
 */
package jp.co.melneren.skbsdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.UUID;

@SuppressLint("MissingPermission")
public final class BleScanner {

    public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID WRITE_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID NOTIFY_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    public final BleEventListener listener;
    public BluetoothGatt gatt;
    public boolean disconnectRequested;
    private ScanCallback scanCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BleScanner(Context context, BleEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        return manager == null ? null : manager.getAdapter();
    }

    /** Scans for the address or name for at most timeoutMillis; its end reports STAND_BY. */
    public synchronized void startScan(int timeoutMillis, String address, byte[] unused) {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            listener.onStateChanged(ConnectionState.STAND_BY);
            listener.onConnectionState(ConnectionState.STAND_BY);
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                listener.onScanResult(result.getDevice(), result.getRssi());
            }
        };
        ScanFilter.Builder filter = new ScanFilter.Builder();
        if (BluetoothAdapter.checkBluetoothAddress(address)) filter.setDeviceAddress(address);
        else filter.setDeviceName(address);
        scanner.startScan(Collections.singletonList(filter.build()), new ScanSettings.Builder().build(), scanCallback);
        handler.postDelayed(() -> {
            if (scanCallback != null) {
                stopScan();
                listener.onStateChanged(ConnectionState.STAND_BY);
                listener.onConnectionState(ConnectionState.STAND_BY);
            }
        }, timeoutMillis);
    }

    public synchronized void stopScan() {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null && scanCallback != null) scanner.stopScan(scanCallback);
        scanCallback = null;
    }

    public synchronized void connect(BluetoothDevice device) {
        disconnectRequested = false;
        gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    synchronized (BleScanner.this) {
                        if (disconnectRequested) {
                            g.disconnect();
                            return;
                        }
                    }
                    listener.onStateChanged(ConnectionState.CONNECTED);
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    close();
                    listener.onStateChanged(ConnectionState.STAND_BY);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                BluetoothGattService service = g.getService(SERVICE_UUID);
                BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
                if (notify == null) {
                    g.disconnect();
                    return;
                }
                g.setCharacteristicNotification(notify, true);
                BluetoothGattDescriptor ccc = notify.getDescriptor(CCC_UUID);
                if (ccc != null) g.writeDescriptor(ccc, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                listener.onDescriptorWrite(descriptor.getUuid().toString(), status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
                listener.onDataReceived(value);
                listener.onNotification(value);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                if (status != BluetoothGatt.GATT_SUCCESS) listener.onKeyReceived(characteristic.getValue());
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
                listener.onRssiRead(rssi);
            }
        });
    }

    /** Writes one frame to the box; false without a link. */
    public synchronized boolean write(byte[] frame) {
        BluetoothGatt g = gatt;
        BluetoothGattService service = g == null ? null : g.getService(SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(WRITE_UUID);
        if (characteristic == null) return false;
        return g.writeCharacteristic(characteristic, frame, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == 0;
    }

    public synchronized void close() {
        if (gatt != null) gatt.close();
        gatt = null;
    }
}
