/*
 * Holds a string and a slot width and turns them into exactly that many bytes for StructCodec's
 * fixed-width fields.
 */
package com.zalveren.struct;

import com.zalveren.miaolive.encoding.Utf8Utils;

/**
 * A string sent in a slot of exactly length bytes: its UTF-8 bytes, cut at the slot or padded with
 * zero bytes.
 */
public class FixedString {
    private final String text;
    private final int length;

    public FixedString(String text, int length) {
        // A null text becomes an empty string, so the slot holds only zero bytes.
        this.text = text == null ? "" : text;
        this.length = length;
    }

    byte[] toBytes() {
        byte[] slot = new byte[length];
        byte[] bytes = Utf8Utils.toBytes(text);
        // The copy stops at the shorter of the two lengths: "hello" in a 4-byte slot gives "hell",
        // and "hi" gives h, i and two zero bytes.
        System.arraycopy(bytes, 0, slot, 0, Math.min(bytes.length, length));
        return slot;
    }
}
