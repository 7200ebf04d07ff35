@file:JvmName("GooglePayTag")

package com.zalveren.googlepay

// 日志 TAG
val tag: String = GooglePayManager::class.java.simpleName
