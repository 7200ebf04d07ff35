/*
 * One shared, stateless helper that runs AES encrypt and decrypt on byte arrays and turns every
 * failure into a null result.
 */
package com.tg.base.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) encryption with a caller's key: the encrypted JSON body of PostEncryptJsonParam, the
 * saved passwords and the push-link token. The key bytes are zero-padded (or cut) to the next AES key size
 * (16, 24 or 32 bytes). Gives null when encryption fails.
 */
public class CryptoHelper {

    /**
     * A new Cipher is made per call, so this shared instance keeps no state between calls.
     */
    private static final CryptoHelper INSTANCE = new CryptoHelper();

    public static CryptoHelper getInstance() {
        return INSTANCE;
    }

    public byte[] encrypt(byte[] key, String content) {
        // A null content gives null; an empty string still encrypts to one 16-byte padding block.
        return content == null ? null : encrypt(key, content.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] encrypt(byte[] key, byte[] content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            // PKCS5 padding rounds the output up to whole 16-byte blocks: 20 input bytes give 32,
            // and exactly 16 give 32 as well.
            return cipher.doFinal(content);
        } catch (Exception e) {
            // Every failure, including a null key that throws when its length is read, comes back
            // as null.
            return null;
        }
    }

    /**
     * The reverse of encrypt: null when the content does not decrypt with the key.
     */
    public byte[] decrypt(byte[] key, byte[] content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            return cipher.doFinal(content);
        } catch (Exception e) {
            // A wrong key or cut-off input fails the padding check, which ends here as null.
            return null;
        }
    }

    private static SecretKeySpec secretKey(byte[] key) {
        // Examples: a 10-byte key gets 6 zero bytes appended to make 16, a 20-byte key is padded
        // to 24, and a 40-byte key is cut to its first 32.
        int size = key.length <= 16 ? 16 : key.length <= 24 ? 24 : 32;
        return new SecretKeySpec(Arrays.copyOf(key, size), "AES");
    }
}
