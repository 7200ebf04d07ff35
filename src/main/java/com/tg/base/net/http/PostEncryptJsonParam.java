/*
 * Request parameter type, registered under the method name postEncryptJson, that sends a POST
 * whose body is the encrypted JSON of its parameters. getRequestBody serialises the params with
 * GsonUtil, and encrypt turns that text into UTF-8 bytes, picks the key and hands both to
 * CryptoHelper. The resulting bytes are sent with a JSON media type.
 */
package com.tg.base.net.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tg.base.socket.JniSocketClient;
import com.tg.base.crypto.CryptoHelper;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.utils.GsonUtil;

import java.nio.charset.StandardCharsets;

import rxhttp.wrapper.annotation.Param;

@Param(methodName = "postEncryptJson")
public class PostEncryptJsonParam extends JsonParam {


    private final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(MEDIA_TYPE_JSON, encrypt(GsonUtil.toJson(getParams())));
    }

    private static final String webKey="REPLACE_WITH_32_CHAR_WEB_KEY_000";

    public PostEncryptJsonParam(String url) {
        super(url, Method.POST);
    }

    private byte[] encrypt(@NonNull String content) {
        byte[] contentBytes = content.getBytes(StandardCharsets.UTF_8);
        String webToken = JniSocketClient.getInstance().getWebToken();
        String reqUrl = getSimpleUrl();
        // The two registration endpoints and the code check always use the fixed webKey, even when
        // a session token exists. Every other request uses the token from JniSocketClient, and
        // falls back to webKey when that token is null or empty.
        if (reqUrl.endsWith("/ng/regFirst")||reqUrl.endsWith("/mxzj/checkCode")||reqUrl.endsWith("/ng/regSecond")) {
            webToken = webKey;
        }
        if (TextUtils.isEmpty(webToken)) {
            webToken = webKey;
        }
        return CryptoHelper.getInstance().encrypt(
                webToken.getBytes(),
                contentBytes);
    }
}
