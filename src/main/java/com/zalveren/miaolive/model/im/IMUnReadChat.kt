package com.zalveren.miaolive.model.im

import java.io.Serializable

/**
 * An unread IM message kept by the server, filled by ImParseUtil: sender and receiver ids and
 * names, times, hashtags, the message id, its text and the id of the thread it answers.
 */
class IMUnReadChat(
    var user_id: String = "",
    var touserid: String = "",
    var createat: Long = 0,
    var updateat: Long = 0,
    var deleteat: Long = 0,
    var hashtags: String = "",
    var id: String = "",
    var message: String = "",
    var root_id: String = "",
    var fromusername: String = "",
    var tousername: String = ""
) : Serializable
