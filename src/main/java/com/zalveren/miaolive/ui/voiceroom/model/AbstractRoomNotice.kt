/*
 * Base for room notices: roomId and serverId are ordered by Struct indices 0 and 1, while notice
 * has no index and subclasses may override it.
 */
package com.zalveren.miaolive.ui.voiceroom.model

import com.zalveren.struct.Struct
import kotlin.jvm.JvmField

abstract class AbstractRoomNotice {

    /**
     * 房间号
     */
    @Struct(index = 0)
    @JvmField
    var roomId = 0

    /**
     * 服务器ID
     */
    @Struct(index = 1)
    @JvmField
    var serverId = 0

    /**
     * 通知内容
     */
    open var notice = ""
}
