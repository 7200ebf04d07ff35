/*
 * Pairs a user index with a status, tagged as Struct fields 0 and 1.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

class PkVoiceState(userIdx: Int = 0, status: Int = 0) {
    @Struct(index = 0)
    var userIdx: Int = userIdx

    @Struct(index = 1)
    var status: Int = status
}
