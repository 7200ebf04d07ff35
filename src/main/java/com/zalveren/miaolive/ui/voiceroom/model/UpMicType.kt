/*
 * Mic seat status of a user: on mic, off mic, or waiting.
 */
package com.zalveren.miaolive.ui.voiceroom.model

enum class UpMicType {
    //已上麦
    UP,

    //已下麦
    DOWN,

    WAIT,
}
