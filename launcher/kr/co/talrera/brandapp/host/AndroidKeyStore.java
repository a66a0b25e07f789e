/*
 * Registers a JCA provider named "AndroidKeyStore" whose KeyStore and AES KeyGenerator share one
 * static map of secret keys by alias. Generator.engineInit reads the alias and size from the spec,
 * and engineGenerateKey fills random AES bytes and puts the key in the map. Store.engineGetKey
 * reads keys back from that same map, so every instance of either class sees the same keys for as
 * long as this class stays loaded.
 */
package kr.co.talrera.brandapp.host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric has not: its KeyStore (the device's
 * secret keys by alias, kept for the JVM's life as the device keeps them) and its AES KeyGenerator, which makes the
 * key a KeyGenParameterSpec names and stores it under the spec's alias. No secure hardware or user authentication:
 * the keys are plain AES keys. AppRunner installs it.
 */
public final class AndroidKeyStore extends Provider {
    /**
     * A ConcurrentHashMap, so calls from several threads may read and write keys without a lock.
     */
    private static final Map<String, SecretKey> keys = new ConcurrentHashMap<>();

    public AndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "the host's stand-in for Android's key store");
        // The JCA finds each engine by these "Type.algorithm" keys and builds Store and Generator
        // from their class names, so both must stay public with a no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias gives null, as KeyStore.getKey does for a
         * missing entry.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Replaces any key already under the alias and drops the chain. A key that isn't a
         * SecretKey fails the cast with ClassCastException.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, (SecretKey) key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
        /**
         * The enumeration walks the live key set, so keys added while it is walked may or may not
         * show.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
        @Override public int engineSize() { return keys.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        /**
         * There is nothing to read, so loading with any stream keeps the keys already in the map.
         * KeyStore.load(null) still has to be called before use, as for any KeyStore, and it loses
         * nothing.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;
        private int size;
        private SecureRandom random;

        /**
         * Only the spec form of init is accepted: these two forms throw before any field is set,
         * so a later generateKey still finds no alias.
         */
        @Override protected void engineInit(SecureRandom random) { throw new IllegalStateException("a KeyGenParameterSpec is needed"); }
        @Override protected void engineInit(int keysize, SecureRandom random) { throw new IllegalStateException("a KeyGenParameterSpec is needed"); }

        /** The spec is android.security.keystore.KeyGenParameterSpec (read by name: it is the sandbox's class). */
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try {
                // Read by method name. A spec without getKeystoreAlias or getKeySize ends in
                // IllegalArgumentException, with the reflective failure as its cause.
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
                int s = (int) spec.getClass().getMethod("getKeySize").invoke(spec);
                // A size of zero or less (a spec that set none) falls back to 128 bits; 256 stays
                // 256.
                size = s > 0 ? s : 128;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a KeyGenParameterSpec: " + spec, e);
            }
            // Without a caller's random source, a new SecureRandom fills the key bytes.
            this.random = random != null ? random : new SecureRandom();
        }

        @Override protected SecretKey engineGenerateKey() {
            // A null alias means engineInit never ran with a spec.
            if (alias == null) throw new IllegalStateException("not initialised");
            // Bits to bytes: 128 gives 16 bytes, 256 gives 32.
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Replaces any key under the same alias, so generating again under an alias leaves
            // only the new key in the store.
            keys.put(alias, key);
            return key;
        }
    }
}
