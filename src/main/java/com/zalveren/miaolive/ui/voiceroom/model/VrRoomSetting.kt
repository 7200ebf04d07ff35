/*
 * Holds one room-setting message whose fields are ordered by Struct indices 0–9. The two strings
 * are capped at 64 and 8 in that layout. VoiceRoomSettingVM sends it in this order and reads type
 * to apply confirmed changes.
 */
package com.zalveren.miaolive.ui.voiceroom.model

import com.zalveren.struct.Struct

data class VrRoomSetting(
    @Struct(index = 0)
    var roomid: Int = 0,//房间id
    @Struct(index = 1)
    var serverId: Int = 0//服务器id
) {
    @Struct(index = 2)
    var type: Int = 0//设置类型
    @Struct(index = 3)
    var ret: Int = 0//是否成功
    @Struct(index = 4, length = 64)
    var roomName: String = ""//房间名称
    @Struct(index = 5, length = 8)
    var pwd: String = ""//房间密码
    @Struct(index = 6)
    var guest: Int = 0//老板访问
    @Struct(index = 7)
    var autoPhone: Int = 0//自动上下麦
    @Struct(index = 8)
    var giftCounter: Int = 0//礼物计数器
    @Struct(index = 9)
    var themeId: Int = 0//主题id
}
