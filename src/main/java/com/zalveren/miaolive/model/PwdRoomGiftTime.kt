/*
 * Maps the JSON keys PwdGiftList and TimeNumList onto a list of gifts and a list of time numbers.
 */
package com.zalveren.miaolive.model

import com.google.gson.annotations.SerializedName

data class PwdRoomGiftTime(
    @SerializedName("PwdGiftList")
    //密码房间礼物配置
    val pwdGiftList :List<Gift>,
    @SerializedName("TimeNumList")
    //密码房间礼物配置时间
    val timeNumList :List<TimeNum>
)
