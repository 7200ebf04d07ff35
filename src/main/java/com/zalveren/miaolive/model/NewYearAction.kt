/*
 * Serializable anchor index and remaining time, Struct-ordered as index 0 then 1.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct
import java.io.Serializable

class NewYearAction(
    @Struct(index = 0)
    var nAnchorIdx: Int = 0,
    @Struct(index = 1)
    var nRemainTime: Int = 0
) : Serializable
