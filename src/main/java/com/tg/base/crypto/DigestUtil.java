/*
 * Hashes UTF-8 text with MD5 and writes each of the 16 digest bytes as two hex digits.
 */
package com.tg.base.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest as 32 lower-case hex digits: the request signature (userkey), the password sent at login and the
 * tokens handed to web pages. A null text has no digest.
 */
public class DigestUtil {

    public static String digest(String text) {
        if (text == null) return null;
        try {
            // Encodes as UTF-8, so the same text always gives the same digest whatever the
            // platform default charset.
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            // %02x formats a negative byte as unsigned, so -1 becomes "ff"; 16 bytes give 32
            // characters.
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform is required to provide MD5, so this branch is not expected in
            // practice.
            return null;
        }
    }
}
