/*
 * Holds ids, a name and lottery text as Struct-indexed fields.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

class LotteryDrawNotifyBarrage {
    /**
     * Declared first, yet tagged index 1; roomId below holds index 0.
     */
    @Struct(index = 1)
    var anchorIdx = 0

    @Struct(index = 0)
    var roomId = 0

    @Struct(index = 2)
    var serverId = 0

    @Struct(index = 3, length = 64)
    var name = ""

    //---------- 抽奖信息 ------------------
    @Struct(index = 4, length = 128)
    var lotteryInfo = ""
}
