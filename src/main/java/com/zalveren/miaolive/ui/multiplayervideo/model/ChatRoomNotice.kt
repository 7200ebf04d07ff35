/*
 * Room announcement laid out through @Struct ordering: a length field at index 2, then the notice
 * text at index 3, which overrides the base notice.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import com.zalveren.miaolive.ui.voiceroom.model.AbstractRoomNotice
import com.zalveren.struct.Struct

/**
 * Description : 房间公告
 */
class ChatRoomNotice : AbstractRoomNotice() {
    @Struct(index = 2)
    var noticeLength = 0

    @Struct(index = 3, length = 0)
    override var notice: String = ""
}
