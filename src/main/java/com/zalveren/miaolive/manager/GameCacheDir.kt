/*
 * Builds the game cache path: the external cache directory, then GameCache, with trailing
 * separator.
 */
package com.zalveren.miaolive.manager

import com.zalveren.miaolive.AppHolder
import java.io.File

object GameCacheDir {
    @JvmStatic
    fun getPath(): String = StringBuilder().append(AppHolder.getInstance().externalCacheDir).append(File.separator).append("GameCache").append(File.separator).toString()
}
