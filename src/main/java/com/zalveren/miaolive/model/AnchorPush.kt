/*
 * Mutable holder pairing a user idx and name with push status and content.
 */
package com.zalveren.miaolive.model

data class AnchorPush(
    var broadCastStatus: Int = 0,
    var content: String? = null,
    var useridx: Int = 0,
    var isPushChecked: Boolean = false,
    var myname: String? = null,
    var smallpic: String? = null
)
