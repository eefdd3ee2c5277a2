// Stand-in for the device's Android Keystore system and its "AndroidOpenSSL" crypto provider, which
// a JVM (and Robolectric) lacks: security providers named "AndroidKeyStore" (KeyStore type
// AndroidKeyStore, KeyPairGenerator RSA that stores the pair under the alias of its
// KeyPairGeneratorSpec / KeyGenParameterSpec) and "AndroidOpenSSL" (Cipher RSA). Keys live in memory
// for the whole process, as the device keeps them across app starts. The host (test base, runner)
// calls install() once before the app starts.
package androidkeystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class AndroidKeyStoreStandIn extends Provider {
    private static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn(String name) {
        super(name, "1.0", "Stand-in for " + name);
        if (name.equals("AndroidKeyStore")) {
            put("KeyStore.AndroidKeyStore", KeyStoreImpl.class.getName());
            put("KeyPairGenerator.RSA", RsaKeyPairGenerator.class.getName());
        } else {
            put("Cipher.RSA", RsaCipher.class.getName());
            put("Cipher.RSA SupportedModes", "ECB|NONE");
            put("Cipher.RSA SupportedPaddings", "NOPADDING|PKCS1PADDING|OAEPPADDING|OAEPWITHSHA-1ANDMGF1PADDING|OAEPWITHSHA-256ANDMGF1PADDING");
        }
    }

    /** Adds both providers (last in the list, so other lookups are unchanged); a second call does nothing. */
    public static synchronized void install() {
        for (String name : new String[] {"AndroidKeyStore", "AndroidOpenSSL"}) {
            if (Security.getProvider(name) == null) Security.addProvider(new AndroidKeyStoreStandIn(name));
        }
    }

    /** A certificate that only carries the public key of a stored pair. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey publicKey;

        KeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() { return publicKey.getEncoded(); }

        @Override
        public void verify(PublicKey key) throws InvalidKeyException {
            if (!key.equals(publicKey)) throw new InvalidKeyException("not this certificate's key");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) throws InvalidKeyException {
            verify(key);
        }

        @Override
        public String toString() { return "KeyCertificate[" + publicKey.getAlgorithm() + "]"; }

        @Override
        public PublicKey getPublicKey() { return publicKey; }
    }

    public static final class KeyStoreImpl extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Key) e[0];
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : new Certificate[] {(Certificate) e[1]};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Certificate) e[1];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Date) e[2];
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof PrivateKey) || chain == null || chain.length == 0) {
                throw new KeyStoreException("only private keys with their certificate are kept");
            }
            ENTRIES.put(alias, new Object[] {key, chain[0], new Date()});
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("encoded keys are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }

        @Override
        public java.util.Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }

        @Override
        public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }

        @Override
        public int engineSize() { return ENTRIES.size(); }

        @Override
        public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }

        @Override
        public boolean engineIsCertificateEntry(String alias) { return false; }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Object[]> e : ENTRIES.entrySet()) if (e.getValue()[1].equals(cert)) return e.getKey();
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the Android key store cannot be written to a stream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) throw new IllegalArgumentException("InputStream not supported");
        }
    }

    public static final class RsaKeyPairGenerator extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;
        private SecureRandom random;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("use a KeyPairGeneratorSpec or KeyGenParameterSpec: it names the alias");
        }

        /** Reads alias and key size from android.security.KeyPairGeneratorSpec or KeyGenParameterSpec. */
        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            try {
                String name;
                try {
                    name = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                } catch (NoSuchMethodException e) {
                    name = (String) params.getClass().getMethod("getAlias").invoke(params);
                }
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                this.alias = name;
                this.keySize = size > 0 ? size : 2048;
                this.random = random;
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new InvalidAlgorithmParameterException("unsupported spec " + params, e);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) throw new IllegalStateException("Not initialized");
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                if (random != null) generator.initialize(keySize, random); else generator.initialize(keySize);
                KeyPair pair = generator.generateKeyPair();
                ENTRIES.put(alias, new Object[] {pair.getPrivate(), new KeyCertificate(pair.getPublic()), new Date()});
                return pair;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** RSA cipher of the JDK (SunJCE) under the provider name AndroidOpenSSL. */
    public static final class RsaCipher extends CipherSpi {
        private String mode = "ECB";
        private String padding = "PKCS1Padding";
        private Cipher cipher;

        private Cipher cipher() {
            if (cipher == null) {
                try {
                    cipher = Cipher.getInstance("RSA/" + mode + "/" + padding, "SunJCE");
                } catch (java.security.GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            return cipher;
        }

        @Override
        protected void engineSetMode(String mode) throws NoSuchAlgorithmException { this.mode = mode; }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException { this.padding = padding; }

        @Override
        protected int engineGetBlockSize() { return cipher().getBlockSize(); }

        @Override
        protected int engineGetOutputSize(int inputLen) { return cipher().getOutputSize(inputLen); }

        @Override
        protected byte[] engineGetIV() { return cipher().getIV(); }

        @Override
        protected AlgorithmParameters engineGetParameters() { return cipher().getParameters(); }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            cipher().init(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            cipher().init(opmode, key, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            cipher().init(opmode, key, params, random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return cipher().update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
            return cipher().update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
            return input == null ? cipher().doFinal() : cipher().doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return input == null ? cipher().doFinal(output, outputOffset) : cipher().doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }
}
