/*
 * Carries five Struct-indexed ints (a user index, gift id and number, duration and count), and
 * @Parcelize generates its Parcelable code.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
data class LockRoom(
    @Struct(index = 0)
    var userIdx: Int = 0,
    @Struct(index = 1)
    var giftId: Int = 0,
    @Struct(index = 2)
    var giftNumber: Int = 0,
    @Struct(index = 3)
    var duration: Int =0,
    @Struct(index = 4)
    var count: Int =0
) : Parcelable
