/*
 * Describes one gift entry by id, number and type, Struct-indexed 0 to 2, with @Parcelize
 * generating Parcelable support.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiGift(
        @Struct(index = 0)
        var giftId: Int = 0,
        @Struct(index = 1)
        var num: Int = 0,
        @Struct(index = 2)
        var giftType: Int = 0
) : Parcelable
