package com.zalveren.miaolive.model.im

import com.zalveren.struct.Struct
import java.io.Serializable

/**
 * An unread IM message; the three Long times come before hashtags, the 1024-byte message after id.
 */
class IMUnReadChat(
    @Struct(index = 0, length = 32)
    var user_id: String = "",

    @Struct(index = 1, length = 32)
    var touserid: String = "",

    @Struct(index = 2)
    var createat: Long = 0,

    @Struct(index = 3)
    var updateat: Long = 0,

    @Struct(index = 4)
    var deleteat: Long = 0,

    @Struct(index = 5, length = 128)
    var hashtags: String = "",

    @Struct(index = 6, length = 64)
    var id: String = "",

    @Struct(index = 7, length = 1024)
    var message: String = "",

    @Struct(index = 8, length = 32)
    var root_id: String = "",

    @Struct(index = 9, length = 32)
    var fromusername: String = "",

    @Struct(index = 10, length = 32)
    var tousername: String = ""

) : Serializable
