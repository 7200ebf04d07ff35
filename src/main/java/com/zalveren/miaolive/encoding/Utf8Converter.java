/*
 * Converts strings to UTF-8 bytes and passes them to ByteEncoder.encode, whose string result is
 * returned.
 */
package com.zalveren.miaolive.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * @description: 将字符串的 UTF-8 字节编码为字符串
 */
public final class Utf8Converter {
    public static final Charset charset = StandardCharsets.UTF_8;

    /**
     * Null input throws NullPointerException from getBytes.
     */
    public static String reencode(String input) {
        return fromBytes(input.getBytes(charset));
    }

    public static String fromBytes(byte[] input) {
        // 10: 编码标志
        return ByteEncoder.encode(input, 10);
    }
}
