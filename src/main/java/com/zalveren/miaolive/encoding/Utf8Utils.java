/*
 * Small static helpers for null-or-empty string checks and UTF-8 byte conversion.
 */
package com.zalveren.miaolive.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * @description: 获取字节
 */
public final class Utf8Utils {
    public static final Charset charset = StandardCharsets.UTF_8;

    public static boolean isEmpty(String string) {
        return string == null || "".equals(string);
    }

    /**
     * Null input throws NullPointerException, unlike isEmpty, which accepts null.
     */
    public static byte[] toBytes(String string) {
        return string.getBytes(charset);
    }
}
