/*
 * Parcelable pair of an idx and a duration, ordered by Struct indices.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddLockTime(
    @Struct(index = 0) var idx: Int = 0,
    @Struct(index = 1) var duration: Int = 0
) : Parcelable
