/*
 * Carries an index, gift id and gift number as Struct-indexed ints, made Parcelable by @Parcelize.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
data class LockRoomInfo(
    @Struct(index = 0)
    var idx: Int = 0,
    @Struct(index = 1)
    var giftId: Int = 0,
    @Struct(index = 2)
    var giftNumber: Int = 0
) : Parcelable
