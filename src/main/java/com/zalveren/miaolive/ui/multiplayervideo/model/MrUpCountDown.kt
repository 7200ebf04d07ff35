/*
 * Holds nCountDown at @Struct index 0 and nCash0 to nCash3 at indexes 1 to 4, so each cash suffix
 * is one below its index; all five Ints default to zero.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class MrUpCountDown(
    @Struct(index = 0)
    var nCountDown: Int = 0,

    @Struct(index = 1)
    var nCash0: Int = 0,

    @Struct(index = 2)
    var nCash1: Int = 0,

    @Struct(index = 3)
    var nCash2: Int = 0,

    @Struct(index = 4)
    var nCash3: Int = 0
) : Parcelable
