package com.zalveren.miaolive.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 盲盒抽中的道具
 */
@Parcelize
class BlindBoxDraw(
    var cardNum: Int = 0,
    /**
     * Stays null until set, so readers must handle a missing list.
     */
    var giftList: List<BlindBoxInfo>? = null
) : Parcelable
