/*
 * Shows a red-packet dialog with two panes, cover and detail, that are swapped only by toggling
 * the visibility of four views. newInstance packs the packet info and condition into arguments,
 * which onCreateView reads back. onViewCreated then fills the title and avatar, picks the
 * condition text and open icon, sets up the member list, requests luck records through LiveApi and
 * binds the clicks. Timer text from the activity's RoomViewModel is written into tvCheck.
 * onCheckClicked compares tvCheck's text with red_tip_check to decide whether the detail pane may
 * open. Opening is handed to the listener, and showOpenedCover lets the host swap the icon
 * afterwards.
 */
package com.zalveren.miaolive.ui.fragment.redactive

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.zalveren.miaolive.databinding.DialogRedPacketCoverBinding
import com.zalveren.miaolive.model.RedPacketLuck
import com.zalveren.miaolive.model.RedPacketProgress
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.adapter.RedPacketMemberAdapter
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.util.NumberFormatUtil
import com.zalveren.miaolive.util.roundToInt

/**
 * 红包封面
 */
class RedPacketCoverDF : BaseDialogFragment() {

    /**
     * Callback for the open button; when listener is null, tapping open does nothing.
     */
    interface OpenListener {
        fun onOpen()
    }

    companion object Factory {

        /**
         * These Bundle keys must match the ones read in onCreateView, since the dialog receives
         * its state only through arguments.
         */
        @JvmStatic
        fun newInstance(redPacketProgress: RedPacketProgress, anchorId: Int, condition: Int): RedPacketCoverDF {
            val df = RedPacketCoverDF()
            val bundle = Bundle()
            bundle.putSerializable("red_info", redPacketProgress)
            bundle.putInt("anchor_id", anchorId)
            bundle.putInt("param_condition", condition)
            df.arguments = bundle
            return df
        }
    }

    private lateinit var dataBinding: DialogRedPacketCoverBinding

    private var mRedProgress: RedPacketProgress? = null
    /**
     * Set from arguments; 1, 2 and 3 each pick a condition text in onViewCreated, and any other
     * value falls to the else branch with red_tip_try and the open icon.
     */
    private var condition: Int? = 0 // 领取条件

    private lateinit var room: RoomViewModel
    private lateinit var memberAdapter: RedPacketMemberAdapter
    /**
     * This is the list handed to RedPacketMemberAdapter's constructor; showLuck appends to it and
     * then notifies the adapter.
     */
    private var members: MutableList<RedPacketLuck.MemberLuck> = mutableListOf() // 红包领取记录

    var listener: OpenListener? = null

    private fun loadLuck() {
        // The red id may be null when no progress was passed; lifeOnMain(this) ties the
        // subscription to this fragment and delivers on the main thread, and only the success
        // value is handled.
        LiveApi.getRedPacketLuck(mRedProgress?.nRedId).lifeOnMain(this)
            .subscribe { showLuck(it) }
    }

    /**
     * A null luck or missing result falls back to an empty list and a count and cash of 0, while
     * remainNum and redCount reach the format string as they are.
     */
    private fun showLuck(luck: RedPacketLuck?) {
        members.addAll(luck?.list ?: emptyList())
        memberAdapter.markTopLuck(luck?.result?.redCount ?: 0)
        memberAdapter.notifyDataSetChanged()

        val coin = NumberFormatUtil.formatWon(context, luck?.result?.redCash ?: 0)
        dataBinding.tvReceiveState.text = context?.getString(
            R.string.red_active_receive_state,
            luck?.result?.redCount,
            coin,
            luck?.result?.remainNum,
        )
    }

    private fun updateTimerText(text: String?) {
        // When the "timer_end" value arrives, tvCheck keeps whatever text it last showed.
        if (TextUtils.equals(text, "timer_end")) {
            // 领取结束，不做处理
            return
        }
        dataBinding.tvCheck.text = text
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onOpenClicked(view: View) {
        listener?.onOpen()
    }

    private fun onCheckClicked(view: View) {
        // The switch depends on the label text, so once a timer update has replaced red_tip_check
        // in tvCheck, tapping it no longer opens the detail pane.
        val state = dataBinding.tvCheck.text.toString()
        if (TextUtils.equals(state, context?.getString(R.string.red_tip_check))) {
            // 仅在显示检查提示时切换到详情视图
            dataBinding.coverLayout.visibility = View.GONE
            dataBinding.detailLayout.visibility = View.VISIBLE
            dataBinding.coverBg.visibility = View.GONE
            dataBinding.detailBg.visibility = View.VISIBLE
        }
    }

    /**
     * Undoes the four visibility changes made by onCheckClicked and returns to the cover; it is
     * bound to ivBack.
     */
    private fun onTryAgainClicked(view: View) {
        dataBinding.coverLayout.visibility = View.VISIBLE
        dataBinding.detailLayout.visibility = View.GONE
        dataBinding.coverBg.visibility = View.VISIBLE
        dataBinding.detailBg.visibility = View.GONE
    }

    /**
     * Touches dataBinding, so it may only be called after onCreateView has run.
     */
    fun showOpenedCover() {
        dataBinding.ivOpen.setBackgroundResource(R.drawable.icon_red_active_open)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_red_packet_cover, container, false)

        arguments?.let {
            // If the key is missing, mRedProgress stays null, and every later read uses safe
            // calls.
            mRedProgress = it.getSerializable("red_info") as RedPacketProgress?
            it.getInt("anchor_id")
            condition = it.getInt("param_condition")
        }
        // The view model is taken from the activity, so the timer text comes from outside this
        // dialog.
        room = getActivityVM(RoomViewModel::class.java)
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, centring the window and passing 302 and 352 through roundToInt for
        // width and height.
        configureWindow(Gravity.CENTER, 302.roundToInt(), 352.roundToInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the nickname with a limit of 5 to ellipsize and appends "的红包"; the same text
        // fills both panes.
        val title = NumberFormatUtil.ellipsize(mRedProgress?.nNickName, 5) + "的红包"
        dataBinding.tvTitle.text = title
        dataBinding.tvDetailTitle.text = title
        dataBinding.ivAvatar.setImage(mRedProgress?.nPhoto)

        // Using viewLifecycleOwner stops the updates once this view is destroyed.
        room.redPacketLiveData.observe(viewLifecycleOwner) {
            updateTimerText(it)
        }

        // Every branch sets tvCheck to red_tip_check, which is the text onCheckClicked checks for.
        when (condition) {
            1 -> {
                dataBinding.tvCondition.setText(R.string.red_tip_condition_follow)
                dataBinding.tvCheck.setText(R.string.red_tip_check)
                dataBinding.ivOpen.setBackgroundResource(R.drawable.icon_red_active_coin)
            }

            2 -> {
                dataBinding.tvCondition.setText(R.string.red_tip_condition_give)
                dataBinding.tvCheck.setText(R.string.red_tip_check)
                dataBinding.ivOpen.setBackgroundResource(R.drawable.icon_red_active_coin)
            }

            3 -> {
                dataBinding.tvCondition.setText(R.string.red_tip_condition_msg)
                dataBinding.tvCheck.setText(R.string.red_tip_check)
                dataBinding.ivOpen.setBackgroundResource(R.drawable.icon_red_active_coin)
            }

            else -> {
                dataBinding.tvCondition.setText(R.string.red_tip_try)
                dataBinding.tvCheck.setText(R.string.red_tip_check)
                dataBinding.ivOpen.setBackgroundResource(R.drawable.icon_red_active_open)
            }
        }

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dataBinding.rvMember.layoutManager = layoutManager
        // The adapter must be assigned before loadLuck runs, because showLuck uses memberAdapter.
        memberAdapter = RedPacketMemberAdapter(context, members)
        dataBinding.rvMember.adapter = memberAdapter
        loadLuck()

        dataBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        dataBinding.ivOpen.setOnClickListener { onOpenClicked(it) }
        dataBinding.tvCheck.setOnClickListener { onCheckClicked(it) }
        dataBinding.ivBack.setOnClickListener { onTryAgainClicked(it) }
    }
}
