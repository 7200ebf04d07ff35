/*
 * Decodes UTF-8 bytes into UTF-16 chars as a CharsetDecoder, working directly on the backing
 * arrays of both buffers, so the buffers passed in need accessible arrays. decodeLoop hands off to
 * decodeUtf8, which converts sequences of 1 to 4 bytes and writes a surrogate pair for each 4-byte
 * one. When input ends mid-sequence or output lacks room, resultFor stores the positions and
 * returns UNDERFLOW or OVERFLOW. On bad bytes, errorAndRestore asks checkMalformed for the
 * malformed length and resets both positions to the start of the bad sequence.
 */
package app.charset;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Utf8Decoder extends CharsetDecoder {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public Utf8Decoder() {
        // One char per byte on average and at most, since a 4-byte sequence yields only two chars.
        super(UTF8, 1.0f, 1.0f);
    }

    private static class CodePoints {
        /**
         * Example: U+1F600 minus 0x10000 is 0xF600; its top ten bits, 0x3D, give 0xD83D, and its
         * low ten bits, 0x200, give 0xDE00.
         */
        public static char highSurrogate(int codePoint) {
            return (char) (0xD800 | (((codePoint - 0x10000) >> 10) & 0x3FF));
        }
        public static char lowSurrogate(int codePoint) {
            return (char) (0xDC00 | ((codePoint - 0x10000) & 0x3FF));
        }
        public static boolean isSupplementary(int codePoint) {
            return codePoint >= 0x10000 && codePoint <= 0x10FFFF;
        }
    }

    @Override
    protected CoderResult decodeLoop(ByteBuffer src, CharBuffer dst) {
        return decodeUtf8(src, dst);
    }

    private CoderResult decodeUtf8(ByteBuffer src, CharBuffer dst) {
        byte[] sa = src.array();
        // sp, sl, dp and dl are indexes into the arrays themselves, so arrayOffset is added here
        // and subtracted again when positions are stored back.
        int sp = src.arrayOffset() + src.position();
        int sl = src.arrayOffset() + src.limit();
        char[] da = dst.array();
        int dp = dst.arrayOffset() + dst.position();
        int dl = dst.arrayOffset() + dst.limit();
        // The ASCII run is bounded by both the input left and the output room, so it can't overrun
        // either array; bytes are signed, so ASCII is exactly sa[sp] >= 0.
        int dlASCII = dp + Math.min(sl - sp, dl - dp);
        // fast path for a leading run of ASCII bytes
        while (dp < dlASCII && sa[sp] >= 0)
            da[dp++] = (char) sa[sp++];
        while (sp < sl) {
            int b1 = sa[sp];
            if (b1 >= 0) {
                if (dp < dl) {
                    da[dp++] = (char) b1;
                    sp++;
                    continue;
                }
                return resultFor(src, sp, sl, dst, dp, 1);
            }
            // Shifting the signed lead byte picks its class: 0xC0..0xDF >> 5, 0xE0..0xEF >> 4 and
            // 0xF0..0xF7 >> 3 each give -2, while continuation bytes and 0xF8..0xFF match none and
            // fall to the single-byte error below.
            if ((b1 >> 5) == -2) {
                if (sl - sp < 2 || dp >= dl)
                    return resultFor(src, sp, sl, dst, dp, 2);
                int b2 = sa[sp + 1];
                if (isOverlong2(b1, b2))
                    return errorAndRestore(src, sp, dst, dp, 2);
                // The constant cancels the sign-extended lead and marker bits: 0xC3 0xA9 becomes
                // 0xE9.
                da[dp++] = (char) (b1 << 6 ^ b2 ^ (((byte)0xC0 << 6) ^ ((byte)0x80)));
                sp += 2;
                continue;
            }
            if ((b1 >> 4) == -2) {
                if (sl - sp < 3 || dp >= dl)
                    return resultFor(src, sp, sl, dst, dp, 3);
                int b2 = sa[sp + 1];
                int b3 = sa[sp + 2];
                if (isInvalidSequence3(b1, b2, b3))
                    return errorAndRestore(src, sp, dst, dp, 3);
                da[dp++] = (char) (b1 << 12 ^ b2 << 6 ^ b3 ^ (((byte) 0xE0 << 12) ^ ((byte) 0x80 << 6) ^ ((byte) 0x80)));
                sp += 3;
                continue;
            }
            if ((b1 >> 3) == -2) {
                // Two chars are needed for the surrogate pair. Leads F5..F7 pass the class test
                // above and are caught by the range check, as are overlong forms below 0x10000.
                if (sl - sp < 4 || dl - dp < 2)
                    return resultFor(src, sp, sl, dst, dp, 4);
                int b2 = sa[sp + 1];
                int b3 = sa[sp + 2];
                int b4 = sa[sp + 3];
                int uc = ((b1 & 0x07) << 18) | ((b2 & 0x3f) << 12) | ((b3 & 0x3f) << 6)
                        | (b4 & 0x3f);
                if (isInvalidSequence4(b2, b3, b4) || !CodePoints.isSupplementary(uc)) {
                    return errorAndRestore(src, sp, dst, dp, 4);
                }
                da[dp++] = CodePoints.highSurrogate(uc);
                da[dp++] = CodePoints.lowSurrogate(uc);
                sp += 4;
                continue;
            }
            return errorAndRestore(src, sp, dst, dp, 1);
        }
        // All input is consumed, so nb 0 makes resultFor return UNDERFLOW.
        return resultFor(src, sp, sl, dst, dp, 0);
    }

    /**
     * Counts the lead plus the continuation bytes that follow it, stopping at the first byte that
     * isn't one; the lead has already been read. Example: F8 80 41 gives 2.
     */
    private static CoderResult malformedLength(ByteBuffer src, int badn) {
        for (int i = 1; i < badn; i++) {
            if (isNotContinuation(src.get()))
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(badn);
    }

    private static boolean isNotContinuation(int b) {
        return (b & 0xC0) != 0x80;
    }

    private static final boolean isInvalidSequence4(int b2, int b3, int b4) {
        if ((b2 & 0xc0) != 0x80 || // each of b2, b3 and b4 must be
                (b3 & 0xc0) != 0x80 || // a continuation byte 10xxxxxx
                (b4 & 0xc0) != 0x80)
            return true;
        else
            return false;
    }

    /**
     * Rejects E0 followed by 80..9F, which would encode a value below 0x800, and ED followed by
     * A0..BF.
     */
    private static boolean isInvalidSequence3(int b1, int b2, int b3) {
        if (b1 == (byte) 0xE0 && (b2 & 0xE0) == 0x80 || // overlong form
                b1 == (byte) 0xED && (b2 & 0xE0) == 0xA0 || // surrogate range D800..DFFF
                (b2 & 0xC0) != 0x80 || // b2 and b3 must be
                (b3 & 0xC0) != 0x80) {                // continuation bytes 10xxxxxx
            return true;
        }
        return false;
    }

    /**
     * This means C0 and C1 leads are always rejected, since their values would fit in one byte.
     */
    private static final boolean isOverlong2(int b1, int b2) {
        return (b1 & 0x001e) == 0 ||   // there must be some bits in b1 to left shift b2 into
                isNotContinuation(b2); // continuation bits start with 10xxxxxx.
    }

    static final void setPositions(Buffer src, int sp, Buffer dst, int dp) {
        src.position(sp);
        dst.position(dp);
    }

    /**
     * Moves src to the lead byte so checkMalformed can read ahead, then restores both positions so
     * the malformed length counts from the first byte of the bad sequence.
     */
    private static CoderResult errorAndRestore(ByteBuffer src, int spsave, CharBuffer dst, int dp,
                                               int mark) {
        src.position(spsave - src.arrayOffset());
        CoderResult res = checkMalformed(src, mark);
        setPositions(src, spsave - src.arrayOffset(), dst, dp - dst.arrayOffset());
        return res;
    }
    /**
     * Works out the length of the malformed input at the position of src,
     * for a sequence whose first byte announced 'mark' bytes.
     */
    public static CoderResult checkMalformed(ByteBuffer src, int mark) {
        // Case 1 covers continuation bytes and 0xF8..0xFF; 0xF8..0xFB and 0xFC..0xFD are measured
        // as 5- and 6-byte spans, returning UNDERFLOW until the whole span is present.
        switch (mark) {
            case 1: {
                byte b1 = src.get();

                if (b1 >> 2 == -2) {
                    // 111110xx starts an obsolete 5-byte sequence
                    if (src.remaining() < 4) {
                        return CoderResult.UNDERFLOW;
                    } else {
                        return malformedLength(src, 5);
                    }
                } else if (b1 >> 1 == -2) {
                    // 1111110x starts an obsolete 6-byte sequence
                    if (src.remaining() < 5) {
                        return CoderResult.UNDERFLOW;
                    } else {
                        return malformedLength(src, 6);
                    }
                } else {
                    return CoderResult.malformedForLength(1);
                }
            }
            case 2:
                // Only the lead is reported; a continuation byte after a C0 or C1 lead is then
                // reported on its own by the next pass.
                return CoderResult.malformedForLength(1);
            case 3: {
                byte b1 = src.get();
                byte b2 = src.get(); // no need to lookup b3
                // 1 when b2 can't extend the lead, otherwise 2; for example ED A0 counts both
                // bytes.
                return CoderResult.malformedForLength(((b1 == (byte) 0xe0 && (b2 & 0xe0) == 0x80) ||
                        isNotContinuation(b2)) ? 1 : 2);
            }
            case 4: {
                int b1 = src.get() & 0xff;
                int b2 = src.get() & 0xff;
                // F5 and above, F0 with b2 outside 90..BF, and F4 with b2 outside 80..8F report
                // just the lead; otherwise the count grows with each valid continuation up to 3,
                // so a bad fourth byte gives 3.
                if (b1 > 0xf4 ||

                        b1 == 0xf0 && (b2 < 0x90 || b2 > 0xbf) ||
                        b1 == 0xf4 && (b2 & 0xf0) != 0x80 ||
                        isNotContinuation(b2))
                    return CoderResult.malformedForLength(1);
                if (isNotContinuation(src.get()))
                    return CoderResult.malformedForLength(2);
                return CoderResult.malformedForLength(3);
            }
            default:
                // decodeUtf8 passes only marks 1 to 4.
                throw new IllegalStateException();
        }

    }

    private static CoderResult resultFor(Buffer src, int sp, int sl, Buffer dst, int dp,
                                         int nb) {
        setPositions(src, sp - src.arrayOffset(), dst, dp - dst.arrayOffset());
        // Example: an ASCII byte with no output room passes nb 1 with input left, giving OVERFLOW;
        // a 3-byte lead with two bytes left gives UNDERFLOW, leaving the partial sequence for the
        // next call.
        return (nb == 0 || sl - sp < nb) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }
}
