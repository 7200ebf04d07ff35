/*
 * getColorSizeSpan builds on getColorSpan and adds a size span over the same range. Both spans sit
 * behind the same bounds check, so they apply together or not at all.
 */
package com.zalveren.miaolive.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Text with one range in another colour (and size); a range outside the text leaves it plain.
 */
public class SpannableUtils {

    /**
     * The range in hexColor and sizePx pixels.
     */
    public static SpannableString getColorSizeSpan(String text, int start, int end, String hexColor, int sizePx) {
        SpannableString span = getColorSpan(text, start, end, Color.parseColor(hexColor));
        if (start >= 0 && start <= end && end <= span.length()) {
            // Without the dip flag the size is in raw pixels.
            span.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString getColorSpan(String text, int start, int end, int color) {
        // Null text becomes an empty string; a range such as 2 to 1, or one that runs past the
        // end, adds no span.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (start >= 0 && start <= end && end <= span.length()) {
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
