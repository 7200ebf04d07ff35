/*
 * colorTextHex parses a colour string and calls colorSpan, whose result is always a
 * SpannableString, so the cast holds.
 */
package com.zalveren.miaolive.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text with one coloured range; a range outside the text leaves it plain.
 */
public class SpanUtils {

    public static SpannableString colorTextHex(String text, int start, int end, String hexColor) {
        // Color.parseColor throws IllegalArgumentException on text it cannot read, before any span
        // is made.
        return (SpannableString) colorSpan(text, start, end, Color.parseColor(hexColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static CharSequence colorSpan(String text, int start, int end, int color, int flags) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // The range must lie inside the text with start at or before end: "abc" with 1 to 5 stays
        // plain, and null text becomes "".
        if (start >= 0 && start <= end && end <= span.length()) {
            span.setSpan(new ForegroundColorSpan(color), start, end, flags);
        }
        return span;
    }
}
