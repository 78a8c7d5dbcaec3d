/* Stand-in for Realm's RealmConfiguration (see Realm.java): names the store a Realm opens. */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmConfiguration {
    private final String fileName;
    private final byte[] encryptionKey;
    private final long schemaVersion;
    private final List<Object> modules;

    RealmConfiguration(Builder builder) {
        this.fileName = builder.fileName;
        this.encryptionKey = builder.encryptionKey;
        this.schemaVersion = builder.schemaVersion;
        this.modules = new ArrayList<>(builder.modules);
    }

    public String getRealmFileName() {
        return fileName;
    }

    public static class Builder {
        private String fileName = "default.realm";
        private byte[] encryptionKey;
        private long schemaVersion;
        private final List<Object> modules = new ArrayList<>();

        public Builder name(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * A null key throws NullPointerException here rather than Realm's
         * IllegalArgumentException, and the key is kept but never applied, so a wrong key still
         * opens the same objects.
         */
        public Builder encryptionKey(byte[] key) {
            if (key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            }
            this.encryptionKey = Arrays.copyOf(key, key.length);
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object module, Object... others) {
            modules.clear();
            modules.add(module);
            modules.addAll(Arrays.asList(others));
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
