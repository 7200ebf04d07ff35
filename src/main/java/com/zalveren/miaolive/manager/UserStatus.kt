package com.zalveren.miaolive.manager

import com.zalveren.struct.Struct
import java.io.Serializable

/**
 * Pairs a user index with a status, Struct indexes fixing field order; nStatus is -1 until set.
 */
class UserStatus : Serializable {
    @Struct(index = 0)
    var nUserIdx = 0

    @Struct(index = 1)
    var nStatus = -1

    constructor()

    constructor(nUserIdx: Int, nStatus: Int) {
        this.nUserIdx = nUserIdx
        this.nStatus = nStatus
    }
}
