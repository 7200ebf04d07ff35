/*
 * Serializable record of four values whose Struct annotations fix field order 0 to 3, the text
 * declaring length 256.
 */
package com.zalveren.miaolive.manager

import com.zalveren.struct.Struct
import java.io.Serializable

class AnchorEntry(
    @field:Struct(index = 0)
    var nAnchorIdx: Int = 0,

    @field:Struct(index = 1)
    var nType: Int = 0,

    @field:Struct(index = 2)
    var nWeight: Int = 0,

    @field:Struct(index = 3, length = 256)
    var cContent: String = ""
) : Serializable
