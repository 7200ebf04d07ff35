package com.zalveren.page

/**
 * Receives the clicks of SecuritySettingFragment.
 */
interface SettingListener {
    /**
     * @param type 0 camera, 1 photo, 2 mic, 3 position
     */
    fun onLinkClick(type: Int)

    fun onSettingClick()

    fun onPushSettingClick()
}
