package com.zalveren.kid

/**
 * 当前用户信息
 */
data class KidUser(
        val platform: Int,
        val platformName: String,
        val userId: String,
        val email: String
)
