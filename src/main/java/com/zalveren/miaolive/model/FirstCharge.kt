package com.zalveren.miaolive.model

import com.zalveren.struct.Struct
import java.io.Serializable

/**
 * 首充礼包
 * */
class FirstCharge(
    @field:Struct(index = 0) var useridx: Int = 0,
    @field:Struct(index = 1) var amount: Int = 0,
    @field:Struct(index = 2) var roomid: Int = 0,
    @field:Struct(index = 3) var touseridx: Int = 0
) : Serializable
