/*
 * Wraps one Int, nCountDown, at @Struct index 0; @Parcelize makes it parcelable.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class MrReCountDown(
    @Struct(index = 0)
    var nCountDown: Int = 0
) : Parcelable
