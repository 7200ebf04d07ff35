package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

/**
 * 红包传回的信息
 */
@Parcelize
class BlessingBagResult(
    @field:Struct(index = 0) var nLuckBagId: Long = 0, // 福袋ID
    @field:Struct(index = 1) var nUserIdx: Int = 0, // 福袋领取者ID
    @field:Struct(index = 2) var nCash: Int = 1 // 福袋金额
) : Parcelable
