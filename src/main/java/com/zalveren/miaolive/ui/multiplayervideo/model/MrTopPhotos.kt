/*
 * Holds four non-null strings, szPhoto0 to szPhoto3, at @Struct indexes 0 to 3 with length 200
 * each, so each suffix digit matches its index.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class MrTopPhotos(

    @Struct(index = 0, length = 200)
    var szPhoto0: String = "",

    @Struct(index = 1, length = 200)
    var szPhoto1: String = "",

    @Struct(index = 2, length = 200)
    var szPhoto2: String = "",

    @Struct(index = 3, length = 200)
    var szPhoto3: String = ""
) : Parcelable
