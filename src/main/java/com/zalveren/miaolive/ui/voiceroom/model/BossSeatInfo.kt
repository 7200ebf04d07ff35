/*
 * Holds a seat's showState, index and svgaUrl, ordered by Struct indices 0, 1 and 2.
 */
package com.zalveren.miaolive.ui.voiceroom.model

import com.zalveren.struct.Struct

class BossSeatInfo {

    @Struct(index = 0)
    var showState = 0

    @Struct(index = 1)
    var index = 0

    @Struct(index = 2)
    var svgaUrl: String = ""
}
