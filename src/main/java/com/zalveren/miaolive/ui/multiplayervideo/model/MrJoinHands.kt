/*
 * Carries seven @Struct-indexed properties, numbered 0 to 6 in constructor order, with a length
 * set on each string; every property except anchorIdx may be null.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

/**
 * Because this is a data class, equality, hashCode and copy cover all seven properties.
 */
@Parcelize
data class MrJoinHands(

    @Struct(index = 0)
    var anchorIdx: Int = 0,

    @Struct(index = 1, length = 200)
    var anchorPhoto: String? = null,

    @Struct(index = 2, length = 64)
    var anchorNickName: String? = null,

    @Struct(index = 3)
    var nUserIdx: Int? = null,

    @Struct(index = 4, length = 200)
    var photo: String? = null,

    @Struct(index = 5, length = 64)
    var nickName: String? = null,

    @Struct(index = 6, length = 200)
    var svgaUrl: String? = null

) : Parcelable
