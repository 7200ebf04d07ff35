/*
 * A voice room entry extending RoomInfo; @Parcelize writes only its seven constructor properties
 * to the parcel.
 */
package com.zalveren.miaolive.ui.voiceroom.model

import android.os.Parcelable
import com.zalveren.miaolive.model.RoomInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyVoiceRoom(
    val lead: Int, var nickname: String?,
    var photo: String?, val roomid: Int,
    val serverId: Int, val useridx: Int,
    var roomType: Int
) :
    RoomInfo(), Parcelable
