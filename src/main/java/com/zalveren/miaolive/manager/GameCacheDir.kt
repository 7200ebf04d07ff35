@file:JvmName("GameCacheDir")

package com.zalveren.miaolive.manager

import com.zalveren.miaolive.AppHolder
import java.io.File

/**
 * Directory under the external cache with a trailing separator, so file names can be appended
 * directly.
 */
val path: String = StringBuilder().append(AppHolder.getInstance().externalCacheDir).append(File.separator).append("GameCache").append(File.separator).toString()
