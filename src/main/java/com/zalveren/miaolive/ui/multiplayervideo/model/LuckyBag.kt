package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description : 幸运礼物
 */
@Parcelize
data class LuckyBag(
    val fromUser: FromUser,
    val openGift: OpenGift,
    val sendGift: OpenGift,
    val type: Int
): Parcelable
