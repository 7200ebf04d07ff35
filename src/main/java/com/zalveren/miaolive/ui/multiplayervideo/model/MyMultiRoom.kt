/*
 * Holds one multi-user room's details as a mutable data class that can be passed between Android
 * components.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.miaolive.model.RoomInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only these constructor properties, so any state held in RoomInfo is not
 * parceled.
 */
@Parcelize
data class MyMultiRoom(
    var countdown: Int,
    val lead: Int,
    var roomName: String?,
    var roomNotice: RoomNotice?,
    var roomPic: String?,
    val roomid: Int,
    val serverid: Int,
    val useridx: Int,
) : RoomInfo(), Parcelable
