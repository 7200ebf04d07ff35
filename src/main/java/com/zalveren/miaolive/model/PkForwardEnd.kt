/*
 * Plain class of two indices, a room id and a Long orderId, Struct-ordered 0 to 3.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

class PkForwardEnd(
    @Struct(index = 0)
    var fromIdx: Int = 0,
    @Struct(index = 1)
    var toIdx: Int = 0,
    @Struct(index = 2)
    var toRoomId: Int = 0,
    @Struct(index = 3)
    var orderId: Long = 0,
)
