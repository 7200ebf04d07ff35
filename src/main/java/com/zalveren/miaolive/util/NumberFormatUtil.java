/*
 * Stateless helpers in which each group of public names funnels into one core method, so changing
 * a core changes every alias. The count formats end in formatLarge, durations in getTime,
 * truncation in ellipsize, and digit checks in isNumeric. Two-tone text ends in setSpanText and
 * play addresses in getPlayUrl. bytesToString and replaceIllegalChars both prepare socket text for
 * JSON parsing.
 */
package com.zalveren.miaolive.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number, text and duration formats shown by the screens. Counts (viewers, coins, charm, cash)
 * from 10000 on are shown in units of 万 (10^4) and from 10^8 on in units of 亿, with one decimal
 * cut off (not rounded) and a trailing ".0" dropped: 9999 → "9999", 12345 → "1.2万", 99999 →
 * "9.9万", 120000000 → "1.2亿".
 */
public class NumberFormatUtil {

    private static final long WAN = 10000L;
    private static final long YI = 100000000L;

    private static String formatLarge(long value) {
        // The unit and digits come from the magnitude, and the sign is put back at the end: -12345
        // gives "-1.2万". Below 10000 the value is returned as is, sign included.
        long abs = Math.abs(value);
        if (abs < WAN) {
            return String.valueOf(value);
        }
        // From 10^8 the unit is 亿 and unit / 10 is 10^7: 120000000 / 10^7 = 12, giving "1.2亿";
        // 100000000 gives 10 tenths, so "1亿".
        long unit = abs < YI ? WAN : YI;
        // Tenths of the unit, cut off: 12345 / 1000 = 12 → "1.2".
        long tenths = abs / (unit / 10);
        // A zero tenth drops the decimal: 20000 is 20 tenths, giving "2万"; 99999 is 99 tenths,
        // giving "9.9万".
        String number = tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
        return (value < 0 ? "-" : "") + number + (unit == WAN ? "万" : "亿");
    }

    /**
     * Every alias below returns formatLarge of its argument; int arguments widen to long first.
     */
    public static String formatCount(Context context, long count) {
        return formatLarge(count);
    }

    public static String formatNumber(Context context, int number) {
        return formatLarge(number);
    }

    public static String formatNumber(Context context, long number) {
        return formatLarge(number);
    }

    public static String format(Context context, long number) {
        return formatLarge(number);
    }

    public static String formatCoin(long coin) {
        return formatLarge(coin);
    }

    public static String formatTenThousand(long number) {
        return formatLarge(number);
    }

    public static String formatCharm(Context context, long charm) {
        return formatLarge(charm);
    }

    public static String formatCash(Context context, long cash) {
        return formatLarge(cash);
    }

    public static String formatMoney(Context context, int cash) {
        return formatLarge(cash);
    }

    public static String formatWon(Context context, int cash) {
        return formatLarge(cash);
    }

    public static String formatAmount(Context context, int amount) {
        return formatLarge(amount);
    }

    /**
     * The caller has already divided by 10000: 12 → "12万".
     */
    public static String formatWan(int wan) {
        // No division or rounding happens here.
        return wan + "万";
    }

    /**
     * Share of part in total as a whole percent without the sign, rounded: 1 of 3 → "33"; a total
     * of 0 or less gives "0".
     */
    public static String formatPercent(float part, float total) {
        // Checked before dividing, so no infinite or NaN quotient reaches Math.round.
        if (total <= 0) return "0";
        return String.valueOf(Math.round(part * 100f / total));
    }

    /**
     * Rounded to a whole number: 74.6 → "75".
     */
    public static String formatInteger(float value) {
        // Math.round rounds halves upward: 2.5 gives "3" and -2.5 gives "-2".
        return String.valueOf(Math.round(value));
    }

    /**
     * At most one decimal: 1.5 → "1.5", 2.0 → "2", 1.26 → "1.3".
     */
    public static String formatDecimal(float value) {
        // Locale.US keeps a dot as the separator whatever the device locale. The default half-even
        // rounding applies to the exact value, so 1.25 gives "1.2".
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Cents to yuan: 150 → 1.5.
     */
    public static float centsToYuan(int cents) {
        // Float division, so 150 gives 1.5 rather than 1.
        return cents / 100f;
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on, written into buffer (which the caller
     * clears) and returned: 60 → "01:00", 3725 → "1:02:05".
     */
    public static String getTime(long seconds, StringBuffer buffer) {
        // Negative input counts as zero and gives "00:00".
        if (seconds < 0) seconds = 0;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // Hours have no padding and no cap: 360000 gives "100:00:00".
        if (hours > 0) {
            // Text is appended, so a buffer still holding "05:00" turns 60 into "05:0001:00"
            // unless it is cleared first.
            buffer.append(hours).append(':');
        }
        if (minutes < 10) buffer.append('0');
        buffer.append(minutes).append(':');
        if (secs < 10) buffer.append('0');
        buffer.append(secs);
        return buffer.toString();
    }

    public static String formatDuration(long seconds, StringBuffer buffer) {
        return getTime(seconds, buffer);
    }

    /**
     * The first max characters followed by "..." when the text is longer; null gives "".
     */
    public static String ellipsize(String text, int max) {
        if (text == null) return "";
        // max counts chars: "abcdef" with 3 gives "abc..."; a text of exactly max chars stays
        // whole.
        return text.length() <= max ? text : text.substring(0, max) + "...";
    }

    public static String truncateName(String text, int max) {
        return ellipsize(text, max);
    }

    public static String truncate(String text, int max) {
        return ellipsize(text, max);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1; spaces are ignored.
     */
    public static boolean isPhoneNumber(String phone) {
        // Only spaces are removed, so "138-0000-0000" fails.
        return phone != null && phone.replace(" ", "").matches("1\\d{10}");
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * Non-empty and digits only.
     */
    public static boolean isNumeric(CharSequence text) {
        // "" and null fail; "0123" passes.
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    public static boolean isPureNumber(String text) {
        return isNumeric(text);
    }

    /**
     * Used on passwords to refuse digits-only ones; the same check as isPureNumber.
     */
    public static boolean isAlphanumeric(String text) {
        return isNumeric(text);
    }

    /**
     * An 11-digit number is grouped 3-4-4: "13800000000" → "138 0000 0000"; anything else is
     * returned as given.
     */
    public static String formatPhoneNumber(String phone) {
        // Null is returned as null.
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * The text to send, without surrounding blanks; null gives "".
     */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Text decoded from the socket with the NULs padding and other control characters (except
     * tab, line feed and carriage return) removed, so it parses as JSON.
     */
    public static String replaceIllegalChars(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Every char from space upward is kept, as are tab, line feed and carriage return. All
            // other chars below 0x20, NUL included, are dropped.
            if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') sb.append(c);
        }
        return sb.toString();
    }

    /**
     * UTF-8 text of a socket buffer up to its first NUL byte; null gives "".
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) return "";
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) end++;
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    /**
     * Text before index in leadSize dp and leadColor, the rest in tailSize dp and tailColor.
     */
    public static void setSpanText(TextView textView, String text, int index, int leadSize, int leadColor, int tailSize, int tailColor) {
        if (textView == null || text == null) return;
        // index is clamped to the text: 99 on "abc" puts all three chars in the lead style, and -1
        // puts all of them in the tail.
        int split = Math.max(0, Math.min(index, text.length()));
        SpannableString span = new SpannableString(text);
        // The true flag makes the size dip units.
        span.setSpan(new AbsoluteSizeSpan(leadSize, true), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(leadColor), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(tailSize, true), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(tailColor), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static void setTwoToneText(TextView textView, String text, int index, int leadSize, int leadColor, int tailSize, int tailColor) {
        setSpanText(textView, text, index, leadSize, leadColor, tailSize, tailColor);
    }

    /**
     * The stream address without surrounding blanks; null gives "".
     */
    public static String formatUrl(String url) {
        return url == null ? "" : url.trim();
    }

    /**
     * The muted preview of a list entry plays the 180p picture only.
     */
    public static String getPlayUrl(String url) {
        // Null or empty input gives "" without calling the builder; otherwise the trimmed address
        // is passed on.
        if (TextUtils.isEmpty(url)) return "";
        return PlayUrlUtils.buildPlayUrlVideoOnly(url.trim(), true);
    }

    public static String convertPlayUrl(String url) {
        return getPlayUrl(url);
    }
}
