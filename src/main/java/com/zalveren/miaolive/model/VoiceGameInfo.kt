/*
 * Pairs a game id with an anchor index, both Struct-indexed and defaulting to zero.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

data class VoiceGameInfo(
    @field:Struct(index = 0) var id: Int = 0,
    @field:Struct(index = 1) var anchorIdx: Int = 0)
