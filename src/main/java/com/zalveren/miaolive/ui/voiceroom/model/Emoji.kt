/*
 * Builds an emoji event by parsing an optional JSON string with fastjson. A null or empty string
 * leaves every field at its default, so nums stays [0,0,0].
 */
package com.zalveren.miaolive.ui.voiceroom.model

import android.text.TextUtils
import com.alibaba.fastjson.JSON

class Emoji(json: String?) {
    var fromIdx = 0
    var toUserIdx = 0
    var emoId = 0
    var type = 0
    var nums: IntArray = IntArray(3)
    var toUserName: String = ""
    var emojiSvga: String? = null
    var count = 0
    var paymedel = 0
    var isStatic = false
    var isPlay = false
    var fansStatus = 0
    var flag = 0
    var groupName: String? = null
    var nChannelType = 0

    init {
        if (json != null && json.isNotEmpty()) {
            val jsonObject = JSON.parseObject(json)
            fromIdx = jsonObject.getIntValue("fromIdx")
            emoId = jsonObject.getIntValue("emoId")
            type = jsonObject.getIntValue("msgType")
            // getIntValue yields 0 when the nPayMedel key is missing.
            paymedel = jsonObject.getIntValue("nPayMedel")
            if (!TextUtils.isEmpty(jsonObject.getString("content"))) {
                val content = jsonObject.getString("content")
                // Only the first three comma-separated parts fill nums, and a part that is not a
                // number becomes 0, so "5,x,7,9" gives [5,0,7].
                val split = content.split(",".toRegex()).toTypedArray()
                for (i in 0 until minOf(split.size, nums.size)) {
                    nums[i] = split[i].toIntOrNull() ?: 0
                }
            }
            // fansStatus, flag and groupName are read together only when the fansStatus key
            // exists; otherwise they keep 0, 0 and null.
            if (jsonObject.containsKey("fansStatus")) {
                fansStatus = jsonObject.getIntValue("fansStatus")
                flag = jsonObject.getIntValue("flag")
                groupName = jsonObject.getString("groupName")
            }
            // toUserIdx stays 0 unless the key is present.
            if (jsonObject.containsKey("toUserIdx")) {
                toUserIdx = jsonObject.getIntValue("toUserIdx")
            }
            nChannelType = jsonObject.getIntValue("nChannelType")
        }
    }
}
