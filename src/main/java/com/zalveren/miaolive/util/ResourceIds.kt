/*
 * Turns numbers or names into Android resource ids by building a resource name and passing it to
 * getIdentifier on the application's Resources, always looked up under the package
 * "com.hudong.qianmeng". getIdentifier returns 0 when no resource has that name, so an unknown
 * level or number yields 0 instead of an exception. Callers must treat 0 as "no resource". The
 * companion also exposes three fixed two-element lists of icon names.
 */
package com.zalveren.miaolive.util

import com.zalveren.miaolive.AppHolder

class ResourceIds {
    companion object {

        @JvmStatic
        val vipIconList: List<String> = listOf("icon_vip_small", "")

        @JvmStatic
        val vipUnselectedIconList: List<String> = listOf("icon_vip_small_unselect", "")

        @JvmStatic
        val blankIconList: List<String> = listOf("", "")

        @JvmStatic
        fun brightnessIconId(level: Int): Int {
            // Level 5 alone maps to "ic_brightness_5_1"; any other level n maps to
            // "ic_brightness_n", so 3 gives "ic_brightness_3".
            return AppHolder.getInstance().resources.getIdentifier(
                if (level == 5) "ic_brightness_5_1" else "ic_brightness_" + level,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun statusStringId(status: Int): Int {
            // This one looks in the string type rather than drawable; status 2 resolves
            // "status_2".
            return AppHolder.getInstance().resources.getIdentifier(
                "status_" + status,
                "string",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun heartIconId(level: Int): Int {
            // Level 4 resolves the drawable "heart4".
            return AppHolder.getInstance().resources.getIdentifier(
                "heart" + level,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun iconIdByName(iconName: String): Int {
            // The name is used exactly as given, with no prefix, so a name with no matching
            // drawable returns 0.
            return AppHolder.getInstance().resources.getIdentifier(
                iconName,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun luckyNumIconId(number: Int): Int {
            // Number 7 resolves "lucky_num7", while luckySmallNumIconId resolves
            // "lucky_small_num7" for the same number.
            return AppHolder.getInstance().resources.getIdentifier(
                "lucky_num" + number,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun luckySmallNumIconId(number: Int): Int {
            return AppHolder.getInstance().resources.getIdentifier(
                "lucky_small_num" + number,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun numIconId(number: Int): Int {
            // Number 3 resolves "num3".
            return AppHolder.getInstance().resources.getIdentifier(
                "num" + number,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun voiceSeatIconId(number: Int): Int {
            // Number 2 resolves "icon_voice_seat2".
            return AppHolder.getInstance().resources.getIdentifier(
                "icon_voice_seat" + number,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun volIconId(number: Int): Int {
            // Number 1 resolves "vol1".
            return AppHolder.getInstance().resources.getIdentifier(
                "vol" + number,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun stickerContentIconId(number: Int): Int {
            // The content and header sticker lookups share a suffix number, so template 4 pairs
            // "bg_sticker_template_content_4" with "bg_sticker_template_header_4".
            return AppHolder.getInstance().resources.getIdentifier(
                "bg_sticker_template_content_" + number,
                "drawable",
                "com.hudong.qianmeng"
            )
        }

        @JvmStatic
        fun stickerHeaderIconId(number: Int): Int {
            return AppHolder.getInstance().resources.getIdentifier(
                "bg_sticker_template_header_" + number,
                "drawable",
                "com.hudong.qianmeng"
            )
        }


    }

}
