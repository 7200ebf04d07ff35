package com.zalveren.miaolive.ui.voiceroom.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

// 语音房 礼物数量
@Parcelize
class VoiceGiftCount(@Struct(index = 0) var userIdx: Int = 0, @Struct(index = 1) var cash: Long = 0L) : Parcelable {
}
