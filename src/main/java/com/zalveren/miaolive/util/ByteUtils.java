package com.zalveren.miaolive.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import app.charset.Utf8Decoder;

/**
 * Reads and writes the room socket's binary records: ints, floats and longs are little-endian (4, 4
 * and 8 bytes, no padding), strings sit in fixed-width UTF-8 slots that end at the slot or at the
 * first zero byte.
 */
public final class ByteUtils {

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8
                | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }

    public static long readLong(byte[] data, int offset) {
        return (readInt(data, offset) & 0xffffffffL) | (long) readInt(data, offset + 4) << 32;
    }

    public static float readFloat(byte[] data, int offset) {
        return Float.intBitsToFloat(readInt(data, offset));
    }

    /**
     * A slot that runs past the end of data is read as far as data goes; a length of 0 or less
     * gives "".
     */
    public static String readString(byte[] data, int offset, int length) {
        int end = Math.min(data.length, offset + Math.max(length, 0));
        int stop = offset;
        while (stop < end && data[stop] != 0) stop++;
        if (stop <= offset) return "";
        try {
            // A character cut off at the end of its slot comes back as U+FFFD.
            return new Utf8Decoder().onMalformedInput(CodingErrorAction.REPLACE)
                    .decode(ByteBuffer.wrap(data, offset, stop - offset)).toString();
        } catch (CharacterCodingException e) {
            return "";
        }
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] mergeBytes(byte[] first, byte[] second) {
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    /**
     * Copies length bytes of src from srcPos into dest at destPos when both ranges lie inside their
     * arrays, and says whether they did; nothing is copied otherwise.
     */
    public static boolean copyBytes(byte[] src, int srcPos, byte[] dest, int destPos, int length) {
        if (length < 0 || srcPos < 0 || destPos < 0 || srcPos + length > src.length || destPos + length > dest.length) {
            return false;
        }
        System.arraycopy(src, srcPos, dest, destPos, length);
        return true;
    }
}
