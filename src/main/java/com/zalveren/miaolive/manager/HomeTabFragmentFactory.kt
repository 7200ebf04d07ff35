/*
 * Builds a new fragment for a home tab, chosen by the tab's numeric tabid. Id 1 picks one of three
 * hot-anchor fragments by the app package checks, and id 18 gets a family fragment with no
 * arguments. Ids 2, 101 and 102, and every unlisted id, receive the HomeTab itself as a Parcelable
 * argument.
 */
package com.zalveren.miaolive.manager

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.tg.base.model.HomeTab
import com.app.ui.fragment.BaseFragment
import com.zalveren.miaolive.majia.wanfeng.WanfengHotAnchorFragment
import com.zalveren.miaolive.majia.water.WaterHotAnchorFragment
import com.zalveren.miaolive.ui.fragment.FamilyAnchorFragment
import com.zalveren.miaolive.ui.fragment.HotAnchorFragment
import com.zalveren.miaolive.ui.fragment.LocationListFragment
import com.zalveren.miaolive.ui.fragment.SameListFragment
import com.zalveren.miaolive.ui.multiplayervideo.fragment.MultiplayerVideoListFragment
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceListFragment
import com.zalveren.miaolive.util.AppPackageUtils

class HomeTabFragmentFactory {

    fun createFragment(
        homeTab: HomeTab, manger: FragmentManager
    ): BaseFragment = when (homeTab.tabid) {
        // The checks run in order, so if both package checks were true the Water variant wins;
        // none of these three fragments receive the tab.
        1 -> {
            when {
                AppPackageUtils.isMultiWaterApp() -> {
                    WaterHotAnchorFragment()
                }

                AppPackageUtils.isWanfengLiveApp() -> {
                    WanfengHotAnchorFragment()
                }

                else -> {
                    HotAnchorFragment()
                }
            }
        }

        2 -> {
            LocationListFragment().apply {
                // The key is HomeTab's simple class name, so the fragment must read it back with
                // that same key.
                arguments = Bundle().apply { putParcelable(HomeTab::class.java.simpleName, homeTab) }
            }
        }

        18 -> {
            FamilyAnchorFragment()
        }

        101 -> {
            MultiplayerVideoListFragment().apply {
                arguments = Bundle().apply { putParcelable(HomeTab::class.java.simpleName, homeTab) }
            }
        }

        102 -> {
            VoiceListFragment().apply {
                arguments = Bundle().apply { putParcelable(HomeTab::class.java.simpleName, homeTab) }
            }
        }

        else -> {
            SameListFragment().apply {
                arguments = Bundle().apply { putParcelable(HomeTab::class.java.simpleName, homeTab) }
            }
        }
    }

}
