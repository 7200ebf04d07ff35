/*
 * An instance holds only the key pair fixed by create(), so one signer can sign any number of
 * requests. Each call to sign parses the URL, builds the string to sign and computes it with a
 * fresh Mac.
 */
package com.zalveren.miaolive.encoding;

import java.net.URI;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a stream-server API request with an access/secret key pair: HMAC-SHA1 of
 * "METHOD path[?query]\nHost: host\nContent-Type: type\n\n[body]", URL-safe Base64, as
 * "Qiniu accessKey:signature".
 */
public final class AuthSigner {
    private final String accessKey;
    private final byte[] secretKey;

    private AuthSigner(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey.getBytes(Utf8Converter.charset);
    }

    public static AuthSigner create(String accessKey, String secretKey) {
        return new AuthSigner(accessKey, secretKey);
    }

    public String sign(String url, String method, byte[] body, String contentType) {
        URI uri = URI.create(url);
        StringBuilder data = new StringBuilder(method).append(' ').append(uri.getRawPath());
        // The raw, still percent-encoded path and query are signed, so the string matches the
        // bytes sent. For example, the path "/v2/x" with query "a=1" signs as "GET /v2/x?a=1".
        if (uri.getRawQuery() != null) data.append('?').append(uri.getRawQuery());
        data.append("\nHost: ").append(uri.getHost());
        if (contentType != null) data.append("\nContent-Type: ").append(contentType);
        data.append("\n\n");
        // Null, empty and octet-stream bodies are left out. Any other body is decoded as text with
        // Utf8Converter.charset and appended after the blank line.
        if (body != null && body.length > 0 && !"application/octet-stream".equals(contentType)) {
            data.append(new String(body, Utf8Converter.charset));
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // an empty key signs with one zero byte (HMAC pads the key with zeros anyway)
            mac.init(new SecretKeySpec(secretKey.length == 0 ? new byte[1] : secretKey, "HmacSHA1"));
            return "Qiniu " + accessKey + ":" + Utf8Converter.fromBytes(mac.doFinal(data.toString().getBytes(Utf8Converter.charset)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
