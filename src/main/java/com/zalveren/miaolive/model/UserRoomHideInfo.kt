/*
 * Three integers placed by Struct index 0 to 2, each defaulting to zero.
 */
package com.zalveren.miaolive.model

import com.zalveren.struct.Struct

class UserRoomHideInfo(
    @field:Struct(index = 0) var idx: Int = 0,
    @field:Struct(index = 1) var roomState: Int = 0,
    @field:Struct(index = 2) var enterState: Int = 0)
