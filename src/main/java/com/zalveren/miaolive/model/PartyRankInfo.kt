/*
 * Holds a single nullable smallpic string, which stays null unless given.
 */
package com.zalveren.miaolive.model

data class PartyRankInfo (
    var smallpic: String? = null
)
