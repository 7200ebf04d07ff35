/*
 * Holds a room id, user index and photo string as Struct-indexed fields, and only szPhoto declares
 * a length, of 200.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class TgVrUpdateFirst(
    @Struct(index = 0)
    var nRoomId: Int = 0,

    @Struct(index = 1)
    var nUseridx: Int = 0,

    @Struct(index = 2, length = 200)
    var szPhoto: String = ""
) : Parcelable
