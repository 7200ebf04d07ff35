/*
 * Describes an outgoing message between two users; the @Struct indexes fix the field order from 0
 * to 5.
 */
package com.zalveren.miaolive.model.im

import com.zalveren.struct.Struct
import java.io.Serializable

/**
 * All String fields, message included, are declared with length 32; the two Int platform ids take
 * no length.
 */
class IMPostMsg(
    @Struct(index = 0, length = 32)
    var clientid: String = "",

    @Struct(index = 1, length = 32)
    var fromuserid: String = "",

    @Struct(index = 2, length = 32)
    var touserid: String = "",

    @Struct(index = 3)
    var fromUserPlatId: Int = 0,

    @Struct(index = 4)
    var toUserPlatId: Int = 0,

    @Struct(index = 5, length = 32)
    var message: String = ""

) : Serializable
