package com.tg.base.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WebKeyCryptoTest {

    @Test
    public void decryptsWhatTheServerEncryptedWithTheSharedKey() throws Exception {
        String key = "0123456789abcdef";
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String sealed = Base64.getEncoder().encodeToString(cipher.doFinal("{\"uid\":7}".getBytes(StandardCharsets.UTF_8)));

        assertEquals("{\"uid\":7}", WebKeyCrypto.decryptAes(sealed, key));
        assertNull(WebKeyCrypto.decryptAes(sealed, "fedcba9876543210"));
    }
}
