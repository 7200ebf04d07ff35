/*
 * Checks that an encrypted POST built by TypedFactory.parseE carries a JSON body that opens with
 * the fixed web key before login, only with the session's web token after login, and with the web
 * key again for registration. Each assertion decrypts the body with a candidate key, and a null
 * result means that key does not open it. Login goes through the JniSocketClient singleton, so the
 * steps must run in order, with the first check before login.
 */
package com.tg.base.net.http;

import com.tg.base.socket.JniSocketClient;
import com.tg.base.util.TypedFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** An encrypted POST sends its fields as JSON sealed with the session's web token, or the fixed web key. */
@RunWith(RobolectricTestRunner.class)
public class PostEncryptJsonParamTest {

    private static final String WEB_KEY = "REPLACE_WITH_32_CHAR_WEB_KEY_000";

    @Test
    public void theBodyIsSealedWithTheSessionTokenOnceThereIsOneAndWithTheWebKeyForRegistration() throws Exception {
        assertEquals("1003", open(body("/Fans/FollowUser"), WEB_KEY).getString("toUseridx"));

        JniSocketClient.getInstance().login("13800000000", "secret", 0);
        String token = JniSocketClient.getInstance().getWebToken();
        assertEquals("1003", open(body("/Fans/FollowUser"), token).getString("toUseridx"));
        // Once there is a token, the fixed key no longer opens the body.
        assertNull(open(body("/Fans/FollowUser"), WEB_KEY));
        // registration and code checks keep the fixed key
        assertEquals("1003", open(body("/ng/regSecond"), WEB_KEY).getString("toUseridx"));
    }

    private static byte[] body(String path) throws Exception {
        Request request = TypedFactory.parseE("https://broad.apidomain.example" + path).add("toUseridx", 1003).buildRequest();
        assertEquals("application/json;charset=utf-8", request.body().contentType().toString());
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readByteArray();
    }

    private static JSONObject open(byte[] sealed, String key) throws Exception {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes are zero-padded or cut to an AES length: up to 16 bytes become 16,
        // up to 24 become 24, and anything longer becomes 32. A 20-byte token, for example, is
        // padded to 24.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(raw, raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32), "AES"));
        try {
            return new JSONObject(new String(cipher.doFinal(sealed), StandardCharsets.UTF_8));
        } catch (Exception wrongKey) {
            return null;
        }
    }
}
