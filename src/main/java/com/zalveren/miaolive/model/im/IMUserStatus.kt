package com.zalveren.miaolive.model.im

import java.io.Serializable

/**
 * The IM status of a user: the IM user id, the room user index, whether online, whether the
 * status was set by hand, and the last activity time. Filled by ImParseUtil from a 52-byte record.
 */
class IMUserStatus(
    var user_id: String = "",
    var useridx: Int = 0,
    var online: Int = 0,
    var manual: Int = 0,
    var last_activity_at: Long = 0
) : Serializable
