/*
 * Parcelable game entry with no defaults; anchorIdx is the only property that can be reassigned.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceGame(val id: Int, val imageUrl: String, val name: String, val url: String, var anchorIdx: Int) : Parcelable
