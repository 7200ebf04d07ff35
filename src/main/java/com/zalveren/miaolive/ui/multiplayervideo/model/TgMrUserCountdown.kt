/*
 * Carries a user's countdown and a separate show-countdown value as Struct-indexed Int fields
 * defaulting to zero, and is Parcelable.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class TgMrUserCountdown(
    @Struct(index = 0)
    var nUseridx: Int = 0,

    @Struct(index = 1)
    var nCountdown: Int = 0,

    @Struct(index = 2)
    var nShowCountdown: Int = 0
) : Parcelable
