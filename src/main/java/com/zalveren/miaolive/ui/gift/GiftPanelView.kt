/*
 * Shows the gift-sending panel: on construction it loads tabs and gifts from GiftManager, choosing
 * the source by GiftRecipientManager's user count, and requests them over LiveApi when nothing is
 * cached. The send button hands the chosen gift, or the multi-selected gifts, to the
 * GiftPanelClickListener, which setOnGiftListener also passes to the view pager and the quick-send
 * view. hide and show slide the panel by animating its bottom margin. The first tab's list is
 * edited in place by the send and intercept methods. The view is its own LifecycleOwner, so the
 * cash LiveData observer follows window attach and detach.
 */
package com.zalveren.miaolive.ui.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hudong.qianmeng.R
import com.tg.base.model.HomeTab
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.databinding.ViewRoomGiftPanelBinding
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.manager.HomeAdManager
import com.zalveren.miaolive.manager.PropManager
import com.zalveren.miaolive.manager.GiftRecipientManager
import com.zalveren.miaolive.model.Gift
import com.zalveren.miaolive.model.GiftList
import com.zalveren.miaolive.model.MultiGiftBean
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.model.prop.PropGift
import com.zalveren.miaolive.model.prop.UpdateProp
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.banner.BannerSetup
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftDialog
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelClickListener
import com.zalveren.miaolive.ui.view.SwitchSendPopup
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.setVisible
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

open class GiftPanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), GiftDialog, LifecycleOwner {

    /**
     * Moved to RESUMED on attach and to DESTROYED on detach. The cash observer added in init
     * starts while the state is still INITIALIZED, so it gets values only after attach, and it is
     * removed on detach.
     */
    protected val lifecycleRegistry = LifecycleRegistry(this)
    var mBinding: ViewRoomGiftPanelBinding

    var tabList: List<HomeTab>? = null
    var giftMap: LinkedHashMap<HomeTab, List<Gift>>? = null
    var giftList: List<Gift>? = null

    var mDisposable: Disposable? = null

    /**
     * The same list object is handed to GiftMultiSelectAdapter, so it is changed in place and
     * followed by notifyDataSetChanged. Assigning a new list here would leave the adapter showing
     * the old one.
     */
    var selectGift: ArrayList<Gift> = ArrayList()
    var selectAdapter: GiftMultiSelectAdapter? = null

    /**
     * The binding is inflated first because initData, bindClickListeners and initAdapter all use
     * mBinding.
     */
    init {
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_room_gift_panel, this, true)
        initData()
        bindClickListeners()
        initAdapter()
    }

    /**
     * With a user count of 0 it uses the full tab set and tabGiftMap and flags a live room.
     * Otherwise the map comes from getTabMapByType, and its keys, in LinkedHashMap order, become
     * the tabs.
     */
    private fun loadGiftData() {
        val giftManager = GiftManager.getInstance()
        if (GiftRecipientManager.getInstance().userCount == 0) {
            tabList = giftManager.getTabs(true)
            giftMap = giftManager.tabGiftMap
            mBinding.setIsLiveRoom(true)
        } else {
            giftMap = giftManager.getTabMapByType(GiftRecipientManager.getInstance().userCount)
            tabList = giftMap?.keys?.toList()
            mBinding.setIsLiveRoom(false)
        }
        giftList = giftManager.gifts
        // Any missing part falls back to requestGiftList: a null or empty map, or a null or empty
        // tab list.
        if (giftMap != null && giftMap!!.isNotEmpty() && !tabList.isNullOrEmpty()) {
            bindGiftMap()
        } else {
            requestGiftList()
        }
    }

    private fun bindGiftMap() {
        tabList?.let { mBinding.giftViewPager.init(giftMap, it) }
    }

    /**
     * Requires layoutParams to be a MarginLayoutParams, or the cast throws. Reassigning
     * layoutParams makes the new margin take effect, and both animators call this on every frame.
     */
    fun setBottomMargin(bottomMargin: Int) {
        val params = layoutParams as MarginLayoutParams
        params.bottomMargin = bottomMargin
        layoutParams = params
    }


    /**
     * Returns without change when the gift already carries tabid -100 or the first tab's tabid is
     * not -100. A null tabList passes this check, but the lookup below then returns null. Removing
     * an earlier copy relies on Gift's equals matching the clone.
     */
    fun onMultiGiftSend(gift: Gift?) {
        if (gift?.tabid == -100) return
        if (tabList?.get(0)?.let { it.tabid != -100 } == true) return
        val clone = gift?.clone() ?: return
        clone.tabid = -100
        val list = giftMap?.get(tabList?.get(0)) as MutableList<Gift>?
        if (null == list) return
        if (list.isEmpty()) {
            clone.isSelect = true
            clone.count = gift.count
            list.add(clone)
        } else {
            if (list.contains(clone)) list.remove(clone)
            clone.count = gift.count
            clone.isSelect = true
            // Newest first, capped at 8. A full list of 8 grows to 9 here, and removeAt(8) drops
            // the last entry.
            list.add(0, clone)
            if (list.size > 8) list.removeAt(8)
        }
    }


    /**
     * Same insertion as onMultiGiftSend, but the clone keeps its own count and selection. The
     * adapter is rebuilt only when a tab other than the first is selected.
     */
    fun onGiftSend(gift: Gift?) {
        if (gift?.tabid == -100) return
        if (tabList?.get(0)?.let { it.tabid != -100 } == true) return
        val clone = gift?.clone() ?: return
        clone.tabid = -100
        val list = giftMap?.get(tabList?.get(0)) as MutableList<Gift>?
        if (null == list) return
        if (list.isEmpty()) {
            list.add(clone)
        } else {
            if (list.contains(clone)) list.remove(clone)
            list.add(0, clone)
            if (list.size > 8) list.removeAt(8)
        }
        if (mBinding.giftViewPager.mBinding.tabLayout.selectedTabPosition == 0) {
        } else {
            mBinding.giftViewPager.setCommonGiftAdapter(list)
        }
    }


    /**
     * Pushes the first tab's list to the view pager, skipping a missing or empty list.
     */
    fun updateCommmonAdapter() {
        val list = giftMap?.get(tabList?.get(0)) as MutableList<Gift>?
        if (null == list) return
        if (list.isNotEmpty()) {
            mBinding.giftViewPager.setCommonGiftAdapter(list)
        }
    }

    private fun bindClickListeners() {
        mBinding.tvRecharge.setOnClickListener { giftPanelClickListener?.run { showEmpty() } }
        mBinding.btnSend.setOnClickListener {
            // With no recipients selected, it shows a toast and sends nothing.
            if (GiftRecipientManager.getInstance().currentUsers.size == 0) {
                ToastUtils.showResToast(R.string.pelease_select_send_gift)
                return@setOnClickListener
            }
            val gift = mBinding.giftViewPager
            if (!gift.packageIsVisible) {
                MobclickAgent.onEvent(context, "room_giveGift_click")
            }

            // Gifts rejected by notGiveGift stop here in both single and multi-select mode.
            if (notGiveGift(gift.gift)) return@setOnClickListener
            // In multi-select mode each selected gift becomes a MultiGiftBean, in selection order,
            // for showGiftList. Otherwise one gift is sent and the quick-send countdown starts.
            if (gift.isMultiSelectGift) {
                val multiGiftBeans = ArrayList<MultiGiftBean>()
                for (mSelectGift in selectGift) {
                    val g = MultiGiftBean(mSelectGift.giftId, mSelectGift.count, mSelectGift.giftType, mSelectGift.price)
                    multiGiftBeans.add(g)
                }
                giftPanelClickListener?.showGiftList(multiGiftBeans)
            } else {
                giftPanelClickListener?.sendGift(gift.gift)
                showPanelQuickView(gift.gift)
            }
        }
        mBinding.layoutSendUser.setOnClickListener { showSendUserPopup() }
    }


    val isShowing: Boolean
        get() = visibility == VISIBLE

    var giftPanelClickListener: GiftPanelClickListener? = null
    var animator: ValueAnimator? = null

    /**
     * Registers one listener with this panel, the view pager and the quick-send view.
     */
    fun setOnGiftListener(giftPanelView: GiftPanelClickListener?) {
        giftPanelClickListener = giftPanelView
        mBinding.giftViewPager.giftPanelClickListener = giftPanelView
        mBinding.quickSendView.setGiftListener(giftPanelView)
    }

    /**
     * Skips only while the animator in this field is running. That is always the hide animator,
     * since show never stores its animator here.
     */
    fun hide() {
        if (null != animator && animator!!.isRunning) {
            return
        }
        // The margin goes from 0 to minus DeviceUtils.dp2px(height) over 200 ms, so the panel
        // slides down past its bottom edge.
        animator = ValueAnimator.ofInt(0, -DeviceUtils.dp2px(height.toFloat()))
        animator!!.duration = 200
        animator!!.addUpdateListener { animation: ValueAnimator -> setBottomMargin((animation.animatedValue as Int)) }
        animator!!.addListener(object : AnimatorListenerAdapter() {
            // After the slide the view is GONE, and the listener gets the gift currently shown in
            // the view pager.
            override fun onAnimationEnd(animation: Animator) {
                visibility = GONE
                val gift = mBinding.giftViewPager
                giftPanelClickListener?.run { showGiftDetail(gift.currentGift) }
            }
        })
        animator!!.start()
    }

    fun show() {
        // This runs the reverse of hide's slide. The view is made VISIBLE at animation start, so
        // the slide itself is visible.
        val animator = ValueAnimator.ofInt(-DeviceUtils.dp2px(height.toFloat()), 0)
        animator.duration = 200
        animator.addUpdateListener { animation: ValueAnimator -> setBottomMargin((animation.animatedValue) as Int) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                visibility = VISIBLE
            }
        })
        animator.start()
        // Prop refresh and reminder checks run immediately after start, not after the animation
        // ends.
        if (PropManager.downloading) {
            mBinding.giftViewPager.propVisibility(true)
            mBinding.giftViewPager.packViewPager.notifyPackage()
        }
        if (propRemind) {
            mBinding.giftViewPager.showPropRemind()
        }
    }

    fun initData() {
        loadGiftData()
        mBinding.tvCash.text = User.get().cash.toString()
        mBinding.giftViewPager.propVisibility(PropManager.downloading)
        // The package mode changes for levels 30 and above except 36. For example, level 35
        // applies it and level 36 skips it.
        if (User.get().level >= 30 && User.get().level != 36) {
            mBinding.giftViewPager.changeRoomTypePackage(true)
        }
        // A positive firstCharge shows the recharge text. Otherwise the text is emptied and the
        // animated first-charge icon is shown.
        if (User.get().firstCharge > 0) {
            mBinding.tvRecharge.setText(R.string.go_recharge)
            mBinding.ivFirstCharge.visibility = View.GONE
        } else {
            mBinding.tvRecharge.text = ""
            mBinding.ivFirstCharge.visibility = View.VISIBLE
            mBinding.ivFirstCharge.setWebpAnim(R.drawable.icon_room_first_charge)
        }
        // Bound to this view's own lifecycle, so cash updates reach tvCash only while the panel is
        // attached.
        User.get().cashLiveData.observe(this, Observer { cash: Long? -> mBinding.tvCash.text = cash.toString() })
        val ads = HomeAdManager.getInstance().giftAds
        if (ads != null && ads.isNotEmpty()) {
            mBinding.banner.visibility = VISIBLE
            // The cast requires the view to be created with a FragmentActivity context, or it
            // throws ClassCastException.
            BannerSetup.setUpBanner(ads, mBinding.banner, context as FragmentActivity)

        } else {
            mBinding.banner.visibility = GONE
        }


    }

    /**
     * The response is handled on the main thread. A user count of 0, 1 or 2 selects the tab
     * source, and any other count leaves giftMap unchanged before the tabs are rebuilt from it.
     */
    private fun requestGiftList() {
        mDisposable = LiveApi.getGiftCenter().observeOn(AndroidSchedulers.mainThread()).subscribe { responsEntity: GiftList ->
            giftList = responsEntity.giftList
            when (GiftRecipientManager.getInstance().userCount) {
                0 -> giftMap = GiftManager.getInstance().updateTabs(responsEntity.tabList, giftList, responsEntity.grade)
                1 -> giftMap = GiftManager.getInstance().updateTabsByType(giftList, responsEntity.jyTabList, 1)
                2 -> giftMap = GiftManager.getInstance().updateTabsByType(giftList, responsEntity.voiceTabList, 2)
            }
            tabList = giftMap?.keys?.toList()
            bindGiftMap()
        }
    }

    fun notifyPackage() {
        mBinding.giftViewPager.notifyPackage()
    }

    fun selectCurrentGift(): Gift? {
        return mBinding.giftViewPager.currentGift
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    protected fun notGiveGift(gift: Gift?): Boolean {
        // 4005 is refused silently and 4003 is refused with a toast. A null gift returns false.
        if (gift?.giftId == 4005) return true
        if (gift?.giftId == 4003) {
            ToastUtils.showResToast(R.string.recharge_automatic_use)
            return true
        }
        return false
    }

    /**
     * 拦截礼物
     *
     * @param giftId 礼物id
     */
    fun updateAddInterceptGift(giftId: Int) {
        // The clone is tagged tabid -110, added at the front only if not already present, and the
        // list is capped at 8. The adapter refresh and intercept icon still happen when no gift
        // matches the id.
        val news = giftMap?.get(tabList?.get(0)) as MutableList<Gift>?
        if (null == news) return
        val clones = GiftManager.getInstance().getGiftById(giftId)?.clone()
        if (null != clones) {
            clones.tabid = -110
            if (news.size == 0) {
                news.add(clones)
            } else {
                if (!news.contains(clones)) news.add(0, clones)
                if (news.size > 8) news.removeAt(8)
            }
        }
        mBinding.giftViewPager.setCommonGiftAdapter(news)
        mBinding.giftViewPager.showInterceptIcon(true)
    }

    /**
     * Does nothing without tabs or before GiftManager reports the grade reached. A giftId of 0
     * clears the whole first-tab list.
     */
    fun updateRemoveInterceptGift(giftId: Int) {
        if (tabList.isNullOrEmpty() || !GiftManager.getInstance().isGradeReached) return
        val news = giftMap?.get(tabList?.get(0)) as MutableList<Gift>?
        if (null == news) return
        if (giftId == 0) {
            news.clear()
        } else {
            val clones = GiftManager.getInstance().getGiftById(giftId)?.clone()
            if (null != clones) {
                clones.tabid = -110
                if (news.size > 0 && news.contains(clones)) news.remove(clones)
            }
        }
        mBinding.giftViewPager.setCommonGiftAdapter(news)
        // The intercept icon is hidden only once the list is empty. Removing one of several gifts
        // keeps it visible.
        if (news.isEmpty()) {
            mBinding.giftViewPager.showInterceptIcon(false)
        }
    }

    private var propRemind = false

    fun updatePropNum(task: UpdateProp) {
        mBinding.giftViewPager.updatePropNum(task)
    }

    /**
     * Props stay visible unless the panel is showing and propRemind is set.
     */
    fun updatePropItem(task: PropGift.PropModel) {
        mBinding.giftViewPager.propVisibility(!isShowing || !propRemind)
        mBinding.giftViewPager.packViewPager.updatePropItem(task)
    }


    /**
     * Lays out the selected gifts horizontally. Tapping one removes it from selectGift and clears
     * its selected state in the view pager by giftId. Registering this view as the pager's
     * multi-select listener makes it receive open, cancel and selectGift.
     */
    private fun initAdapter() {
        mBinding.rvSelectGift.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        selectAdapter = GiftMultiSelectAdapter(selectGift)
        mBinding.rvSelectGift.adapter = selectAdapter
        selectAdapter?.setOnItemClickListener({ _, _, gift: Gift, _ ->
            selectGift.remove(gift)
            selectAdapter?.notifyDataSetChanged()
            mBinding.giftViewPager.clearSelectedGiftView(gift.giftId)
            mBinding.giftViewPager.clearOtherSelectedGiftView(gift.giftId)
            mBinding.giftViewPager.clearSelectGiftMap(gift.giftId)
        })
        mBinding.giftViewPager.giftMultiSelectGiftListener = this
    }

    /**
     * Turns on multi-select in the pager, shows the selected-gift strip and marks the listener as
     * sending.
     */
    override fun open() {

        mBinding.giftViewPager.openMultiSelect()
        mBinding.layoutMultiGift.setVisible(true)
        giftPanelClickListener?.setSending(true)
    }

    /**
     * The selection is cleared and the adapter notified before the strip is hidden and every
     * selected view in the pager reset.
     */
    override fun cancel() {
        selectGift.clear()
        selectAdapter?.notifyDataSetChanged()
        mBinding.layoutMultiGift.setVisible(false)
        mBinding.giftViewPager.cancelMultiSelect()
        mBinding.giftViewPager.cleaAllSelectedGiftView()
        giftPanelClickListener?.setSending(false)
    }

    override fun selectGift(gift: Gift?) {
        if (gift == null) return
        // Re-selecting a gift moves it to the end rather than adding a duplicate, as judged by
        // Gift's equals.
        if (selectGift.contains(gift)) selectGift.remove(gift)
        selectGift.add(gift)
        mBinding.layoutMultiGift.setVisible(true)
        selectAdapter?.notifyDataSetChanged()
    }

    fun selectTvGift() {
        mBinding.giftViewPager.selectTvGift()
    }


    private fun showSendUserPopup() {

        val popup = SwitchSendPopup(context)
        popup.showAboveView(mBinding.layoutSendUser)
        // Any recipient change in the popup runs updateSendUser.
        popup.setSwitchSendListener { updateSendUser() }
    }

    open fun updateSendUser() {
        mBinding.viewSendUser.setBackground(resources.getDrawable(R.color.gray_40))

        // Only the first of allUsers is shown. The quick-send countdown is cancelled only when
        // that nickname differs from the one displayed.
        val users = GiftRecipientManager.getInstance().allUsers
        if (users.size > 0) {
            val user = users[0]
            if (mBinding.tvSendUser.text.toString() != user.nickname) {
                mBinding.tvSendUser.text = user.nickname
                mBinding.tvSendUser.isSelected = true
                cancelPanelQuickSend()
            }

        }
    }

    fun cancelPanelQuickSend() {
        // Only with a user count of 0 and a visible quick-send view is the timer stopped.
        if (GiftRecipientManager.getInstance().userCount == 0 && mBinding.quickSendView.visibility == View.VISIBLE) {
            mBinding.quickSendView.cancelTimer()
        }
    }

    fun updateGift(gift: Gift) {
        mBinding.giftViewPager.updateGift(gift)
    }

    fun showPanelQuickView(gift: Gift?) {
        // With a user count of 0, the send button is hidden during the countdown and restored by
        // the countdown listener. With other counts nothing changes.
        if (GiftRecipientManager.getInstance().userCount == 0) {
            mBinding.quickSendView.startCountDownTimer(gift)
            mBinding.btnSend.visibility = View.GONE
            mBinding.quickSendView.setCountDownListener { mBinding.btnSend.visibility = View.VISIBLE }
        }
    }
}
