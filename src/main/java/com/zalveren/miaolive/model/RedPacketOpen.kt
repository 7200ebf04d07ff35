/*
 * Holds one opened red packet as a Serializable model whose five properties carry @Struct indexes
 * 0 to 4 in declaration order.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct
import java.io.Serializable

class RedPacketOpen(
    nRedId: Long = 0,
    nUserIdx: Int = 0,
    nAnchorIdx: Int = 0,
    nCash: Int = 0,
    cNickName: String = ""
) : Serializable {
    @Struct(index = 0)
    var nRedId: Long = nRedId//id

    @Struct(index = 1)
    var nUserIdx: Int = nUserIdx

    @Struct(index = 2)
    var nAnchorIdx: Int = nAnchorIdx

    @Struct(index = 3)
    var nCash: Int = nCash

    /**
     * The only property given a length.
     */
    @Struct(index = 4, length = 64)
    var cNickName: String = cNickName

}
