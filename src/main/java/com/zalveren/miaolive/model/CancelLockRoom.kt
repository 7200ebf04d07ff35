/*
 * Parcelable message carrying one Struct field, idx, at index 0.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

@Parcelize
class CancelLockRoom(
    @field:Struct(index = 0) var idx: Int = 0
) : Parcelable
