package com.zalveren.miaolive.ui.voiceroom.model

import android.os.Parcelable
import com.zalveren.struct.Struct
import kotlinx.parcelize.Parcelize

// 语音房 展示状态
@Parcelize
class VoiceGiftCountState(@Struct(index = 0) var showState: Int = 0) : Parcelable {
}
