/*
 * Turns the app's time values into Date objects and epoch milliseconds, and turns them back into
 * the short strings the screens show. parseDate is the one parser; parseDateTime and parseTime
 * pass straight to it. toTimestamp maps a missing Date to 0, and its two aliases pass through to
 * it. Chat times pick a pattern from how far back the time lies, using isToday and the current
 * year, and the duration formatters split a second count into fields. Each call builds its own
 * SimpleDateFormat in Locale.US and the default time zone, so no formatter is shared and digits
 * stay ASCII in any device language.
 */
package com.zalveren.miaolive.util;

import android.content.Context;
import android.text.TextUtils;

import com.hudong.qianmeng.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the screens show and store them. Server and database times are text in
 * "yyyy-MM-dd HH:mm:ss" (or epoch milliseconds as digits); once-a-day markers are "yyyy-MM-dd".
 */
public class TimeUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today as "yyyy-MM-dd", the key of once-a-day prompts.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * True when the epoch-millisecond time falls on today's local date.
     */
    public static boolean isToday(long millis) {
        // Both calendars use the device's default time zone, so "today" is the local date.
        // Comparing the year together with the day of year keeps the same day number in another
        // year from matching.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd", or epoch milliseconds as digits; null when the
     * text is empty or none of these.
     */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) return null;
        String value = text.trim();
        // isDigitsOnly accepts any run of digits, so a value too large for a long reaches
        // parseLong, and its NumberFormatException gives null. A leading minus sign fails
        // isDigitsOnly, so negative millis fall through to the patterns and come back null.
        if (TextUtils.isDigitsOnly(value)) {
            try {
                return new Date(Long.parseLong(value));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // The longest pattern goes first because DateFormat.parse(String) need not use the whole
        // text: "yyyy-MM-dd" tried first would accept a full date-time and drop its time. Text
        // with hours and minutes but no seconds fails the first pattern and matches the second.
        for (String pattern : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date parseDateTime(String text) {
        return parseDate(text);
    }

    public static Date parseTime(String text) {
        return parseDate(text);
    }

    public static long toTimestamp(Date date) {
        return date == null ? 0L : date.getTime();
    }

    public static long toMillis(Date date) {
        return toTimestamp(date);
    }

    public static long getTimeMillis(Date date) {
        return toTimestamp(date);
    }

    /**
     * A message time: "HH:mm" today, "MM-dd HH:mm" earlier this year, "yyyy-MM-dd HH:mm" before.
     */
    public static String formatChatTime(Context context, long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (isToday(millis)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String formatTime(Context context, long millis) {
        return formatChatTime(context, millis);
    }

    /**
     * Time left on a guard of a day or more, in whole days rounded up: 25 hours → 2 days. The
     * expiry text is not shown.
     */
    public static String formatRemainTime(Context context, int hours, String expirationTime) {
        // The hours are divided as a double and then rounded up: 24 gives 1 day, 1 gives 1 day and
        // 0 gives 0 days.
        int days = (int) Math.ceil(hours / 24d);
        return context.getString(R.string.guard_remain_title) + context.getString(R.string.guard_remain_simple_day, days);
    }

    /**
     * Seconds as "mm:ss"; minutes are not capped at 59: 75 → "01:15", 3725 → "62:05".
     */
    public static String formatMinutesSecondsLong(long seconds) {
        // Negative input shows as "00:00" and never with a minus sign.
        if (seconds < 0) seconds = 0;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as "HH:mm:ss": 3725 → "01:02:05".
     */
    public static String formatTime(int seconds) {
        return formatDuration(seconds, true);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" with hours (then minutes are below 60).
     */
    public static String formatDuration(long seconds, boolean withHours) {
        if (seconds < 0) seconds = 0;
        if (!withHours) return formatMinutesSecondsLong(seconds);
        // Hours are not capped at two digits: 360000 seconds gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
