/*
 * Collects the app's string encryption routines: a fixed-key AES/CBC pair, a DESede encryptor, RSA
 * encryption under the keystore alias PASSCODE_KEY, password-based key derivation to hex, a digest
 * to hex and a two-layer Base64 unwrapper. Algorithm names and key material come from Kryptonite
 * when the class is initialized, after the native library is loaded. The static AES methods keep
 * no state, but the instance methods store intermediate keys and specs in public fields that each
 * call overwrites, and wrappers such as encrypt, hash and getPath only delegate. Failure handling
 * differs per method: null, an empty string, a fixed text or a rethrown exception.
 */
package app.ui.callbacks;

import android.util.Base64;

import com.elvera.mbanking.model.Kryptonite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helper for AES and DESede encryption, keystore-based encryption, key derivation and hashing.
 */
public class CryptoHelper {
    static {
        // Static initializers run in textual order, so the library is loaded before any Kryptonite
        // value below is read.
        System.loadLibrary("native-lib");
    }

    /**
     * Key and IV strings for the static AES pair; their UTF-8 bytes are used directly, so the key
     * must be 16, 24 or 32 bytes and the IV 16 bytes.
     */
    public static final String aesKey = Kryptonite.Companion.getString1();
    public static final String aesIv = Kryptonite.Companion.getString2();
    /**
     * Base64 text from which initDesCipher takes its DESede key.
     */
    public static final String desKeySource = Kryptonite.Companion.getString3();

    public Cipher desCipher = null;
    public KeySpec desKeySpec;
    public SecretKeyFactory desKeyFactory;
    public SecretKey desKey;
    public String desAlgorithm;
    public byte[] desKeyBytes;
    public String desKeyString;
    public KeyStore keyStore;


    public static final String secretOne = Kryptonite.Companion.cobaString1();
    public static final String secretTwo = Kryptonite.Companion.cobaString2();
    public static final String secretThree = Kryptonite.Companion.cobaString3();

    public static final String keyStoreType = Kryptonite.Companion.getAKS();
    public static final String secretFour = Kryptonite.Companion.getA1();
    public static final String rsaTransformation = Kryptonite.Companion.getA2();

    public static final String pbkdfAlgorithm = Kryptonite.Companion.getA3();
    public static final String digestAlgorithm = Kryptonite.Companion.getA4();

    public PBEKeySpec pbeKeySpec;
    public SecretKeyFactory pbeKeyFactory;

    /**
     * Start empty and are replaced on each deriveHexKey call.
     */
    public char[] passwordChars = new char[0];
    public byte[] saltBytes = new byte[0];

    public byte[] derivedKey;
    public String hexKey;
    public BigInteger keyValue;
    /**
     * Number of zero digits deriveHexKey must prepend to restore leading zeros that BigInteger
     * drops.
     */
    public int hexPadding;

    public static String decryptAes(String encrypted) {
        String testKey = aesKey;
        String testIv = aesIv;

        String output = null;
        try {
            Cipher cipher = null;
            cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            SecretKeySpec secretKey = new SecretKeySpec(testKey.getBytes(StandardCharsets.UTF_8), "AES");

            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(testIv.getBytes(StandardCharsets.UTF_8)));
            // Input is Base64 of the ciphertext; the plaintext is built with the platform default
            // charset, while encryptAes encodes with UTF-8.
            byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            output = new String(decrypted);
        } catch (Exception e) {
            // Any failure, including bad padding from a wrong or damaged input, leaves output
            // null, and null is returned.
            e.printStackTrace();
        }

        return output;
    }

    public static String encryptAes(String plain) {
        String testKey = aesKey;
        String testIv = aesIv;

        String output = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            SecretKeySpec secretKey = new SecretKeySpec(testKey.getBytes(StandardCharsets.UTF_8), "AES");

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(testIv.getBytes(StandardCharsets.UTF_8)));
            // NO_WRAP keeps the Base64 on one line with no trailing newline; decryptAes accepts it
            // back.
            output = android.util.Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public CryptoHelper(){
    }

    /** Keystore type the passcode key pair is generated in (same value as keyStoreType). */
    public static final String KEYSTORE_PROVIDER = keyStoreType;
    public static final String KEY_ALGORITHM = "RSA";
    /**
     * Shared instance; its fields are overwritten by every deriveHexKey, initDesCipher and
     * keystore call made through it.
     */
    public static final CryptoHelper instance = new CryptoHelper();

    /**
     * Encrypts a stored key or value with the wire AES (fixed key and IV), so the same input always
     * gives the same text and an encrypted key can be looked up.
     */
    public String encrypt(String plain) throws NoSuchAlgorithmException {
        return encryptAes(plain);
    }

    /** Reverses encrypt; null when the text is not one of its results. */
    public String decrypt(String encrypted) {
        return encrypted == null ? null : decryptAes(encrypted);
    }

    /**
     * Hex digest of the UTF-8 text under whatever algorithm digestAlgorithm names; SHA256 below
     * returns the same result.
     */
    public String hash(String plainText) throws NoSuchAlgorithmException {
        return hashToHex(plainText);
    }

    public String SHA256(String plainText) {
        return hashToHex(plainText);
    }

    /** A value of a saved favourite (prefill) in plain text: the favourites are stored keystore-encrypted. */
    public String formatValue(String cipherText) {
        return decryptKeystore(cipherText);
    }

    /** An image path as the server sends it (see decodeDoubleBase64). */
    public String getPath(String cipher) {
        return decodeDoubleBase64(cipher);
    }

    /** PBKDF2 of text salted with key, as hex (see deriveHexKey). */
    public String encryptWithKey(String text, String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return deriveHexKey(text, key);
    }

    public String deriveHexKey(String passwordString, String saltString) {
        try {
            this.passwordChars = passwordString.toCharArray();
            // Salt bytes use the platform default charset, unlike the UTF-8 used elsewhere in this
            // class.
            this.saltBytes = saltString.getBytes();

            // 1000 iterations and a requested length of 512 bits; a 64-byte key gives 128 hex
            // characters.
            this.pbeKeySpec = new PBEKeySpec(
                    this.passwordChars,
                    this.saltBytes,
                    1000,
                    512
            );
            this.pbeKeyFactory = SecretKeyFactory.getInstance(pbkdfAlgorithm);

            this.derivedKey = pbeKeyFactory.generateSecret(this.pbeKeySpec).getEncoded();
            // Signum 1 reads the bytes as a positive number, so toString(16) gives no minus sign
            // but drops leading zero digits.
            this.keyValue = new BigInteger(1, this.derivedKey);
            this.hexKey = this.keyValue.toString(16);
            this.hexPadding = this.derivedKey.length * 2 - this.hexKey.length();

            // Example: a key beginning 0x00 0x0a gives hex text three digits short, 125 instead of
            // 128, so hexPadding is 3 and %03d formats 0 as "000" in front.
            if (this.hexPadding > 0) {
                return String.format("%0" + this.hexPadding + "d", 0) + this.hexKey;
            }

            return this.hexKey;
        } catch (Throwable throwable) {
            // Checked exceptions such as an unknown algorithm escape undeclared through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public final void initDesCipher() {
        try {

            // The decoded text must be at least 32 characters; otherwise substring throws
            // StringIndexOutOfBoundsException, which none of the catches below handle.
            String decoded = new String(Base64.decode(desKeySource, Base64.DEFAULT), "UTF-8");
            desKeyString = decoded.substring(0, 32);
            desAlgorithm = "DESede";
            desKeyBytes = desKeyString.getBytes("UTF-8");

            // DESedeKeySpec uses the first 24 of the 32 key bytes.
            desKeySpec = new DESedeKeySpec(desKeyBytes);
            desKeyFactory = SecretKeyFactory.getInstance(desAlgorithm);
            desCipher = Cipher.getInstance(desAlgorithm);
            desKey = desKeyFactory.generateSecret(desKeySpec);
        } catch (UnsupportedEncodingException e) {
            // Failures are only printed, leaving desKey unset; encryptDes then fails inside its
            // own catch.
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
    }

    public String hashToHex(String plainText) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance(digestAlgorithm);
            byte[] result = mDigest.digest(plainText.getBytes(StandardCharsets.UTF_8));

            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Each byte becomes two lowercase hex digits, negative bytes included (-1 gives
                // ff), so the output is twice the digest length.
                sb.append(String.format("%02x", b));
            }

            return sb.toString();
        } catch (Throwable localThrowable) {
            throw sneakyThrow(localThrowable);
        }
    }

    public String decryptKeystore(String cipherText) {
        String decrypted = "";
        try {
            // The keystore is reloaded on every call; load(null) opens a keystore that needs no
            // input stream.
            keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);

            // Any failure from here on is swallowed by the empty catch, and the method returns the
            // empty string.
            PrivateKey clientKey = (PrivateKey) this.keyStore.getKey("PASSCODE_KEY", null);

            Cipher cipher = Cipher.getInstance(rsaTransformation);
            cipher.init(Cipher.DECRYPT_MODE, clientKey);

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), cipher);

            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // Bytes are read one at a time until end of stream; the cast keeps the low eight bits
            // of each value read.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i).byteValue();
            }

            decrypted = new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
        }

        return decrypted;
    }

    public String encryptDes(String cipherDecode) {
        // The DES key and cipher are rebuilt on every call before use.
        initDesCipher();
        try {
            desCipher.init(Cipher.ENCRYPT_MODE, desKey);
            byte[] plainTextBytes = cipherDecode.getBytes("UTF-8");
            byte[] cipherText = desCipher.doFinal(plainTextBytes);

            // DEFAULT flags break long output into lines and end it with a newline.
            String encodedBase64 = Base64.encodeToString(cipherText, Base64.DEFAULT);

            return encodedBase64;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure this fixed text is returned instead of null or an exception.
            return "GAGAL EN";
        }
    }

    public String encryptKeystore(String decryptedText) {
        String encryptedResult = "";
        try {
            keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);

            // Uses the public key from the certificate stored under PASSCODE_KEY, the pair whose
            // private key decryptKeystore reads.
            PublicKey publicKey = keyStore.getCertificate("PASSCODE_KEY").getPublicKey();

            // Encrypt the text
            Cipher input = Cipher.getInstance(rsaTransformation, "AndroidOpenSSL");
            input.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, input);

            byte[] bytes = decryptedText.getBytes("UTF-8");
            cipherOutputStream.write(bytes);
            // close finishes the cipher and writes its final output, so it must come before
            // toByteArray.
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            encryptedResult = String.valueOf(Base64.encodeToString(vals, Base64.DEFAULT));
        } catch (Exception e) {
        }
        // Failures leave the empty string as the result.
        return encryptedResult;
    }

    public String decodeDoubleBase64(String cipher) {
        byte[] decoded = Base64.decode(cipher, Base64.DEFAULT);

        String decode = new String(decoded, StandardCharsets.UTF_8);
        // Drops 32 characters from each end of the first decoding: 100 characters keep indexes 32
        // to 67, which is 36 characters, and input shorter than 64 characters makes substring
        // throw.
        String newDecode = decode.substring(32, decode.length()-32);
        byte[] decoded2 = Base64.decode(newDecode, Base64.DEFAULT);

        String resultDecode = new String(decoded2, StandardCharsets.UTF_8);
        return resultDecode;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
