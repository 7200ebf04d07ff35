/*
 * A static wrapper over android.util.Base64.encodeToString that passes the caller's flags through
 * unchanged.
 */
package com.zalveren.miaolive.encoding;

import android.util.Base64;

/**
 * Encodes bytes as Base64 text; flags are android.util.Base64's (10: URL-safe, no line wrap).
 */
public final class ByteEncoder {

    public static String encode(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
