/*
 * Builds requests through TypedFactory and inspects them without sending anything. A GET keeps its
 * fields in the query, is signed in a userkey header and carries the app headers. A POST puts its
 * fields and the common ones into a JSON body, which the test decrypts with the fixed web key.
 */
package com.zalveren.miaolive;

import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.util.ServerUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** What AppHolder's param-assembly hook (initHttpSender) adds to each request, and how a POST body is sealed. */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

    @Test
    public void aGetIsSignedWithTheDigestOfItsUrlAndEveryRequestCarriesTheAppHeaders() {
        String url = ServerUrls.getBroadUrl("/Room/GetHotCity");
        Request get = TypedFactory.parseD(url).add("page", 2).buildRequest();

        // The field added with add goes into the query string.
        assertEquals(url + "?page=2", get.url().toString());
        // The signature covers the lowercased URL without the query, plus the salt.
        assertEquals(DigestUtil.digest(url.toLowerCase() + "USERKEY_SALT_PLACEHOLDER"), get.header("userkey"));
        assertEquals("android", get.header("deviceType"));
        assertEquals("com.hudong.qianmeng", get.header("bundleid"));
    }

    @Test
    public void aPostSendsItsFieldsAndTheCommonOnesAsJsonSealedWithTheWebKey() throws Exception {
        Request post = TypedFactory.parseE(ServerUrls.getBroadUrl("/ng/regSecond")).add("tel", "13800000000").buildRequest();
        Buffer body = new Buffer();
        post.body().writeTo(body);

        // registration has no session token yet, so the fixed web key seals it
        JSONObject fields = new JSONObject(open(body.readByteArray(), "REPLACE_WITH_32_CHAR_WEB_KEY_000"));
        assertEquals("13800000000", fields.getString("tel"));
        assertEquals("android", fields.getString("deviceType"));
        assertEquals("1.0.0", fields.getString("version"));
        // A POST carries no userkey header; its fields are protected by the encryption instead.
        assertNull(post.header("userkey"));
        // The content type names JSON even though the body bytes are encrypted.
        assertEquals("application/json;charset=utf-8", post.body().contentType().toString());
    }

    /**
     * Reverses the sealing with AES in ECB mode and PKCS5 padding. The key string's UTF-8 bytes
     * are the AES key, so their length (16, 24 or 32) picks the key size.
     */
    private static String open(byte[] sealed, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
    }
}
