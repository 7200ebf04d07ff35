/*
 * Carries a red packet message as Struct fields 0 to 5: type, anchor, sender and winner names,
 * cash and packet id.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

class RedPacketMessage(msgType: Int = 0, anchorId: Int = 0, fromName: String? = null,
                  winName: String? = null, cash: Int = 0, redId: Long = 0) {
    @Struct(index = 0)
    var msgType: Int = msgType

    @Struct(index = 1)
    var anchorId: Int = anchorId

    /**
     * Both name fields carry length 64 in their Struct tag, while the numeric fields carry no
     * length.
     */
    @Struct(index = 2, length = 64)
    var fromName: String? = fromName

    @Struct(index = 3, length = 64)
    var winName: String? = winName

    @Struct(index = 4)
    var cash: Int = cash

    /**
     * The packet id is a Long, unlike the Int fields before it.
     */
    @Struct(index = 5)
    var redId: Long = redId
}
