/*
 * Parcelable record of a luck bag's id, level, percent, status, remaining time and anchor idx.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

/**
 * Struct indices 0 to 5 fix each field's order.
 */
@Parcelize
class BlessingBagInfo(
    @Struct(index = 0) var nLuckBagId: Long = 0,
    @Struct(index = 1) var nLevel: Int = 0,
    @Struct(index = 2) var percent: Float = 0f,
    @Struct(index = 3) var nStatus: Int = 0,
    @Struct(index = 4) var remainTime: Int = 0,
    @Struct(index = 5) var nAnchorIdx: Int = 0
) : Parcelable
