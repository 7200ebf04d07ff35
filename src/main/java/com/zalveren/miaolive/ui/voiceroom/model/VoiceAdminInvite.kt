/*
 * Invite from a room admin, sent from one user id to another, with @Struct indexes 0 to 5 and both
 * name strings of length 64.
 */
package com.zalveren.miaolive.ui.voiceroom.model

import com.zalveren.struct.Struct

class VoiceAdminInvite {
    @Struct(index = 0)
    var fromUserid = 0

    @Struct(index = 1)
    var toUserid = 0

    @Struct(index = 2, length = 64)
    var fromNickName = ""

    @Struct(index = 3, length = 64)
    var serverName = ""

    @Struct(index = 4)
    var led = 0

    @Struct(index = 5)
    var op = 0
}
