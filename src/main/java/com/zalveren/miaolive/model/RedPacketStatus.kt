/*
 * Holds a red packet's state; this model is not Serializable.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

class RedPacketStatus(
    nRedId: Long = 0L,
    nStatus: Int = 0,
    nCash: Int = 0,
    senderName: String = ""
) {

    @Struct(index = 0)
    var nRedId: Long = nRedId  // id

    @Struct(index = 1)
    var nStatus: Int = nStatus

    @Struct(index = 2)
    var nCash: Int = nCash

    var senderName: String = senderName
}
