/*
 * Emptiness checks for character sequences where null counts as empty.
 */
package com.tg.base.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence target) {
        return target == null || target.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence target) {
        return !isEmpty(target);
    }

    /**
     * The exact text "0" also counts as empty here, while "00" or " 0" does not.
     */
    public static boolean isNotEmptyOrZero(CharSequence target) {
        return isNotEmpty(target) && !"0".equals(target);
    }
}
