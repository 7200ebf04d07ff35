/*
 * Describes a received message: its text, the ids and names of both users, a record id, three
 * timestamps and reply_count.
 */
package com.zalveren.miaolive.model.im

import com.zalveren.struct.Struct
import java.io.Serializable

class IMReceiveMsg(
    @Struct(index = 0, length = 1024)
    var msg: String = "",

    @Struct(index = 1, length = 32)
    var touserid: String = "",

    @Struct(index = 2, length = 32)
    var fromuserid: String = "",

    @Struct(index = 3, length = 32)
    var fromusername: String = "",

    @Struct(index = 4, length = 32)
    var tousername: String = "",

    @Struct(index = 5, length = 32)
    var id: String = "",

    @Struct(index = 6)
    var createat: Long = 0,

    @Struct(index = 7)
    var updateat: Long = 0,

    @Struct(index = 8)
    var deleteat: Long = 0,

    @Struct(index = 9)
    var reply_count: Long = 0

) : Serializable
