/*
 * Holds one drawn gift's id and count; it is parcelable or built from a byte buffer.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.miaolive.util.ByteUtils
import kotlinx.parcelize.Parcelize

/**
 * 抽中道具的ID及数量
 */
@Parcelize
data class BlindBoxInfo(var giftId: Int = 0, var num: Int = 0) : Parcelable {

    /**
     * Reads giftId from byte offset 0 and num from offset 4.
     */
    constructor(szBuffer: ByteArray?) : this() {
        this.giftId = ByteUtils.readInt(szBuffer, 0)
        this.num = ByteUtils.readInt(szBuffer, 4)
    }
}
