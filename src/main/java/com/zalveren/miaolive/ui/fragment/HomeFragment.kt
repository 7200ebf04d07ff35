package com.zalveren.miaolive.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.app.ui.fragment.BaseFragment
import com.hudong.qianmeng.R
import com.tg.base.base.BaseHomeFragment
import com.tg.base.model.AdInfo
import com.tg.base.model.Anchor
import com.tg.base.model.HomeFloatWindow
import com.tg.base.model.HomeTab
import com.tg.base.util.ToastUtils
import com.zalveren.kid.KidManager
import com.zalveren.miaolive.databinding.HomeFragmentBinding
import com.zalveren.miaolive.majia.base.AppHomeActivity
import com.zalveren.miaolive.manager.HomeAdManager
import com.zalveren.miaolive.manager.HomeTabFragmentFactory
import com.zalveren.miaolive.model.HotAnchorData
import com.zalveren.miaolive.model.SysMessageRedDot
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.model.event.HomeAdEvent
import com.zalveren.miaolive.model.event.RedDot
import com.zalveren.miaolive.storage.LocalDataStore
import com.zalveren.miaolive.ui.activity.MessageActivity
import com.zalveren.miaolive.ui.activity.RoomActivity
import com.zalveren.miaolive.ui.activity.SearchActivity
import com.zalveren.miaolive.ui.activity.WebActivity
import com.zalveren.miaolive.ui.activity.WebRankingActivity
import com.zalveren.miaolive.ui.adapter.HomeBannerAdapter
import com.zalveren.miaolive.ui.adapter.HomePageAdapter
import com.zalveren.miaolive.ui.lottery.LotteryListActivity
import com.zalveren.miaolive.ui.vm.HotAnchorVM
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.WebNavigator
import com.zalveren.miaolive.util.isNotEmptyList
import com.zalveren.miaolive.util.setVisible
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseHomeFragment<HomeFragmentBinding>(), View.OnClickListener {

    private var adList: MutableList<AdInfo> = ArrayList()
    private val hotAnchorVM by activityViewModels<HotAnchorVM>()

    private var sysFlag = 0
    private var commentFlag = 0
    private var praiseFlag = 0
    private var redDotAnimator: Animator? = null

    private val tabFragments: MutableList<BaseFragment> = ArrayList()
    private val homeTabs: MutableList<HomeTab> = ArrayList()
    private val tabNames: MutableList<String> = ArrayList()

    private fun setupHomeTabs(baseData: HotAnchorData){
        // Data that is not yet initialised is ignored, so tabs are only built once the view model
        // reports real content.
        if (!baseData.isInit) return
        val tabs = baseData.homeTabs

        if (tabs.isNotEmptyList()){
            // Tabs with tabid 100 are dropped before homeTabs is filled, so they never get a
            // title, a page or a slot in the default-index search.
            tabs.removeAll { it.tabid == 100 }
            homeTabs.clear()
            homeTabs.addAll(tabs)
            tabNames.clear()
            tabFragments.clear()
            var defaultIndex = 0
            for (i in homeTabs.indices) {
                val info = homeTabs[i]
                tabNames.add(info.tabName)
                val fragment = HomeTabFragmentFactory().createFragment(info, childFragmentManager)
                tabFragments.add(fragment)
                // The default tab is the last one with tabid 1; with none, index 0 is used.
                // tabNames is rebuilt on every non-empty delivery, so this index matches the current
                // tabs.
                if (info.tabid == 1) defaultIndex = tabNames.size - 1
            }
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
            // The adapter gets a copy of tabFragments, so later changes to that list do not reach
            // the pager.
            val adapter = HomePageAdapter(childFragmentManager,tabFragments.toMutableList(), tabNames)
            // Every tab is kept alive off screen (e.g. 5 tabs gives a limit of 5), so switching
            // tabs never recreates a tab fragment.
            mBinding.viewPager.offscreenPageLimit = homeTabs.size
            mBinding.viewPager.adapter = adapter
            mBinding.tabLayout.initTab(homeTabs.size,defaultIndex)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }

    fun onLazyLoad() = Unit

    override fun createFragment(): Fragment? {
        return Fragment()
    }

    //设置下点击了banner的第几张
    private fun onAdClick(which: Int) {
        if (null == adList) {
            return
        }
        // which is the banner position given by the page click listener, so it indexes the same
        // list that was passed to create().
        val ad = adList!![which] ?: return
        val url = ad.link
        // New-user ads open by type: 2 opens a web page, 1 opens a dialog, and any other type does
        // nothing.
        if (ad.isNewPeople) {
            if (ad.type == 2) {
                WebActivity.startIntent(activity, url)
            } else if (ad.type == 1) {
                //弹窗
                if (childFragmentManager.findFragmentByTag(WebDialogFragment::class.java.simpleName) != null) return
                WebDialogFragment.newInstance(url, 3).show(childFragmentManager, WebDialogFragment::class.java.simpleName)
            }
        } else {
            // A non-zero roomId takes priority over the link; only ads without a room open their
            // URL.
            if (ad.roomId != 0) {
                startActivity(RoomActivity.getIntent(activity, Anchor(ad)))
            } else {
                if (!TextUtils.isEmpty(url)) {
                    // The position is passed one-based, so the first banner is reported as 1.
                    WebNavigator.openUrl(activity, url, which+1)
                }
            }
        }
    }

    override fun initEvents() {
        hotAnchorVM.hotLiveData.observe(viewLifecycleOwner){ baseData ->
            setupHomeTabs(baseData)
        }
    }

    override fun initView() {
        mBinding.clickHandler = this
        mBinding.paddingTop = DeviceUtils.getStatusBarHeight()

        hotAnchorVM.initData()
    }

    override fun initListener() {
        // This also runs again on float-window and ad events, so the banner is rebuilt from the
        // manager's latest list each time.
        adList = HomeAdManager.getInstance().homeAds
        // With an empty list the banner and indicator keep their current visibility and no click
        // can reach onAdClick.
        if (adList.isNotEmptyList()) {
            mBinding.adBannerViewPage2.setVisible(true)
            mBinding.indicatorView.setVisible(true)
            mBinding.adBannerViewPage2
                .setAutoPlay(true)
                .setScrollDuration(800)
                .setLifecycleRegistry(lifecycle)
                .setIndicatorSliderGap(resources.getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(resources.getDimensionPixelOffset(R.dimen.dp_5), resources.getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderColor(ContextCompat.getColor(requireActivity(), R.color.white_50), ContextCompat.getColor(requireActivity(), R.color.white_90))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(5000)
                .setIndicatorView(mBinding.indicatorView)
                .setAdapter(HomeBannerAdapter())
                .setOnPageClickListener { _, position ->  onAdClick(position)} // 处理页面点击事件
                .create(adList)
        }
    }

    override fun initData() {
        val homeFloatWindow = User.get().homeFloatWindow
        // The float window is only enabled for a positive type; null or type 0 leaves the manager
        // untouched.
        if (homeFloatWindow != null && homeFloatWindow.type > 0) {
            HomeAdManager.getInstance().setHomeFloatWindow(true, homeFloatWindow)
        }
    }

    override fun onFragmentSwitched(youthMode: Boolean) {
        if (youthMode) {
            mBinding.include.setLogoVisibility(View.GONE)
            mBinding.include.ivMessage.visibility = View.GONE
            mBinding.include.title.text = "青少年模式"
            mBinding.include.title.visibility = View.VISIBLE
            mBinding.tabLayout.visibility = View.GONE
            mBinding.llTop.visibility = View.GONE
            mBinding.viewPager.visibility = View.GONE
            mBinding.frameLayout.visibility = View.VISIBLE
        } else {
            mBinding.include.setLogoVisibility(View.VISIBLE)
            mBinding.include.ivMessage.visibility = View.VISIBLE
            mBinding.include.title.visibility = View.GONE
            mBinding.tabLayout.visibility = View.VISIBLE
            mBinding.llTop.visibility = View.VISIBLE
            mBinding.viewPager.visibility = View.VISIBLE
            mBinding.frameLayout.visibility = View.GONE
        }
    }

    /**
     * 停止RedDot动画
     */
    fun stopRedDotAnimation(needGone: Boolean) {
        if (needGone) {
            mBinding.include.ivRedDot.visibility = View.GONE
        }
        // The animator is cancelled but kept, so startRedDotAnimation reuses the same instance.
        redDotAnimator?.run {
            if (isRunning)
                cancel()
        }
    }

    /**
     * 开启RedDot动画
     */
    fun startRedDotAnimation() {
        mBinding.include.ivRedDot.visibility = View.VISIBLE
        if (null == redDotAnimator) {
            // The message icon moves 0 to 20 px and back over 300 ms per leg, forever, until it is
            // cancelled.
            redDotAnimator = ObjectAnimator.ofFloat(mBinding.include.ivMessage, "translationX", 0f, 20f).apply {
                duration = 300
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
                target = mBinding.include.ivMessage
            }
        }
        redDotAnimator?.start()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_home_top_search -> {
                MobclickAgent.onEvent(activity, "main_search_click")
                startActivity(Intent(activity, SearchActivity::class.java))
            }
            R.id.rl_message -> {
                MobclickAgent.onEvent(activity, "main_message_click")
                startActivity(Intent(activity, MessageActivity::class.java))
            }
            R.id.iv_ranking_list -> {
                if (KidManager.isYouthMode()) {
                    ToastUtils.showToast("青少年模式暂不支持该功能哦")
                } else {
                    startActivity(Intent(activity, WebRankingActivity::class.java))
                }
            }
            R.id.iv_home_top_live -> {
                (activity as AppHomeActivity).clickLive()
            }
            R.id.iv_lottery -> {
                if (KidManager.isYouthMode()) {
                    ToastUtils.showToast("青少年模式暂不支持该功能哦")
                } else {
                    startActivity(Intent(activity, LotteryListActivity::class.java))
                }
            }
            else ->{
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The RedDot event is sticky, so it is removed here; otherwise the next instance would get
        // it again on registration and show the dot.
        val redDot = EventBus.getDefault().getStickyEvent(RedDot::class.java)
        if (redDot != null) {
            EventBus.getDefault().removeStickyEvent(redDot)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(redDot: RedDot) {
        // The animation only starts when the dot is not already showing, so repeated events do not
        // restart it.
        if (mBinding.include.ivRedDot.visibility != View.VISIBLE) {
            startRedDotAnimation()
        }
        // Each type sets its own flag to 1 and keeps the other two from the stored state (or 0 if
        // nothing is stored), so earlier unread marks are kept.
        val m = LocalDataStore.getInstance(activity).getSysMessageRedDot()
        when (redDot.type) {
            0 -> if (m != null) {
                sysFlag = 1
                commentFlag = m.commentFlag
                praiseFlag = m.praiseFlag
            } else {
                sysFlag = 1
                commentFlag = 0
                praiseFlag = 0
            }
            1 -> if (m != null) {
                sysFlag = m.sysFlag
                commentFlag = 1
                praiseFlag = m.praiseFlag
            } else {
                sysFlag = 0
                commentFlag = 1
                praiseFlag = 0
            }
            2 -> if (m != null) {
                sysFlag = m.sysFlag
                commentFlag = m.commentFlag
                praiseFlag = 1
            } else {
                sysFlag = 0
                commentFlag = 0
                praiseFlag = 1
            }
            else ->{}
        }
        val sysMessageRedDot = SysMessageRedDot(sysFlag, commentFlag, praiseFlag)
        LocalDataStore.getInstance(activity).saveSysMessageRedDot(sysMessageRedDot)
    }

    override fun onPause() {
        super.onPause()
        // The animation is paused without hiding the dot; onResume decides again whether it should
        // show.
        stopRedDotAnimation(false)
    }

    override fun onResume() {
        super.onResume()
        // Logged-out users keep whatever dot state the view already has.
        if (User.get().isLogin) {
            val msg = LocalDataStore.getInstance(activity).getSysMessageRedDot()
            if (msg != null && msg.hasRedDot()) {
                startRedDotAnimation()
            } else {
                stopRedDotAnimation(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(homeFloatWindow: HomeFloatWindow) {
        // A stopFloatWindow of 1 disables the float window; any other value enables it.
        HomeAdManager.getInstance().setHomeFloatEnabled(homeFloatWindow.stopFloatWindow != 1)
        initListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomeAdEvent?) {
        initListener()
    }
}
