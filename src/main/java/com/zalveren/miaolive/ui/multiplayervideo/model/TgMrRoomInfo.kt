/*
 * Groups a room id, room type and gift id as Struct-indexed Int fields that default to zero and
 * are Parcelable.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class TgMrRoomInfo(
    @Struct(index = 0)
    var nRoomId: Int = 0,

    @Struct(index = 1)
    var nRoomType: Int = 0,

    @Struct(index = 2)
    var nGiftId: Int = 0
) : Parcelable
