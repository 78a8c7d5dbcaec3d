/*
 * The smart-key-box SDK's command table, written from its callers (no file holds it, and the box's
 * own codes are not known here): 3-byte codes that start a 16-byte block (the counter follows,
 * SkbLinkManager.putCounter), 16-byte payloads, and the error flags of the box's 0xF0 frame, one
 * bit of the byte that BleEventHandler tests for each. The key box stand-in answers with the same
 * table.
 */
package jp.co.melneren.skbsdk;

import java.util.EnumMap;
import java.util.Map;

public final class Command {

    private Command() {
    }

    // requests of the app (3 bytes, then the counter)
    public static final byte[] STATUS_REQUEST = code("STS");
    public static final byte[] KEY_REQUEST = code("KRQ");
    public static final byte[] RETRY_REQUEST = code("RTY");
    public static final byte[] KEY_EXCHANGE_REPLY = code("KXR");
    public static final Map<LockCommand, byte[]> COMMAND_CODES = new EnumMap<>(LockCommand.class);

    static {
        COMMAND_CODES.put(LockCommand.LOCK, code("LCK"));
        COMMAND_CODES.put(LockCommand.UNLOCK, code("ULK"));
    }

    // 16-byte payloads of the app's frames 0x7C, 0x80, 0x6B and 0x72
    public static final byte[] NO_CHALLENGE_PAYLOAD = payload("NOCHALLENGE");
    public static final byte[] RECONNECT_PAYLOAD = payload("RECONNECT");
    public static final byte[] HEARTBEAT_PAYLOAD = payload("HEARTBEAT");
    public static final byte[] AUTH_CHECK_PAYLOAD = payload("AUTHCHECK");

    // answers of the box (frame 0x46, decrypted: a 3-byte code first)
    public static final byte[] AUTH_RESULT = code("AUT");
    public static final byte[] KEY_EXCHANGE = code("KEX");
    public static final byte[] REGISTRATION_INVALID = code("RGI");
    public static final byte[] CONTROL_RESULT_1 = code("C01");
    public static final byte[] CONTROL_RESULT_2 = code("C02");
    public static final byte[] CONTROL_RESULT_3 = code("C03");
    public static final byte[] CONTROL_RESULT_4 = code("C04");
    public static final byte[] CONTROL_RESULT_5 = code("C05");
    public static final byte[] CONTROL_RESULT_6 = code("C06");
    public static final byte[] CONTROL_RESULT_7 = code("C07");
    public static final byte[] CONTROL_RESULT_8 = code("C08");
    public static final byte[] CONTROL_RESULT_9 = code("C09");
    public static final byte[] CONTROL_RESULT_10 = code("C10");
    public static final byte[] CONTROL_RESULT_11 = code("C11");
    public static final byte[] CONTROL_RESULT_12 = code("C12");
    public static final byte[] CONTROL_RESULT_13 = code("C13");
    public static final byte[] CONTROL_RESULT_14 = code("C14");
    public static final byte[] CONTROL_RESULT_15 = code("C15");
    public static final byte[] CONTROL_RESULT_16 = code("C16");
    public static final byte[] CONTROL_RESULT_17 = code("C17");
    public static final byte[] CONTROL_RESULT_18 = code("C18");

    // the shared key's answers (SmartKeyEventHandler)
    public static final byte[] STATUS_RESPONSE = payload("STATUSOK");
    public static final byte[] RESPONSE_ERROR_29 = payload("ERROR29");
    public static final byte[] RESPONSE_ERROR_30 = payload("ERROR30");
    public static final byte[] RESPONSE_ERROR_32 = payload("ERROR32");
    public static final byte[] RESPONSE_ERROR_33 = payload("ERROR33");
    public static final byte[] RESPONSE_ERROR_34 = payload("ERROR34");

    // error flags of the box's 0xF0 frame: byte index, bit
    public static final byte[] ERROR_FLAG_1 = flag(0, 0);
    public static final byte[] ERROR_FLAG_2 = flag(0, 1);
    public static final byte[] ERROR_FLAG_4 = flag(0, 2);
    public static final byte[] ERROR_FLAG_5 = flag(0, 3);
    public static final byte[] ERROR_FLAG_6 = flag(0, 4);
    public static final byte[] ERROR_FLAG_7 = flag(0, 5);
    public static final byte[] ERROR_FLAG_8 = flag(1, 0);
    public static final byte[] ERROR_FLAG_9 = flag(1, 1);
    public static final byte[] ERROR_FLAG_12 = flag(2, 0);
    public static final byte[] ERROR_FLAG_22 = flag(3, 0);
    public static final byte[] ERROR_FLAG_23 = flag(3, 1);
    public static final byte[] ERROR_FLAG_13 = flag(4, 0);
    public static final byte[] ERROR_FLAG_14 = flag(4, 1);
    public static final byte[] ERROR_FLAG_15 = flag(4, 2);
    public static final byte[] ERROR_FLAG_16 = flag(5, 0);
    public static final byte[] ERROR_FLAG_17 = flag(5, 1);
    public static final byte[] ERROR_FLAG_19 = flag(5, 2);
    public static final byte[] ERROR_FLAG_20 = flag(5, 3);
    public static final byte[] ERROR_FLAG_26 = flag(6, 0);
    public static final byte[] ERROR_FLAG_21 = flag(7, 0);
    public static final byte[] ERROR_FLAG_27 = flag(8, 0);
    public static final byte[] ERROR_FLAG_28 = flag(8, 1);

    private static byte[] code(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static byte[] payload(String s) {
        return java.util.Arrays.copyOf(code(s), 16);
    }

    private static byte[] flag(int index, int bit) {
        byte[] b = new byte[16];
        b[index] = (byte) (1 << bit);
        return b;
    }
}
