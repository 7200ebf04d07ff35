/*
 * Validates an 18-character ID number by pattern, month and day ranges and a weighted check
 * character, and shows a toast when it fails.
 */
package com.zalveren.miaolive.util;

import android.app.Activity;
import android.widget.Toast;

import com.hudong.qianmeng.R;

/**
 * Checks a mainland resident ID number and tells the user when it is wrong.
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18 characters: 17 digits and the check character of GB 11643 (digit or X), with a birth
     * date in the middle that parses (yyyyMMdd from position 7). A wrong number shows a toast.
     */
    public static boolean checkIdCard(Activity activity, String idCard) {
        boolean valid = isValid(idCard);
        if (!valid) {
            Toast.makeText(activity, R.string.id_card_format_wrong, Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Blanks are trimmed and letters upper-cased first, so a lower-case x passes. Only the month
     * (substring 10–12) and day (12–14) are range-checked, 1–12 and 1–31, not against a calendar.
     * The last character must equal the CHECK_CODES entry at the weighted digit sum modulo 11: a
     * remainder of 2 needs X, a remainder of 0 needs 1.
     */
    static boolean isValid(String idCard) {
        if (idCard == null) return false;
        String id = idCard.trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
