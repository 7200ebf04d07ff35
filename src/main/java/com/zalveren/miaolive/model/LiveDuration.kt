/*
 * Pairs a user index with a live time, both Struct-annotated ints.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

class LiveDuration(
    @Struct(index = 0)
    var userIdx: Int = 0,
    @Struct(index = 1)
    var liveTime: Int = 0
)
