/*
 * Process-wide factory that returns new HomeFragment and MeFragment instances and maps the current
 * package and channel name to a numeric channel type.
 */
package com.zalveren.miaolive.majia.base

import com.app.ui.fragment.BaseFragment
import com.zalveren.miaolive.ui.fragment.HomeFragment
import com.zalveren.miaolive.ui.fragment.MeFragment
import com.zalveren.miaolive.util.AppPackageUtils

/**
 * 说明：Fragment 工厂
 */
open class MajiaFragmentFactory {

    companion object {

        /**
         * The default lazy mode is synchronized, so concurrent first calls still build a single
         * instance.
         */
        private val instance = lazy { MajiaFragmentFactory() }

        @JvmStatic
        fun getInstance(): MajiaFragmentFactory {
            return instance.value
        }
    }

    /**
     * 直播界面
     */
    fun createHomeFragment(): BaseFragment {
        return HomeFragment()
    }

    fun createMeFragment(): BaseFragment {
        return MeFragment()
    }

    fun getChannelType(): Int {
        // Package checks run in order and the first match wins. In the first and third branches
        // the channel name decides, e.g. an unlisted channel gives 10 or 12 respectively. No
        // matching package also yields 10.
        return when {
            AppPackageUtils.isMiaoliveApp() -> when (AppPackageUtils.getChannelName()) {
                "M00123" -> 13
                "M10003" -> 1010
                "Unicom" -> 1020
                "MGMoreIn_huawei", "MGMoreInVIVO", "MGMoreInXiaoMi", "MGMoreIn_OPPO", "MGMoreIn" -> 16
                "M10221" -> 17
                else -> 10
            }
            AppPackageUtils.isMoreInLiveApp() -> 16
            AppPackageUtils.isMultiWaterApp() -> when (AppPackageUtils.getChannelName()) {
                "SD157" -> 1000
                "SD166", "SD172" -> 18
                else -> 12
            }
            AppPackageUtils.isPearLiveApp() -> 18
            AppPackageUtils.isGrapeApp() -> 11
            AppPackageUtils.isWaistApp() -> 15
            AppPackageUtils.isWanfengLiveApp() -> 22
            AppPackageUtils.isQianmengApp() -> 495
            else -> 10
        }
    }
}
