/*
 * Keeps the key set last received from the server in a static field and decrypts Base64 text with
 * a string key. setWebKey replaces the shared WebKey, and getAesKeyInfo reads the info of one AES
 * key from it by a 1-based id. decryptAes turns Base64 ciphertext plus a key into UTF-8 plain
 * text.
 */
package com.tg.base.util;

import android.util.Base64;

import com.tg.base.net.http.WebKeyResult;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * REMARK 用于存储 服务器返回的加密信息，并提供相应的解密方法
 */
public class WebKeyCrypto{
    /**
     * Shared across the process and null until setWebKey assigns it.
     */
    public static WebKeyResult.WebKey webKey;

    public static String getAesKeyInfo(int keyId){
        // keyId is 1-based: id 1 reads index 0. An id above the list size, or a missing webKey,
        // gives an empty string.
        if(webKey != null && webKey.getAesKeys().size() >= keyId){
            WebKeyResult.AesKey aesKey = webKey.getAesKeys().get(keyId - 1);
            return aesKey.getInfo();
        }
        return "";
    }


    public static void setWebKey(WebKeyResult.WebKey k) {
        webKey = k;
    }

    public static String decryptAes(String value, String key) {
            try {
                // The key string's bytes are used directly as the AES key, so their length must be
                // 16, 24 or 32 bytes, or init fails and null is returned.
                byte[] raw = key.getBytes();
                byte[] rawValue = Base64.decode(value.getBytes(), Base64.NO_WRAP);
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                byte[] decrypted = cipher.doFinal(rawValue);
                return new String(decrypted, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any failure, such as bad Base64, a wrong key length or bad padding, ends here with
            // null.
            return null;
    }
}
