/*
 * Pairs nUseridx with nCount as Parcelable Int fields, each tagged with a Struct index and
 * defaulting to zero.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class TgMrFreeUpPhone(
    @Struct(index = 0)
    var nUseridx: Int = 0,

    @Struct(index = 1)
    var nCount: Int = 0
) : Parcelable
