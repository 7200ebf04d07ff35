/*
 * Pairs two Ints, nIndex and status, at @Struct indexes 0 and 1, both defaulting to zero.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class MrSwitchVideo(
    @Struct(index = 0)
    var nIndex: Int = 0,

    @Struct(index = 1)
    var status: Int = 0
) : Parcelable
