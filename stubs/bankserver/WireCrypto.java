/*
 * Stand-in for the bank backend's side of the app's wire security: the {"Content": ...} body
 * encryption and the passcode/PIN derivation that the app performs before sending (see the app's
 * app.ui.callbacks.CryptoHelper). Key values come from this environment's settings file
 * (stubs/bank-settings.properties), the same file the JNI key stand-in reads.
 */
package bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class WireCrypto {
    /** Random characters the app puts before and after a derived passcode/PIN key. */
    public static final int SECRET_PREFIX = 7;
    public static final int SECRET_SUFFIX = 2;

    private final Properties settings;

    public WireCrypto(Properties settings) {
        this.settings = settings;
    }

    /**
     * Reads the settings file: system property bank.settings (a path), else the class-path copy
     * /bank-settings.properties, else stubs/bank-settings.properties under the working directory.
     */
    public static WireCrypto load() {
        Properties p = new Properties();
        try {
            String path = System.getProperty("bank.settings");
            if (path != null && !path.isEmpty()) {
                try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                    p.load(r);
                }
                return new WireCrypto(p);
            }
            try (InputStream in = WireCrypto.class.getResourceAsStream("/bank-settings.properties")) {
                if (in != null) {
                    p.load(in);
                    return new WireCrypto(p);
                }
            }
            Path file = Paths.get("stubs", "bank-settings.properties");
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                p.load(r);
            }
            return new WireCrypto(p);
        } catch (IOException e) {
            throw new IllegalStateException("bank settings not readable (set -Dbank.settings=<path>)", e);
        }
    }

    public String value(String name) {
        String v = settings.getProperty(name);
        if (v == null) {
            throw new IllegalStateException("bank settings lack " + name);
        }
        return v.trim();
    }

    private Cipher aes(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(value("getString1").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(value("getString2").getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /** The "Content" value of a body: Base64 of AES/CBC/PKCS5 over the UTF-8 text. */
    public String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String content) {
        try {
            byte[] raw = Base64.getMimeDecoder().decode(content);
            return new String(aes(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("Content does not decrypt with this environment's key", e);
        }
    }

    /** Hex digest (algorithm getA4), as CryptoHelper.hashToHex. */
    public String hashToHex(String text) {
        try {
            byte[] d = MessageDigest.getInstance(value("getA4")).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** PBKDF2 (algorithm getA3, 1000 rounds, 512 bits) as zero-padded hex, as CryptoHelper.deriveHexKey. */
    public String deriveHexKey(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), 1000, 512);
            byte[] key = SecretKeyFactory.getInstance(value("getA3")).generateSecret(spec).getEncoded();
            String hex = new BigInteger(1, key).toString(16);
            int pad = key.length * 2 - hex.length();
            return pad > 0 ? String.format("%0" + pad + "d", 0) + hex : hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the server keeps for a passcode or PIN: the app sends
     * prefix(7) + deriveHexKey(hashToHex(reversed phone + secret), phone) + suffix(2).
     */
    public String credential(String phone, String secret) {
        String reversed = new StringBuilder(phone).reverse().toString();
        return deriveHexKey(hashToHex(reversed + secret), phone);
    }

    /** Strips the random prefix and suffix the app wraps a derived key in; "" if too short. */
    public static String unwrapSecret(String sent) {
        if (sent == null || sent.length() <= SECRET_PREFIX + SECRET_SUFFIX) {
            return "";
        }
        return sent.substring(SECRET_PREFIX, sent.length() - SECRET_SUFFIX);
    }

    /** The app's double Base64 path form (32 filler characters each side), read by CryptoHelper.decodeDoubleBase64. */
    public static String encodeDoubleBase64(String text, String filler32) {
        String inner = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString((filler32 + inner + filler32).getBytes(StandardCharsets.UTF_8));
    }
}
