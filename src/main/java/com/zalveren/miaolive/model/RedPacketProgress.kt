/*
 * Holds a red packet's progress for one user as a Serializable model; its eight properties carry
 * @Struct indexes 0 to 7, and only the two strings set lengths.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct
import java.io.Serializable

class RedPacketProgress(
    nRedId: Long = 0,
    nUserIdx: Int = 0,
    nCondition: Int = 0,
    nAnChorIdx: Int = 0,
    nTime: Int = 0,
    nDuration: Int = 0,
    nNickName: String = "",
    nPhoto: String = ""
) : Serializable {

    @Struct(index = 0)
    var nRedId: Long = nRedId //id

    @Struct(index = 1)
    var nUserIdx: Int = nUserIdx

    @Struct(index = 2)
    var nCondition: Int = nCondition

    @Struct(index = 3)
    var nAnChorIdx: Int = nAnChorIdx

    @Struct(index = 4)
    var nTime: Int = nTime // 参与时长

    @Struct(index = 5)
    var nDuration: Int = nDuration //红包总时长

    @Struct(index = 6, length = 64)
    var nNickName: String = nNickName

    /**
     * Given 256, four times the 64 set for nNickName.
     */
    @Struct(index = 7, length = 256)
    var nPhoto: String = nPhoto
}
