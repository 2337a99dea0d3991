/*
 * Encrypts and decrypts byte arrays with AES, using a key built from a fixed string literal, so
 * data encrypted here can only be read back through decrypt.
 */
package co.syvitro.android.wind.f2g.util.helper;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    /**
     * The bare "AES" transformation leaves the mode and padding to the provider's defaults. Both
     * methods use the same name and key, so they stay symmetric.
     */
    public static byte[] encrypt(byte[] raw) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec("PLACEHOLDER_KEY0".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(raw);
    }

    public static byte[] decrypt(byte[] raw) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec("PLACEHOLDER_KEY0".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(raw);
    }

}
