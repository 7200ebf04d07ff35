/*
 * Adds title and contentLength at @Struct 2 and 3, and notice overrides the base field at index 4.
 */
package com.zalveren.miaolive.ui.voiceroom.model

import com.zalveren.struct.Struct

class VoiceRoomNotice : AbstractRoomNotice() {

    @Struct(index = 4, length = 0)
    override var notice = ""

    @Struct(index = 2, length = 64)
    var title = ""

    @Struct(index = 3)
    var contentLength = 0
}
