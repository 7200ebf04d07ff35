package com.zalveren.miaolive.model

/**
 * 意向关注
 */
data class RecommendedAnchor(
    val roomId: Int,
    val roomType: Int,
    val serverId: Int,
    val userIdx: Int
)
