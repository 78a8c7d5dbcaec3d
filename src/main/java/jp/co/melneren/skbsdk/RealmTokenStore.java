/*
 * Encrypted Realm storage for token records and upload logs. The context constructor derives a
 * 64-byte database key once per process and caches it in the static realmKey. The key is kept in
 * preferences wrapped with an RSA key from KeyStoreUtil; if unwrapping fails, a second copy
 * protected by JniUtil AES with a stored random value is read or created. Each public data method
 * is synchronized, opens a Realm from the built configuration, works in it and closes it in
 * finally, so no Realm stays open between calls. The second constructor turns the object into a
 * transaction that appends one UploadLog row.
 */
package jp.co.melneren.skbsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import io.realm.RealmQuery;
import io.realm.annotations.RealmModule;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RealmTokenStore implements io.realm.Realm.Transaction {

    /**
     * Cached across instances; once non-null, later constructors skip all preference and cipher
     * work.
     */
    public static byte[] realmKey;

    /**
     * A RealmConfiguration when built from a Context, or the log id String when built for a log
     * transaction.
     */
    public final Object config;

    /**
     * The open Realm between openRealm and close2, or the log bytes in the transaction form.
     */
    public Object realm;

    //コンストラクタ
    public RealmTokenStore(Context context) {

        if ( RealmTokenStore.realmKey == null ) {

            String keyString = KeyStoreUtil.getPreferences(context).getString("key_realm_key", "");

            if (TextUtils.isEmpty(keyString)) {

                // First run: 64 random bytes are wrapped with the RSA public key, Base64-encoded
                // and stored; PKCS#1 v1.5 padding needs a modulus of at least 64 + 11 bytes.
                byte[] randomBytes = new byte[64];

                SecureRandom secureRandom = new SecureRandom();

                secureRandom.nextBytes(randomBytes);

                try {

                    Cipher encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    encryptCipher.init(Cipher.ENCRYPT_MODE, KeyStoreUtil.getPublicKey());
                    randomBytes = encryptCipher.doFinal(randomBytes);

                } catch (NoSuchAlgorithmException |
                         NoSuchPaddingException |
                         InvalidKeyException |
                         BadPaddingException |
                         IllegalBlockSizeException e) {

                    // A null here is stored as an empty string, so decryption below fails and the
                    // fallback is used.
                    randomBytes = null;

                }

                keyString = (randomBytes == null) ? "" : Base64.encodeToString(randomBytes, Base64.DEFAULT);

                context.getSharedPreferences("jp.co.melneren.skbsdk.prefs", Context.MODE_PRIVATE).edit()
                       .putString( "key_realm_key", keyString ).apply();

            }

            byte[] encryptBytes = Base64.decode(keyString, Base64.DEFAULT);

            byte[] realmKeyBytes;

            try {

                // Unwraps with the matching private key; any cipher failure leaves realmKeyBytes
                // null instead of throwing.
                Cipher decryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                decryptCipher.init(Cipher.DECRYPT_MODE, KeyStoreUtil.getPrivateKey());
                realmKeyBytes = decryptCipher.doFinal(encryptBytes);

            } catch (NoSuchAlgorithmException |
                     NoSuchPaddingException |
                     InvalidKeyException |
                     BadPaddingException |
                     IllegalBlockSizeException e) {

                realmKeyBytes = null;

            }

            // key_realm_key_2 holds the database key encrypted by JniUtil AES, and key_realm_key_3
            // the 32 random bytes passed as its second argument, both Base64.
            if (realmKeyBytes == null) {

                SharedPreferences sp2 = context.getSharedPreferences("jp.co.melneren.skbsdk.prefs", Context.MODE_PRIVATE);

                String key2 = sp2.getString("key_realm_key_2", "");
                String iv2 = sp2.getString("key_realm_key_3", "");

                // Both entries are regenerated together when either is missing; apply writes them
                // asynchronously.
                if (TextUtils.isEmpty(key2) || TextUtils.isEmpty(iv2)) {

                    realmKeyBytes = new byte[64];
                    new SecureRandom().nextBytes(realmKeyBytes);

                    byte[] ivBytes = new byte[32];
                    new SecureRandom().nextBytes(ivBytes);

                    byte[] encryptedBytes = JniUtil.encryptAES( realmKeyBytes, ivBytes );

                    key2 = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
                    iv2 = Base64.encodeToString(ivBytes, Base64.DEFAULT);

                    context.getSharedPreferences("jp.co.melneren.skbsdk.prefs", Context.MODE_PRIVATE)
                           .edit().putString("key_realm_key_2", key2)
                           .apply();

                    context.getSharedPreferences("jp.co.melneren.skbsdk.prefs", Context.MODE_PRIVATE)
                           .edit().putString("key_realm_key_3", iv2)
                           .apply();
                }

                // The key is always read back through decryptAES, even right after creating it, so
                // a first run and a later run take the same decode path.
                realmKeyBytes = JniUtil.decryptAES( Base64.decode(key2, Base64.DEFAULT), Base64.decode(iv2, Base64.DEFAULT) );
            }

            // A null result is stored too, so the next construction retries the derivation while
            // this one throws below.
            RealmTokenStore.realmKey = realmKeyBytes;

        }

        io.realm.RealmConfiguration.Builder builder = new io.realm.RealmConfiguration.Builder();
        builder.name("skbsdk.realm");                                                          // 保存ファイル名
        // Realm needs exactly 64 bytes; a 48-byte result, for example, throws with "Yours was:
        // 48".
        byte[] key = RealmTokenStore.realmKey;
        if (key == null) {
            throw new IllegalArgumentException("A non-null key must be provided");
        }
        if (key.length != 64) {
            throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
        }
        // Passes a copy, so the builder never shares the cached static array.
        builder.encryptionKey(Arrays.copyOf(key, key.length));                                         // 暗号化 Key
        builder.schemaVersion(1L);                                                                     // バージョン番号
        SKBDataModule module = new SKBDataModule();
        // Fails at construction with IllegalArgumentException when SKBDataModule lacks
        // @RealmModule.
        if (!SKBDataModule.class.isAnnotationPresent(RealmModule.class)) {
            throw new IllegalArgumentException(SKBDataModule.class.getCanonicalName()
                    + " is not a RealmModule. Add @RealmModule to the class definition.");
        }
        builder.modules(module);                                                              // Module
        // Stored as Object, so openRealm casts it back to RealmConfiguration.
        this.config = builder.build();                                                          // 生成

    }

    //コンストラクタ
    public RealmTokenStore(String logId, byte[] logData) {

        // No configuration is built here; calling openRealm on this instance throws
        // ClassCastException, and only execute reads these fields.
        this.config = logId;
        this.realm  = logData;

    }

    //Open
    public void openRealm() {

        // Each call opens a new Realm instance and overwrites this.realm; every caller pairs it
        // with close2 in finally.
        io.realm.RealmConfiguration configuration = ( io.realm.RealmConfiguration ) this.config;

        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }

        this.realm = io.realm.Realm.getInstance(configuration);     //realm保持

    }

    //Close
    public void close2() {

        // Nulls the field after closing, so a second call does nothing.
        if (this.realm != null) {
            ( ( io.realm.Realm ) this.realm ).close();
            this.realm = null;
        }

    }

    //saveToken
    public synchronized boolean saveToken(TokenRecord record) {

        // Writes the record through SmartKeyEventHandler code 1; any exception returns false, and
        // close2 runs either way.
        try {

            //Open
            openRealm();

            ( ( io.realm.Realm ) this.realm ).executeTransaction( new SmartKeyEventHandler( 1, record ) );

        } catch ( Exception e )
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            //close2
            close2();
        }

        return true;

    }

    //findToken
    public synchronized TokenRecord findToken(String token) {

        // Returns the first record whose token equals the argument, or null when none matches or
        // any exception occurs.
        TokenRecord record = null;

        try {

            //openRealm
            openRealm();

            io.realm.RealmQuery<TokenRecord> query = ( ( io.realm.Realm ) this.realm ).where(TokenRecord.class);
                                             query.equalTo("token", token);

            TokenRecord obj = query.findFirst();

            if (obj != null) {

                // Copied out because the managed object is unusable once close2 closes the Realm
                // in finally.
                record = (( io.realm.Realm ) this.realm).copyFromRealm(obj);

            }

        } catch ( Exception e ) {

            e.printStackTrace();

        } finally {

            //close2
            close2();

        }

        return record;

    }

    //deleteToken
    public synchronized void deleteToken(String token) {

        // Runs RealmTransaction code 3 for the token; failures are only printed, so the caller
        // cannot tell whether a row was removed.
        try {

            //Open
            openRealm();

            ( ( io.realm.Realm ) this.realm ).executeTransaction(new RealmTransaction(token, 3));

        } catch ( Exception e )
        {
            e.printStackTrace();
        }
        finally
        {
            //close2
            close2();
        }

    }

    public synchronized void deleteAll() {

        // Same pattern, with a null token and code 9.
        try {

            //Open
            openRealm();

            ( ( io.realm.Realm ) this.realm ).executeTransaction(new RealmTransaction(null, 9));

        } catch ( Exception e )
        {
            e.printStackTrace();
        }
        finally
        {
            //close2
            close2();
        }

    }

    @Override
    public void execute(io.realm.Realm realm) {

        // Next sequence is the current maximum plus one, or 1 for an empty table; a maximum of 41
        // gives 42.
        Number lastId = realm.where(UploadLog.class).max("sequence");

        int newId = 1;

        if (lastId == null) { newId = 1; }

        else { newId = lastId.intValue() + 1; }

        UploadLog obj = realm.createObject(UploadLog.class);
                  obj.setSequence(newId);
                  // Casts back the values set by the log constructor; on an instance built from a
                  // Context the String cast throws ClassCastException.
                  obj.setLogId((String) this.config);
                  obj.setLogData((byte[]) this.realm);

    }

}
