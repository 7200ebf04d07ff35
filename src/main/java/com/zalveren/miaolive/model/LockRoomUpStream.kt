/*
 * Pairs an index with an flv string whose Struct length is 256.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

data class LockRoomUpStream(
    @Struct(index = 0)
    var idx: Int = 0,
    @Struct(index = 1, length = 256)
    var flv: String = ""
)
