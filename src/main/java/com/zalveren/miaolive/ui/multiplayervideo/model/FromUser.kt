package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description : 礼物来源
 */
@Parcelize
data class FromUser(
    val idx: Int,
    val name: String
): Parcelable
