/*
 * Holds a gift's id, name and giftCartoon string as a Parcelable value.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenGift(
    val giftCartoon: String,
    val id: Int,
    val name: String
) : Parcelable
