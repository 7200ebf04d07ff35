/*
 * Parcelable holder for a chat-room gift event. Its kind is decided by which of its three nullable
 * payloads is set.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model

import android.os.Parcelable
import com.zalveren.miaolive.model.SVGAGift
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoomGift(
    val svgaGift: SVGAGift?,
    val luckyBag: LuckyBag?,
    val mrJoinHands: MrJoinHands?
) : Parcelable {

    enum class TYPE {
        GIFT, LUCK_BAG, JOIN_HANDS, NULL
    }

    /**
     * Checks the payloads in a fixed priority order. If both svgaGift and luckyBag are set, the
     * result is GIFT. If all three are null, the result is NULL.
     */
    fun getType(): TYPE {
        return when {
            svgaGift != null -> {
                TYPE.GIFT
            }
            luckyBag != null -> {
                TYPE.LUCK_BAG
            }
            mrJoinHands != null -> {
                TYPE.JOIN_HANDS
            }
            else -> TYPE.NULL
        }
    }
}
