/*
 * Extends the gift panel with a horizontal strip of seated anchors and a select-all icon, and
 * routes every recipient choice through the GiftRecipientManager singleton. setAnchorList
 * refreshes dataList, which the adapter shares, and reconciles the manager's allUsers with the new
 * seats. updateSendUser and the manager's change listener then switch between the anchor strip
 * (modes 0 and 1) and a single-recipient card (mode 2). The select-all state is kept as 0 or 1 in
 * ivAllmic.tag, which initView sets to 0 before setAnchorList first reads it.
 */
package com.zalveren.miaolive.ui.gift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hudong.qianmeng.R
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.manager.FansManager
import com.zalveren.miaolive.manager.GiftRecipientManager
import com.zalveren.miaolive.model.FollowCode
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.multiplayervideo.adapter.GiftAnchorListAdapter
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo
import com.umeng.analytics.MobclickAgent

/**
 * Gift panel for multi-seat chat rooms. It keeps dataList, the seated anchors, in step with the
 * recipient selection held by GiftRecipientManager.
 */
class ChatGiftPanelView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : GiftPanelView(context, attrs, defStyleAttr) {

    var giftAnchorListAdapter: GiftAnchorListAdapter? = null
    // Holds only seats with a non-zero user idx, as filled by setAnchorList. The adapter holds
    // this same list, so it is changed in place rather than replaced to keep the adapter in step.
    var dataList: MutableList<VideoChatSeatInfo> = mutableListOf()

    init {
        initView()
        bindClickListeners()
    }

    private fun initAnchorList() {
        mBinding.btnSend.setOnClickListener {
            onSendGiftClick(it)
        }
        giftAnchorListAdapter = GiftAnchorListAdapter(dataList)
        mBinding.rvAnchor.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = giftAnchorListAdapter
        }
      giftAnchorListAdapter?.setOnItemClickListener { ad, v, item, index -> onAnchorItemClick(ad, v, item, index) }
    }

    private fun onSendGiftClick(v: View) {
        // The first check fires only when the manager reports users, the mode is 0 or 1 and no
        // anchor is seated. For example, mode 1 with userCount 2 and an empty dataList gives the
        // no-anchor toast. With seats present but nobody selected, the second check gives the
        // select-recipient toast instead.
        if (GiftRecipientManager.getInstance().userCount != 0
            && (GiftRecipientManager.getInstance().mode == 0
                    || GiftRecipientManager.getInstance().mode == 1) && dataList.size == 0
        ) {
            //麦列表无人
            ToastUtils.showResToast(R.string.mic_no_anchor)
            return
        }
        if (GiftRecipientManager.getInstance().currentUsers.size == 0) {
            //主播空
            ToastUtils.showResToast(R.string.pelease_select_send_gift)
            return
        }
        mBinding.giftViewPager.also {
            // The analytics event is logged only while packageIsVisible is false, and notGiveGift
            // can still stop the send after it.
            if (!it.packageIsVisible) {
                MobclickAgent.onEvent(context, "room_giveGift_click")
            }
            if (notGiveGift(it.gift)) return
            giftPanelClickListener?.sendGift(it.gift)
        }
    }

    private fun onAnchorItemClick(ad: ViewGroup, v: View, item: VideoChatSeatInfo, index: Int) {
        val user = dataList[index].user
        // Tapping a seat toggles that seat's user in the manager's selection. The select-all icon
        // is then recomputed from the new count.
        GiftRecipientManager.getInstance().toggleUser(user)
        updateAllMicState()
        //更新展示本次送礼对象
        giftAnchorListAdapter?.notifyDataSetChanged()
    }

    private fun onFollowClick(v: View) {
        // Follows the first entry of modeTwoUsers, so that list must be non-empty when the follow
        // button is tapped. The result goes to the two handlers below.
        LiveApi.followUser(GiftRecipientManager.getInstance().modeTwoUsers[0].idx, 1)
            .subscribe({
                onFollowSuccess(it)
            }, {
                onFollowError(it)
            })
    }

    private fun onFollowSuccess(it: FollowCode?) {
    }

    private fun onFollowError(e: Throwable) {
        //添加关注数据请求错误
        ToastUtils.showResToast(R.string.followedError)
    }

    private fun onGiftDataChanged() {
        giftAnchorListAdapter?.notifyDataSetChanged()
        mBinding.giftViewPager.let {
            // The visibility switch runs in a posted runnable, so it reads packageIsVisible after
            // the current main-thread message finishes. When it is true, the anchor strip and
            // select-all icon are hidden; otherwise both are shown.
            post {
                if (it.packageIsVisible) {
                    mBinding.anchorLayout.visibility = View.GONE
                    mBinding.ivAllmic.visibility = View.GONE
                } else {
                    mBinding.anchorLayout.visibility = View.VISIBLE
                    mBinding.ivAllmic.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onPackageToggleClick(v: View) {
        // Needs at least one seated anchor. It then forces the list layout and sets modeValue to 1
        // while packageIsVisible is true, hiding the select-all icon, or to 0 otherwise.
        if (dataList.size <= 0) {
            ToastUtils.showResToast(R.string.mic_no_anchor)
            return
        }
        mBinding.anchorListLayout.visibility = View.VISIBLE
        mBinding.singleAnchorLayout.visibility = View.GONE
        if (mBinding.giftViewPager.packageIsVisible) {
            mBinding.ivAllmic.visibility = View.GONE
            GiftRecipientManager.getInstance().modeValue = 1

        } else {
            mBinding.ivAllmic.visibility = View.VISIBLE
            GiftRecipientManager.getInstance().modeValue = 0
        }
        giftAnchorListAdapter?.notifyDataSetChanged()
    }

    private fun onSelectAllClick(v: View) {
        toggleSelectAll()
    }

    private fun onRefreshClick(v: View) {
        giftPanelClickListener?.onPanelHide()
    }

    private fun onCloseClick(v: View) {
        giftPanelClickListener?.onPanelShow()
    }

    private fun updateAllMicState() {
        // Only mode 0 uses the select-all icon, and the branches are tried in order. With no
        // seats, the tag just flips between 0 and 1. Otherwise tag 1 means every seat is selected:
        // 3 seats with 3 current users give tag 1, while 3 seats with 2 users give tag 0.
        if (GiftRecipientManager.getInstance().mode != 0) return
        when (dataList.size) {
            0 -> {
                if (mBinding.ivAllmic.tag == 0) {
                    mBinding.ivAllmic.tag = 1
                    mBinding.ivAllmic.setImageResource(R.drawable.allmic_select)
                    mBinding.anchorLayout.setBackgroundResource(R.drawable.shape_gift_anchor_bg)
                } else {
                    mBinding.ivAllmic.tag = 0
                    mBinding.ivAllmic.setImageResource(R.drawable.allmic_unselect)
                    mBinding.anchorLayout.setBackgroundResource(R.drawable.shape_gift_anchor_bg2)
                }
            }
            GiftRecipientManager.getInstance().currentUsers.size -> {
                mBinding.ivAllmic.tag = 1
                mBinding.ivAllmic.setImageResource(R.drawable.allmic_select)
                mBinding.anchorLayout.setBackgroundResource(R.drawable.shape_gift_anchor_bg)
            }
            else -> {
                mBinding.ivAllmic.tag = 0
                mBinding.ivAllmic.setImageResource(R.drawable.allmic_unselect)
                mBinding.anchorLayout.setBackgroundResource(R.drawable.shape_gift_anchor_bg2)
            }
        }
    }

    private fun toggleSelectAll() {
        // Compares counts only, not identities. When the number of current users equals the number
        // of seats, for example 3 and 3, the selection is cleared; otherwise every seated user is
        // passed to addUser.
        if (GiftRecipientManager.getInstance().currentUsers.size == dataList.size) {
            GiftRecipientManager.getInstance().currentUsers.clear()
        } else {
            dataList.forEach {
                GiftRecipientManager.getInstance().addUser(it.user)
            }
        }
        updateAllMicState()
        //更新展示本次送礼对象
        giftAnchorListAdapter?.notifyDataSetChanged()
    }

    private fun bindClickListeners() {
        mBinding.btnAnchorList.setOnClickListener { onPackageToggleClick(it) }
        mBinding.ivAllmic.setOnClickListener { onSelectAllClick(it) }
        mBinding.btnRefresh.setOnClickListener { onRefreshClick(it) }
        mBinding.btnClose.setOnClickListener { onCloseClick(it) }
        mBinding.btnFollow.setOnClickListener { onFollowClick(it) }
        // Any recipient change reported by the manager refreshes the strip and the visibility of
        // the anchor and select-all views.
        GiftRecipientManager.getInstance().setListener { onGiftDataChanged() }
    }

    fun followNotify() {
        // Only the mode-2 card uses the follow button. It is hidden once the single recipient is
        // in FansManager's fan list.
        if (GiftRecipientManager.getInstance().mode == 2) {
            GiftRecipientManager.getInstance().modeTwoUser?.let {
                val isFollow = FansManager.getInstance().containsFan(it.idx)
                mBinding.btnFollow.visibility = if (isFollow) View.GONE else View.VISIBLE
            }
        }
    }

    fun initView() {
        mBinding.ivAllmic.tag = 0
        initAnchorList()
        mBinding.giftViewPager.changeRoomTypePackage(false)
    }

    fun setAnchorList(list: List<VideoChatSeatInfo>) {
        dataList.clear()
        // Seats whose user idx is 0 are dropped before reconciling. With tag 1, the manager's
        // allUsers is rebuilt from every remaining seat, so select-all stays in effect. Otherwise
        // allUsers keeps only users whose idx matches some seat's own idx, so departed anchors
        // leave the selection.
        dataList.addAll(list.filter { it.user.idx != 0 })
        when (mBinding.ivAllmic.tag) {
            1 -> {
                GiftRecipientManager.getInstance().allUsers?.let {
                    it.clear()
                    dataList.forEach { anchorInfo ->
                        it.add(anchorInfo.user)
                    }
                    giftAnchorListAdapter?.notifyDataSetChanged()
                }
            }
            else -> {
                GiftRecipientManager.getInstance().allUsers?.let { list ->
                    list.filter { user ->
                        dataList.any { it.idx == user.idx }
                    }.let { filter ->
                        list.clear()
                        list.addAll(filter)
                        giftAnchorListAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        //主麦的话
        if (GiftRecipientManager.getInstance().mode == 2) {
            updateSendUser()
        }
    }

    override fun updateSendUser() {
        when (GiftRecipientManager.getInstance().mode) {
            // Mode 2 shows the single-recipient card. With no modeTwoUsers it stops after
            // switching layouts, leaving the card's previous name and avatar in place.
            2 -> {
                mBinding.anchorListLayout.visibility = View.GONE
                mBinding.singleAnchorLayout.visibility = View.VISIBLE
                giftAnchorListAdapter?.notifyDataSetChanged()
                if (GiftRecipientManager.getInstance().modeTwoUsers.size == 0) {
                    return
                }
                val user = GiftRecipientManager.getInstance().modeTwoUsers[0]
                mBinding.tvNickname.text = user.nickname
                mBinding.ivAvatar.setImage(user.photo)
                // INVISIBLE here, rather than GONE, keeps the strip's space in the layout while
                // the card is shown.
                mBinding.anchorListLayout.visibility = View.INVISIBLE
                mBinding.singleAnchorLayout.visibility = View.VISIBLE
                // When the recipient is the current user, close shows only if that user holds a
                // seat, and follow and refresh are hidden. For anyone else, close is hidden,
                // refresh shows and follow shows unless the recipient is already a fan.
                if (user.idx == User.get().idx) {
                    mBinding.btnClose.visibility = if (dataList.any {
                        it.user.idx == User.get().idx
                    }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    mBinding.btnFollow.visibility = View.GONE
                    mBinding.btnRefresh.visibility = View.GONE
                } else {
                    val isFollow = FansManager.getInstance().containsFan(user.idx)
                    mBinding.btnClose.visibility = View.GONE
                    mBinding.btnFollow.visibility = if (isFollow) View.GONE else View.VISIBLE
                    mBinding.btnRefresh.visibility = View.VISIBLE
                }
            }
            // Modes 0 and 1 show the anchor strip; any other mode value leaves the layouts
            // unchanged.
            1 -> {
                mBinding.anchorListLayout.visibility = View.VISIBLE
                mBinding.singleAnchorLayout.visibility = View.GONE
                giftAnchorListAdapter?.notifyDataSetChanged()
            }
            0 -> {
                mBinding.anchorListLayout.visibility = View.VISIBLE
                mBinding.singleAnchorLayout.visibility = View.GONE
                giftAnchorListAdapter?.notifyDataSetChanged()
            }
        }
    }
}
