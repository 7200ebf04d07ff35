/*
 * Parcelable pair of a room id and a user index, in @Struct order 0 and 1. Both default to zero.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class MrCancelUpPhone(
    @Struct(index = 0)
     var nRoomId: Int = 0,
    @Struct(index = 1)
     var nUserIdx: Int = 0
) : Parcelable
