/*
 * Keeps one shared store over the "dac_inf" preferences, guarded by a lock, and reports which of
 * two fixed key aliases is not the current one. The instance is held only weakly.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyAliasStore {

    public final SharedPreferences prefs;
    public final ReentrantLock lock;

    /**
     * Starts out holding an empty weak reference, so the first getInstance call builds the store;
     * once nothing else references it, a later call builds a fresh one.
     */
    public static final AtomicReference instanceRef = new AtomicReference(new WeakReference(null));

    public KeyAliasStore(Context context) {
        Context appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("dac_inf", 0);
        lock = new ReentrantLock();
    }

    public static KeyAliasStore getInstance(Context context) {
        WeakReference ref = (WeakReference) instanceRef.get();
        KeyAliasStore instance = (KeyAliasStore) ref.get();

        if (instance == null) {
            instance = new KeyAliasStore(context.getApplicationContext());
            WeakReference newRef = new WeakReference(instance);
            instanceRef.set(newRef);
        }
        return instance;
    }

    // Returns the alias that is not the one currently stored.
    public final String getKeystoreAlias() {
        lock.lock();
        try {
            // With nothing stored, the current alias defaults to "dac_jwt_rsa_key_alias", so the
            // method returns "dac_jwt_rsa_key_alias_2"; a stored "_2" alias makes it return the
            // first one.
            String currentAlias = prefs.getString("current_keystore_alias",
                    "dac_jwt_rsa_key_alias");

            if (currentAlias.equals("dac_jwt_rsa_key_alias")) {
                return "dac_jwt_rsa_key_alias_2";
            }
            return "dac_jwt_rsa_key_alias";
        } finally {
            lock.unlock();
        }
    }
}
