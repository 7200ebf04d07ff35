/*
 * Wraps a room's nullable notice text so MyMultiRoom can parcel it.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomNotice(
    var content: String?
) : Parcelable
