/*
 * Parcelable, mutable chat-room manager record. Gson reads the display name from either a
 * "nickName" or a "nickname" JSON key.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoomManagerInfo(
    var useridx: Int,
    var roomid: Int,
    var serverid: Int,
    @SerializedName(value = "nickName", alternate = ["nickname"])
    var nickName: String,
    var photo: String,
    var lead: Int,
) : Parcelable
