/*
 * Kotlin shorthands over the app's helpers: a density conversion read from the application's
 * display metrics, plus thin calls into CommonUtils and SpannableUtils. In dp2px, adding 0.5
 * before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5 px.
 */
package com.zalveren.miaolive.util

import android.text.SpannableString
import com.tg.base.base.BaseApplication

/**
 * dp to pixels at the screen's density, rounded: dp2px(300).
 */
fun dp2px(dp: Number): Int =
    (dp.toFloat() * BaseApplication.getInstance().resources.displayMetrics.density + 0.5f).toInt()

fun Collection<*>?.isNotEmptyList(): Boolean = CommonUtils.isNotEmptyList(this)

/**
 * The range start until end in the hex colour and size (pixels), the rest plain.
 */
fun String.spanString(start: Int, end: Int, hexColor: String, sizePx: Int): SpannableString =
    SpannableUtils.getColorSizeSpan(this, start, end, hexColor, sizePx)
