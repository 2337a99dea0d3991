package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's cipher for the data it stores and for the environment token in its options (a token
 * made with encrypt from the SDK's base URL).
 */
public class ConfigCipher {

    /**
     * Returns the Base64 text of the encrypted bytes.
     */
    public static String encrypt(byte[] raw) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec("PLACEHOLDER_KEY0".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return Base64.encodeToString(cipher.doFinal(raw), Base64.NO_WRAP);
    }

    public static String decrypt(byte[] raw) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec("PLACEHOLDER_KEY0".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
    }

    /**
     * The base URL an environment token stands for, or null when the token is not one.
     */
    public static String decryptEnvironment(String environment) {
        try {
            return decrypt(Base64.decode(environment, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }
}
