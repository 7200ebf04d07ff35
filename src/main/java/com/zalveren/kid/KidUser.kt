package com.zalveren.kid

/**
 * 当前用户信息
 */
data class KidUser(
        val platform: Int,
        val platformName: String,
        val userId: String,
        val email: String
) {
    // the names the pages and AdolescentApi read: the platform name is the app's name
    val appType get() = platform
    val userIdx get() = userId
    val appName get() = platformName
    val content get() = platformName
    fun appName() = platformName
    fun email() = email
}
