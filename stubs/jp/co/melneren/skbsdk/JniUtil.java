/*
 * The smart-key-box SDK's native AES (its JNI library ships for devices only), from the JDK's
 * cipher: AES/ECB without padding on whole 16-byte blocks, with a 16-, 24- or 32-byte key (a
 * longer key gives its first 32 bytes); null when the input is not whole blocks or the key is
 * unusable.
 */
package jp.co.melneren.skbsdk;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class JniUtil {

    private JniUtil() {
    }

    public static byte[] encryptAES(byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decryptAES(byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) {
        if (data == null || key == null || data.length % 16 != 0) return null;
        byte[] k = key.length > 32 ? Arrays.copyOf(key, 32) : key;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(k, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
