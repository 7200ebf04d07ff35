/*
 * Holds one seat in a multi-person video chat: the seated user, its on-screen position and size, a
 * talking flag, selection, seat type and the voiceFive flag. It can be passed between Android
 * components as a Parcelable.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.miaolive.model.RoomUser
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoChatSeatInfo(
    var user: RoomUser,
    var xLocation: Int,
    var yLocation: Int,
    var width: Int,
    var height: Int,
    var isTalking: Int,
    var selected: Boolean,
    var type: SeatType,
    var voiceFive: Boolean
) : Parcelable {
    constructor(roomUser: RoomUser) : this(roomUser, 0, 0, 0, 0, 0, false, SeatType.DOWN, false)

    constructor(roomUser: RoomUser, voiceFive: Boolean) : this(
        roomUser, 0, 0, 0, 0, 0, false, SeatType.DOWN, voiceFive
    )

    val idx: Int
        get() = user.idx


    enum class SeatType {
        UP, DOWN, NO_CAMERA
    }

    /**
     * With voiceFive set, this swaps positions 2, 3 and 4 (2→4, 3→2, 4→3). Any other position, or
     * any position without voiceFive, comes back unchanged, so getRealIndex(3) is 2 only when
     * voiceFive is true.
     */
    fun getRealIndex(position: Int): Int {
        return if (voiceFive) {
            when (position) {
                2 -> {
                    4
                }
                3 -> {
                    2
                }
                4 -> {
                    3
                }
                else -> {
                    position
                }
            }
        } else {
            position
        }
    }
}
