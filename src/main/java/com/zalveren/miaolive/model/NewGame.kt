/*
 * Parcelable game description; every field has a default except gameType, which each caller must
 * supply.
 */
package com.zalveren.miaolive.model

import android.os.Parcelable
import com.zalveren.miaolive.ui.voiceroom.fragment.GameFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewGame(
    var game_id: Int = -1,
    var downUrl: String = "",
    var version: Int = 0,
    var name: String = "",
    var md5: String = "",
    var game_imgUrl: String = "",
    var game_name: String = "",
    var game_ratio: Float = 0.8f,
    var game_url: String = "",
    var anchorIdx: Int = -1,
    var isVoiceGame: Int = -1,
    var gameHeight: Int = 0,
    var gameType: GameFragment.GameType

) : Parcelable {
    /**
     * Builds an entry from a type alone, so game_id and anchorIdx stay -1 and game_ratio stays
     * 0.8f.
     */
    constructor(type: GameFragment.GameType) : this(
        gameType = type
    )
}
