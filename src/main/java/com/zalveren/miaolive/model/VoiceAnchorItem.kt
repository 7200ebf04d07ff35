/*
 * Anchor record that Parcelize writes to a Parcel from its eight constructor properties. Each
 * defaults to zero or null.
 */
package com.zalveren.miaolive.model

import com.tg.base.model.VoiceItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceAnchorItem(
    var luckyidx: Int = 0,
    var useridx: Int = 0,
    var myName: String? = null,
    var bigPic: String? = null,
    var charmValue: Int = 0,
    var level: Int = 0,
    var grade: Int = 0,
    var gps: String? = null) : VoiceItem()
