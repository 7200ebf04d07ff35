/*
 * Stateless bit tests and one merge. The tests read the stored field with mask 5 for identity and
 * mask 10 for entrance. computeVisibility rewrites either pair from an event, and the text
 * overloads parse the text first and then run the int checks.
 */
package com.zalveren.miaolive.util;

import android.text.TextUtils;

import com.zalveren.miaolive.model.RoomInvisible;

/**
 * A user's hide settings as one bit field ("invisible"). Bits 0 and 2 hide the identity (name,
 * avatar, seat), bits 1 and 3 hide the entrance (mount and enter effects). A RoomInvisible event
 * carries the two 2-bit values: roominvisible for the identity bits (its bit 0 → bit 0, bit 1 →
 * bit 2) and enterinvisible for the entrance bits (bit 0 → bit 1, bit 1 → bit 3); -1 leaves them
 * as they are. The level passed alongside is not part of the checks.
 */
public class RoomVisibility {

    public static boolean isFirstBitSet(int invisible) {
        return (invisible & 1) != 0;
    }

    public static boolean isSecondBitSet(int invisible) {
        return (invisible & 2) != 0;
    }

    public static boolean isBit2Set(int invisible) {
        return (invisible & 4) != 0;
    }

    public static boolean isBit3Set(int invisible) {
        return (invisible & 8) != 0;
    }

    /**
     * The identity is hidden.
     */
    public static boolean isBit2OrBit0Set(int level, int invisible) {
        // Mask 5 covers bits 0 and 2: 4 gives true, 2 gives false.
        return (invisible & 5) != 0;
    }

    /**
     * The same check on the text form chat messages carry; empty or non-numeric text is 0.
     */
    public static boolean isBit2OrBit0Set(int level, String invisible) {
        return isBit2OrBit0Set(level, parse(invisible));
    }

    public static boolean isHidden(int level, int invisible) {
        return isBit2OrBit0Set(level, invisible);
    }

    public static boolean isHidden(int level, String invisible) {
        return isBit2OrBit0Set(level, parse(invisible));
    }

    /**
     * The entrance is hidden.
     */
    public static boolean isBit3OrBit1Set(int level, int invisible) {
        // Mask 10 covers bits 1 and 3: 8 gives true, 5 gives false.
        return (invisible & 10) != 0;
    }

    /**
     * The stored field with the event's values applied.
     */
    public static int computeVisibility(int invisible, RoomInvisible event) {
        int result = invisible;
        int room = event.getRoominvisible();
        if (room != -1) {
            // Both identity bits are cleared, then set from the event: stored 10 with
            // roominvisible 3 gives 10 | 1 | 4 = 15. A roominvisible of 0 only clears them.
            result = (result & ~5) | (room & 1) | ((room & 2) << 1);
        }
        int enter = event.getEnterinvisible();
        if (enter != -1) {
            // Same for the entrance bits: stored 5 with enterinvisible 2 gives (5 & ~10) | 0 | 8 =
            // 13.
            result = (result & ~10) | ((enter & 1) << 1) | ((enter & 2) << 2);
        }
        return result;
    }

    private static int parse(String invisible) {
        // Whitespace around the digits is trimmed; blank or non-numeric text gives 0, which means
        // nothing is hidden.
        if (TextUtils.isEmpty(invisible)) return 0;
        try {
            return Integer.parseInt(invisible.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
