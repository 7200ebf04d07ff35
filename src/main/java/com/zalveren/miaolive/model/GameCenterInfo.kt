/*
 * Mutable game entry holding a name, an isshow int, per-platform urls and four icons.
 */
package com.zalveren.miaolive.model

class GameCenterInfo(
    var gameName: String,
    var isshow: Int,
    var androidurl: String,
    var iosurl: String,
    var icon1: String,
    var icon2: String,
    var icon3: String,
    var icon4: String
)
