/*
 * Holds six @Struct-indexed properties: five Ints and szTitle, which has length 100, and none of
 * them nullable. It is a plain class, so equality is by identity.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class MrRoomSetting(

    @Struct(index = 0)
    var roomId: Int = 0,

    @Struct(index = 1)
    var serverId: Int = 0,

    @Struct(index = 2, length = 100)
    var szTitle: String = "",

    @Struct(index = 3)
    var nCountDown: Int = 0,

    @Struct(index = 4)
    var nRet: Int = 0,

    @Struct(index = 5)
    var useridx: Int = 0

) : Parcelable
