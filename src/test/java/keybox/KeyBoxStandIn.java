/*
 * Stand-in, not the real thing: the smart key box of a car, a Bluetooth LE device, under
 * Robolectric's Bluetooth shadows (the adapter, the LE scanner and the GATT link of the device). It
 * advertises its name (SKB-<car number>, as the server's key names it), takes the phone's GATT
 * connection with the service of the SDK's link (BleScanner's UUIDs), and answers the frames the
 * SDK writes as a box does, on its own thread:
 *  - "AS" opens: the box asks for the key (0x61);
 *  - the key's five blocks (0x62..0x65, 0x60) and the user id (0x67): the box decrypts the one-time
 *    key with the key it was made with (the server's AppServerStub.boxKey), checks that it was given
 *    to that user, makes a session key and gives it encrypted with the user's key (0x66); a key of
 *    another user or box is refused with an error frame (0xF0);
 *  - an encrypted request (0x44) with the session key: the first one is answered with the
 *    authentication result (0x46 "AUT"); a lock or unlock command (Command.COMMAND_CODES) locks or
 *    opens the doors and is answered with its control result (0x46 "C01" opened, "C02" locked)
 *    and then with the entry of its log (0x73: the 16-byte record [lastLog], encrypted with its own
 *    key), which the phone is to hand on to the server;
 *  - the authentication check (0x72) is answered with the two halves of the box's time request
 *    (0x75, 0x74): its id and its clock, encrypted with its own key;
 *  - the challenge (0x7B), the server's time the phone got for the box's request, sets its clock;
 *  - the challenge's absence (0x7C), the heartbeat (0x6B) and the reconnection (0x80) are taken
 *    without an answer.
 */
package keybox;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import jp.co.melneren.skbsdk.BleScanner;
import jp.co.melneren.skbsdk.Command;
import jp.co.melneren.skbsdk.LockCommand;
import server.AppServerStub;

/**
 * Each instance serves one box, and a new phone link through accept resets only the authentication
 * and the session key; doors, serverTime, lastLog and the collected key blocks carry over, so a
 * test can still read the box's state after a link ends.
 */
public final class KeyBoxStandIn {

    public final String name;
    private final byte[] boxKey;
    private final BluetoothDevice device;
    /**
     * One daemon thread handles the connection and every frame one at a time, in the order they
     * were queued, and being a daemon it never holds the JVM open after a test; accept still
     * resets authenticated and sessionKey on the caller's thread.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "key-box");
        t.setDaemon(true);
        return t;
    });
    /**
     * Five 16-byte blocks filled in place by the block frames; accept does not clear it, so a
     * block the phone leaves out keeps whatever an earlier write put there.
     */
    private final byte[] oneTimeKey = new byte[80];

    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic notify;
    /**
     * Null until a key passes the 0x67 check on this link; while it is null, encrypted requests
     * are dropped without an answer.
     */
    private byte[] sessionKey;

    /** Whether a phone authenticated; the last door command the box carried out. */
    public volatile boolean authenticated;
    /**
     * Null until the first lock or unlock command; these volatile fields are written on the box's
     * thread and read by tests on their own.
     */
    public volatile LockCommand doors;
    /** The server's time the box was last given (yyyyMMddHHmmssSS), or null. */
    public volatile String serverTime;
    /** The box's last log entry as it sent it, or null. */
    public volatile byte[] lastLog;

    private KeyBoxStandIn(Context context, String carNumber) throws Exception {
        name = "SKB-" + carNumber;
        boxKey = AppServerStub.boxKey(carNumber);
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The last two characters of the car number become the last octet of the address, so they
        // must be hex digits or getRemoteDevice rejects the address, and two cars whose numbers
        // end alike share one device.
        device = adapter.getRemoteDevice("C0:FF:EE:00:00:" + carNumber.substring(carNumber.length() - 2));
        shadowOf(device).setName(name);
        // From here on, a phone's GATT connection to this device hands its BluetoothGatt to
        // accept.
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        // its advertisements, as a scan for its name sees them (five: the SDK averages five)
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        // One advertising structure: a length byte counting the type byte and the name, the type
        // byte, then the name; for SKB-0012 that is 8 name bytes and 10 bytes in all, with 9 as
        // the length byte.
        byte[] advertisement = new byte[nameBytes.length + 2];
        advertisement[0] = (byte) (nameBytes.length + 1);
        advertisement[1] = 0x09;
        System.arraycopy(nameBytes, 0, advertisement, 2, nameBytes.length);
        // Same device and RSSI -60 each time with timestamps 0 to 4, so an average over the five
        // gives -60.
        for (int i = 0; i < 5; i++) {
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                    new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -60, i));
        }
    }

    /** Puts the key box of the car in reach of the phone's Bluetooth. */
    public static KeyBoxStandIn install(Context context, String carNumber) throws Exception {
        return new KeyBoxStandIn(context, carNumber);
    }

    /** A phone's GATT connection: the box offers its service and takes the link. */
    private void accept(BluetoothGatt newGatt) {
        // A later connection replaces the earlier link's gatt, callback and characteristics, so
        // send reaches only the newest phone.
        gatt = newGatt;
        // each link authenticates anew
        authenticated = false;
        sessionKey = null;
        // Read before setGattCallback below replaces it; read afterwards it would be the wrapper
        // itself, and every forwarded callback would call itself.
        phone = shadowOf(gatt).getGattCallback();
        BluetoothGattService service = new BluetoothGattService(BleScanner.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleScanner.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(BleScanner.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BleScanner.CCC_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // The wrapper forwards the phone's callbacks unchanged and only taps characteristic
        // writes; callbacks it does not override keep BluetoothGattCallback's empty default, so
        // the phone never sees those.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                phone.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                phone.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
                phone.onReadRemoteRssi(g, rssi, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                // Copied because take runs later on the box's thread, by which time the phone may
                // have set its next frame on the same characteristic.
                byte[] frame = characteristic.getValue().clone();
                // Queued before the phone hears that the write finished, so a frame is always
                // queued ahead of any frame the phone writes in response.
                thread.execute(() -> take(frame));
                phone.onCharacteristicWrite(g, characteristic, status);
            }
        });
        // Connecting on the box's thread keeps the connection callbacks off the caller's thread
        // and behind any frame still queued.
        thread.execute(gatt::connect);
    }

    /** One frame the phone wrote. */
    private void take(byte[] frame) {
        // Read unsigned, since a byte of 0x80 or more is negative as a Java byte.
        int op = frame[0] & 0xFF;
        // Only the exact two-byte frame opens; a longer frame starting with AS matches no opcode
        // below and is ignored.
        if (frame.length == 2 && frame[0] == 'A' && frame[1] == 'S') {
            send(new byte[] {0x61});
        } else if (op == 0x62 || op == 0x63 || op == 0x64 || op == 0x65 || op == 0x60) {
            // 0x62 to 0x65 give blocks 0 to 3 and 0x60 gives block 4, bytes 64 to 79; a frame with
            // fewer than 16 bytes after the opcode makes arraycopy throw on the box's thread, and
            // the frame is dropped.
            int block = op == 0x60 ? 4 : op - 0x62;
            System.arraycopy(frame, 1, oneTimeKey, block * 16, 16);
        } else if (op == 0x67) {
            // All 80 bytes are decrypted at once, and in ECB each block decrypts on its own, so
            // only the slots matter, not the order the blocks came in; bytes 0 to 15 must equal
            // the 16 bytes after 0x67, bytes 16 to 31 are the key the session key goes out under,
            // and the rest is not read.
            byte[] key = aes(Cipher.DECRYPT_MODE, boxKey, oneTimeKey);
            if (!Arrays.equals(Arrays.copyOfRange(key, 0, 16), Arrays.copyOfRange(frame, 1, 17))) {
                // A refused key leaves sessionKey as it was, which is null on a fresh link.
                send(frame(0xF0, Command.ERROR_FLAG_13));
                return;
            }
            sessionKey = new byte[16];
            // Every accepted 0x67 makes a new random key, so a repeated 0x67 replaces the session
            // key; it does not reset authenticated.
            new SecureRandom().nextBytes(sessionKey);
            send(frame(0x66, aes(Cipher.ENCRYPT_MODE, Arrays.copyOfRange(key, 16, 32), sessionKey)));
        } else if (op == 0x44 && sessionKey != null) {
            // The body after the opcode must be whole 16-byte blocks, or the NoPadding decryption
            // throws and nothing is answered.
            byte[] request = aes(Cipher.DECRYPT_MODE, sessionKey, Arrays.copyOfRange(frame, 1, frame.length));
            byte[] code = Arrays.copyOfRange(request, 0, 3);
            // The first request of a link is answered as authentication whatever its code, so a
            // lock or unlock sent first is not carried out; commands count from the second request
            // on.
            if (!authenticated) {
                authenticated = true;
                answer(Command.AUTH_RESULT);
            } else if (Arrays.equals(code, Command.COMMAND_CODES.get(LockCommand.UNLOCK))) {
                doors = LockCommand.UNLOCK;
                answer(Command.CONTROL_RESULT_1);
                // The control result goes out before the log entry, so the phone gets 0x46 and
                // then 0x73.
                log(Command.CONTROL_RESULT_1);
            } else if (Arrays.equals(code, Command.COMMAND_CODES.get(LockCommand.LOCK))) {
                doors = LockCommand.LOCK;
                answer(Command.CONTROL_RESULT_2);
                log(Command.CONTROL_RESULT_2);
            }
        } else if (op == 0x72 && authenticated) {
            // The name goes in bytes 0 to 15, cut to 16 and zero-padded, and the 14-character
            // clock in bytes 16 to 29, leaving bytes 30 and 31 zero; SKB-0012 fills bytes 0 to 7
            // and leaves 8 to 15 zero.
            byte[] time = new byte[32];
            byte[] id = name.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(id, 0, time, 0, Math.min(16, id.length));
            // The JVM's local clock, not serverTime.
            byte[] clock = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()).getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(clock, 0, time, 16, clock.length);
            byte[] request = aes(Cipher.ENCRYPT_MODE, boxKey, time);
            // ECB encrypts each 16-byte half on its own, so the id half goes as 0x75 and the clock
            // half as 0x74, in that order.
            send(frame(0x75, Arrays.copyOfRange(request, 0, 16)));
            send(frame(0x74, Arrays.copyOfRange(request, 16, 32)));
        } else if (op == 0x7B && authenticated) {
            // The 16 characters after 0x7B are taken as sent, not decrypted; a frame shorter than
            // 17 bytes throws and leaves serverTime unchanged.
            serverTime = new String(frame, 1, 16, StandardCharsets.US_ASCII);
        }
    }

    /** An answer to a request (0x46): its 3-byte code in a block encrypted with the session key. */
    private void answer(byte[] code) {
        // Arrays.copyOf zero-pads the 3-byte code to one AES block.
        send(frame(0x46, aes(Cipher.ENCRYPT_MODE, sessionKey, Arrays.copyOf(code, 16))));
    }

    /** A log entry of the box (0x73): the result's code and the box's clock, encrypted with its key. */
    private void log(byte[] code) {
        // The 3-byte code sits in bytes 0 to 2 with byte 3 zero, and the 12-character clock fills
        // bytes 4 to 15, so the entry is exactly one block.
        byte[] entry = Arrays.copyOf(code, 16);
        byte[] clock = DateTimeFormatter.ofPattern("yyMMddHHmmss").format(LocalDateTime.now()).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(clock, 0, entry, 4, clock.length);
        // Kept encrypted, the same bytes the frame carries, so a test can compare it with what the
        // server receives.
        lastLog = aes(Cipher.ENCRYPT_MODE, boxKey, entry);
        send(frame(0x73, lastLog));
    }

    private static byte[] frame(int op, byte[] body) {
        byte[] frame = new byte[body.length + 1];
        frame[0] = (byte) op;
        System.arraycopy(body, 0, frame, 1, body.length);
        return frame;
    }

    /** A notification of the box to the phone. */
    private void send(byte[] frame) {
        // Calls the phone's callback straight, on the box's thread, not through the wrapper;
        // notify's value is never set, so the frame reaches the phone only as the value argument.
        phone.onCharacteristicChanged(gatt, notify, frame);
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) {
        try {
            // ECB without padding: data must be whole 16-byte blocks and the key 16, 24 or 32
            // bytes long; any failure becomes an IllegalStateException, which on the box's thread
            // ends that frame's handling without an answer.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
