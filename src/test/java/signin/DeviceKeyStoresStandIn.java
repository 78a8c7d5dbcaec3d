package signin;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for two key stores of the device the app runs on, which the JVM does not have: the
 * "AndroidKeyStore" provider's RSA key pairs (generated as their KeyGenParameterSpec says, held in
 * memory) and the "AndroidCAStore" of trusted CAs (here the sign-in stand-in's CA only).
 */
public final class DeviceKeyStoresStandIn extends Provider {

    /** CA certificates of the device's CA store, by alias. */
    public static final Map<String, X509Certificate> CAS = new LinkedHashMap<>();

    private DeviceKeyStoresStandIn(String name) {
        super(name, "1.0", "stand-in for the device's " + name);
    }

    /** Registers both stores once, the CA store holding [ca]. */
    public static synchronized void install(X509Certificate ca) {
        CAS.put("user:signin-standin-ca", ca);
        if (Security.getProvider("AndroidKeyStore") == null) {
            DeviceKeyStoresStandIn keys = new DeviceKeyStoresStandIn("AndroidKeyStore");
            keys.put("KeyPairGenerator.RSA", RsaKeyPairs.class.getName());
            keys.put("KeyStore.AndroidKeyStore", PairStore.class.getName());
            Security.addProvider(keys);
        }
        if (Security.getProvider("AndroidCAStore") == null) {
            DeviceKeyStoresStandIn cas = new DeviceKeyStoresStandIn("AndroidCAStore");
            cas.put("KeyStore.AndroidCAStore", CaStore.class.getName());
            Security.addProvider(cas);
        }
    }

    /** The key pairs generated under an alias, as the device's key store keeps them. */
    public static final Map<String, KeyPair> PAIRS = new LinkedHashMap<>();

    public static final class RsaKeyPairs extends KeyPairGeneratorSpi {
        private int size = 2048;
        private String alias;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            size = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("KeyGenParameterSpec expected");
            int keySize = ((KeyGenParameterSpec) params).getKeySize();
            if (keySize > 0) size = keySize;
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(size);
                KeyPair pair = generator.generateKeyPair();
                if (alias != null) PAIRS.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class CaStore extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            X509Certificate ca = CAS.get(alias);
            return ca == null ? null : new Certificate[]{ca};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return CAS.get(alias);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return CAS.containsKey(alias) ? new Date(0) : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(CAS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return CAS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return CAS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return false;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return CAS.containsKey(alias);
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, X509Certificate> e : CAS.entrySet()) if (e.getValue().equals(cert)) return e.getKey();
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** The "AndroidKeyStore" key store: the generated pairs, each private key with a certificate of its public key. */
    public static final class PairStore extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = PAIRS.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[]{c};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = PAIRS.get(alias);
            if (pair == null) return null;
            return new Certificate("X.509") {
                @Override public byte[] getEncoded() { return pair.getPublic().getEncoded(); }
                @Override public void verify(java.security.PublicKey key) {}
                @Override public void verify(java.security.PublicKey key, String sigProvider) {}
                @Override public String toString() { return "certificate of " + alias; }
                @Override public java.security.PublicKey getPublicKey() { return pair.getPublic(); }
            };
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return PAIRS.containsKey(alias) ? new Date(0) : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            PAIRS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(PAIRS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return PAIRS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return PAIRS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return PAIRS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
