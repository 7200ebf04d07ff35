package com.zalveren.miaolive.model.im

import com.zalveren.struct.Struct
import java.io.Serializable

/**
 * IM presence of a user: a 32-byte IM id, then ints at 32, 36, 40 and a long at 44.
 */
class IMUserStatus(
    @Struct(index = 0, length = 32)
    var user_id: String = "",

    @Struct(index = 1)
    var useridx: Int = 0,

    @Struct(index = 2)
    var online: Int = 0,

    @Struct(index = 3)
    var manual: Int = 0,

    @Struct(index = 4)
    var last_activity_at: Long = 0

) : Serializable
