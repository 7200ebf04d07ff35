/*
 * Carries an anchor index and two strings. Each Struct index sets the field's position, and both
 * strings declare a length of 256.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

import java.io.Serializable

class TodayContributeMvp(
    @field:Struct(index = 0) var nAnchorIdx: Int = 0,
    @field:Struct(index = 1, length = 256) var photo: String = "",
    @field:Struct(index = 2, length = 256) var cSvg: String = ""
) : Serializable
