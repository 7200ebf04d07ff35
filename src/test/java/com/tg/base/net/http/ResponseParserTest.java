/*
 * Runs ResponseParser on hand-built OkHttp responses, with no network, and checks how it reads an
 * answer's code, data, msg and keyflag. Code 100 gives the data as the requested type. Any other
 * code, or a 100 without the data a model needs, throws a ParseException whose localized message
 * is the code and whose message is msg. A positive keyflag picks a key by id from the web key set
 * installed in WebKeyCrypto and decrypts the Base64 data with it. That set is static, so it is
 * cleared after each test.
 */
package com.tg.base.net.http;

import com.google.gson.Gson;
import com.tg.base.util.WebKeyCrypto;
import com.zalveren.miaolive.model.FollowCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.ParseException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The rules every API answer is read by: code 100 or an error, data as the model, keyflag-sealed data. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    private static final String KEY = "0123456789abcdef";

    @After
    public void forgetKeys() {
        WebKeyCrypto.setWebKey(null);
    }

    @Test
    public void code100GivesTheDataAsTheModelAndOtherCodesAnErrorCarryingTheCode() throws Exception {
        FollowCode code = parse(FollowCode.class, "{\"code\":100,\"data\":{\"followNum\":3},\"msg\":\"ok\"}");
        assertEquals(3, code.getFollowNum());
        // a String is asked for: data in whatever form comes back as its text, no data as the message
        assertEquals("{\"a\":1}", parse(String.class, "{\"code\":100,\"data\":{\"a\":1},\"msg\":\"ok\"}"));
        assertEquals("done", parse(String.class, "{\"code\":100,\"msg\":\"done\"}"));
        // a plain sentence (a paid guard renewal's answer) is its own text, not JSON to read again
        assertEquals("guard opened", parse(String.class, "{\"code\":100,\"data\":\"guard opened\",\"msg\":\"ok\"}"));

        assertError("102", "followed already", FollowCode.class, "{\"code\":102,\"msg\":\"followed already\"}");
        // success without the data a model needs is an error too, carrying 100 (what the room follow relies on)
        assertError("100", "ok", FollowCode.class, "{\"code\":100,\"msg\":\"ok\"}");
    }

    @Test
    public void positiveKeyflagMeansDataSealedWithThatWebKey() throws Exception {
        // Two keys by id. Keyflag 2 must pick the second one, KEY, which is the key that sealed
        // the data.
        WebKeyCrypto.setWebKey(new Gson().fromJson(
                "{\"AesKeys\":[{\"id\":1,\"info\":\"fedcba9876543210\"},{\"id\":2,\"info\":\"" + KEY + "\"}]}",
                WebKeyResult.WebKey.class));
        String sealed = seal("{\"followNum\":7}", KEY);

        FollowCode code = parse(FollowCode.class, "{\"code\":100,\"keyflag\":2,\"data\":\"" + sealed + "\",\"msg\":\"ok\"}");
        assertEquals(7, code.getFollowNum());
        // The other key does not open the data, so the keyflag 1 failure below comes from picking
        // key 1, not from reading the answer.
        assertNull(WebKeyCrypto.decryptAes(sealed, "fedcba9876543210"));
        try {
            parse(FollowCode.class, "{\"code\":100,\"keyflag\":1,\"data\":\"" + sealed + "\",\"msg\":\"ok\"}");
            fail("data sealed with another key");
        } catch (RuntimeException expected) {
        }
    }

    private static <T> T parse(Class<T> type, String json) throws Exception {
        // onParse is called directly on a 200 response to a local URL, so nothing is fetched.
        return new ResponseParser<T>(type).onParse(new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build());
    }

    private static void assertError(String code, String msg, Class<?> type, String json) throws Exception {
        try {
            parse(type, json);
            fail("no error for " + json);
        } catch (ParseException e) {
            assertEquals(code, e.getLocalizedMessage());
            assertEquals(msg, e.getMessage());
        }
    }

    private static String seal(String text, String key) throws Exception {
        // Plain "AES" means ECB with PKCS5 padding in the JDK's provider. The 16-byte KEY makes it
        // AES-128, and the result is Base64-encoded, the form in which answers carry sealed data.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
