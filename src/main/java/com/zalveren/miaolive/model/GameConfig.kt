/*
 * Immutable parcelable game config holding a version number, a name and an md5 string.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameConfig(
    val version: Int,
    val name: String,
    val md5: String
) : Parcelable
