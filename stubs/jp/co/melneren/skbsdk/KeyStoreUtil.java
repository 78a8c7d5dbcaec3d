/*
 * The smart-key-box SDK's helpers, written from its callers (no file holds them): its preferences
 * ("jp.co.melneren.skbsdk.prefs"), the RSA key pair in the device's AndroidKeyStore that guards the
 * key of its Realm file, byte helpers for its frames, and the shared key's state, told to the app
 * by a local broadcast as the SDK's other notices are.
 */
package jp.co.melneren.skbsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;

public final class KeyStoreUtil {

    private static final String KEY_ALIAS = "jp.co.melneren.skbsdk.realm";

    public static final long[] VIBRATION_PATTERN = {0L, 500L, 250L, 500L};

    public static boolean serviceRunning;
    public static SoundPool soundPool;
    public static int soundId;
    /** The last answer the shared key sent. */
    public static byte[] keyBytes;

    private KeyStoreUtil() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("jp.co.melneren.skbsdk.prefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs(Context context) {
        return getPreferences(context);
    }

    private static synchronized KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            generator.initialize(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build());
            generator.generateKeyPair();
        }
        return keyStore;
    }

    /** The key pair's public key, or null when the key store has none to give. */
    public static PublicKey getPublicKey() {
        try {
            return keyStore().getCertificate(KEY_ALIAS).getPublicKey();
        } catch (Exception e) {
            return null;
        }
    }

    public static PrivateKey getPrivateKey() {
        try {
            return (PrivateKey) keyStore().getKey(KEY_ALIAS, null);
        } catch (Exception e) {
            return null;
        }
    }

    /** A copy of the block as it goes to or comes from the cipher. */
    public static byte[] convert(byte[] bytes) {
        return bytes == null ? null : Arrays.copyOf(bytes, bytes.length);
    }

    public static void dump(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02X", b));
        LogBuffer.log("[10014]:<" + hex + ">");
    }

    /** A user id as the 16 bytes of a frame (ASCII, zero-padded or cut). */
    public static byte[] toBytes(String value) {
        return Arrays.copyOf((value == null ? "" : value).getBytes(StandardCharsets.US_ASCII), 16);
    }

    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static void storeKeyBytes(byte[] bytes) {
        keyBytes = bytes;
    }

    /** Whether a shared key is registered (the SDK's registration sets it). */
    public static boolean isKeyStored(Context context) {
        return getPreferences(context).getBoolean("key_sk_registered", false);
    }

    /** Nothing here tells of a lock, a busy state or a restriction: none is in force. */
    public static boolean isLocked(Context context) {
        return false;
    }

    public static boolean isBusy() {
        return false;
    }

    public static boolean isOperationBlocked(Context context) {
        return false;
    }

    public static boolean isOperationRestricted() {
        return false;
    }

    public static void setRssiActive(Context context, boolean active) {
        getPreferences(context).edit().putBoolean("key_sk_rssi_active", active).apply();
    }

    public static void updateState(Context context, ConnectionState state, int code) {
        Intent intent = new Intent("ACTION_NOTIFY_SHARED_KEY_CONNECTION_STATE");
        intent.putExtra("KEY_STATE", state == null ? null : state.code);
        intent.putExtra("KEY_CODE", code);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void notifyStatus(Context context, NotificationStatus status, int code) {
        Intent intent = new Intent("ACTION_NOTIFY_SHARED_KEY_STATUS");
        intent.putExtra("KEY_STATUS", status.name());
        intent.putExtra("KEY_CODE", code);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
