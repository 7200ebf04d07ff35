/*
 * Holds an optional link, title and icon, plus a required list of PartyRankInfo.
 */
package com.zalveren.miaolive.model

data class RankPartyConfig(
    var linkUrl: String? = null,
    var title: String? = null,
    var icon: String? = null,
    var rankInfos: List<PartyRankInfo>
)
