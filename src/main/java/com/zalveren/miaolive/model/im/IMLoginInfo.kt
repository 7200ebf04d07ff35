/*
 * Describes a login record as four String fields and three Int timestamps, each tagged with a
 * @Struct index that gives its position.
 */
package com.zalveren.miaolive.model.im

import com.zalveren.struct.Struct
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; each String
 * is declared with length 32, and the Int fields carry no length.
 */
class IMLoginInfo(
    @Struct(index = 0, length = 32)
    var id: String = "",

    @Struct(index = 1, length = 32)
    var username: String = "",

    @Struct(index = 2, length = 32)
    var email: String = "",

    @Struct(index = 3, length = 32)
    var nickname: String = "",

    @Struct(index = 4)
    var createat: Int = 0,

    @Struct(index = 5)
    var updateat: Int = 0,

    @Struct(index = 6)
    var deleteat: Int = 0

) : Serializable
