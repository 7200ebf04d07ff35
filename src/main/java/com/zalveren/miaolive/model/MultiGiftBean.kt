/*
 * Parcelable gift entry carrying id, count, type and price.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiGiftBean(
    var giftId: Int = 0,
    var num: Int = 0,
    var giftType: Int = 0,
    var price: Int = 0
) : Parcelable {

    /**
     * Orders by price only, giving a negative, zero or positive result as compareTo does.
     */
    fun compare(gift: MultiGiftBean) : Int = price compareTo gift.price
}
