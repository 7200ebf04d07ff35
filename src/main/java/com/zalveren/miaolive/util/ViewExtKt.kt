/*
 * Small extension helpers: encoding any object to bytes with StructCodec, dp/px conversion through
 * DeviceUtils, loading images through ImageLoader with an optional placeholder, toggling
 * visibility, copying collections and parsing ints with a fallback.
 */
package com.zalveren.miaolive.util

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.hudong.qianmeng.R
import com.tg.base.view.ImageLoader
import com.zalveren.struct.StructCodec

//通过struct 将任意结构体转化为bytes二进制流

fun Any.toBytes(): ByteArray = StructCodec.bean2Bytes(this)

/**
 * Converts the value from dp to px with DeviceUtils.dp2px. floorToInt converts px to dp.
 */
fun Number.roundToInt() =  DeviceUtils.dp2px(this.toFloat())

fun Number.floorToInt() = DeviceUtils.px2dp(this.toFloat())

fun ImageView.loadImage(url: String, needPlaceHolder: Boolean = true, placeHolderRes: Int = R.drawable.default_head, option: RequestOptions.() -> Unit = {}) {
    // Without a placeholder this starts from empty RequestOptions, so the defaultOptions settings
    // are not applied either. The option lambda then edits whichever options were chosen.
    val options = if (!needPlaceHolder) RequestOptions() else ImageLoader.defaultOptions().placeholder(placeHolderRes)
    option(options)
    ImageLoader.load(url, this, options)
}

fun View.setVisible(visible: Boolean) {
    // false gives GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Lets Java callers use setViewVisible(view, visible).
 */
@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

fun String?.parseIntOrDefault(defValue: Int): Int {
    // Null, empty, non-numeric ("12a") and overflowing ("99999999999") input all return defValue.
    if (this == null || this.isEmpty())
        return defValue
    return try {
        this.toInt()
    } catch (e: Throwable) {
        defValue
    }
}
