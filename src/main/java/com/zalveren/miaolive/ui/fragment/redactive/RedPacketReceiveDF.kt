/*
 * Shows the outcome of opening a red packet: the amount this user got, a "nothing received" panel,
 * or the list of members who grabbed it. newInstance packs the open result and sender name into
 * the arguments, onCreateView reads them and the activity's RoomViewModel, and onViewCreated picks
 * the first panel and starts loading the member list. The loaded members go into the shared
 * members list that the adapter reads. The status text switches between the personal result and
 * the member list through onCheckClick and onCheckTipClick. On dismiss, a checked follow box posts
 * a follow event.
 */
package com.zalveren.miaolive.ui.fragment.redactive

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.zalveren.miaolive.databinding.DialogRedPacketReceiveBinding
import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.manager.FansManager
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.model.Gift
import com.zalveren.miaolive.model.RedPacketLuck
import com.zalveren.miaolive.model.RedPacketOpen
import com.zalveren.miaolive.model.SwitchId
import com.zalveren.miaolive.model.event.EventFollowAnchor
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.adapter.RedPacketMemberAdapter
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.util.NumberFormatUtil
import com.zalveren.miaolive.util.loadImage
import com.zalveren.miaolive.util.roundToInt
import org.greenrobot.eventbus.EventBus

class RedPacketReceiveDF : BaseDialogFragment() {

    companion object {
        /**
         * Written by newInstance and read by onCreateView, so both sides always use the same keys;
         * the setters are private, so only this class can change them.
         */
        var openInfoKey: String = "open_info"
            private set
        var senderNameKey: String = "sender_name"
            private set

        @JvmStatic
        fun newInstance(redPacketOpen: RedPacketOpen, senderName: String?): RedPacketReceiveDF {
            val df = RedPacketReceiveDF()
            val bundle = Bundle().apply {
                putSerializable(openInfoKey, redPacketOpen)
                putString(senderNameKey, senderName)
            }
            df.arguments = bundle
            return df
        }
    }

    private lateinit var dataBinding: DialogRedPacketReceiveBinding
    private var redOpenInfo: RedPacketOpen? = null
    /**
     * Stays null until loadRedPacketLuck's response arrives, so onCheckClick before then formats 0
     * cash and passes null counts to the string.
     */
    private var redPacketLuck: RedPacketLuck? = null
    private var senderName: String? = null
    private lateinit var memberAdapter: RedPacketMemberAdapter
    lateinit var room: RoomViewModel
    /**
     * This same list instance is handed to the adapter, so addAll followed by notifyDataSetChanged
     * is enough to refresh the rows.
     */
    private val members: MutableList<RedPacketLuck.MemberLuck> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_red_packet_receive, container, false)
        // A missing argument yields null here, which sends onViewCreated to the member-list
        // branch, since nCash becomes -1.
        redOpenInfo = arguments?.getSerializable(openInfoKey) as RedPacketOpen?
        senderName = arguments?.getString(senderNameKey)
        // room is lateinit and is set here, before onViewCreated and onGiftClick read
        // watchAnchorId.
        room = getActivityVM(RoomViewModel::class.java)
        return dataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The follow event is only posted when the follow row was shown, i.e. the anchor was not
        // already a fan; a checked box alone is not enough.
        if (dataBinding.llRedFollow.visibility == View.VISIBLE) {
            if (dataBinding.cbFollow.isChecked) {
                EventBus.getDefault().post(EventFollowAnchor())
            }
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every onStart, so the window stays centered at this fixed size.
        setWindowLayout(Gravity.CENTER, 302.roundToInt(), 352.roundToInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.llCheckResult.visibility = View.GONE
        dataBinding.rcvRedCheck.visibility = View.GONE
        // The follow offer is hidden when the watched anchor is already in FansManager's fan list.
        if (FansManager.getInstance().containsFan(room.watchAnchorId)) {
            dataBinding.llRedFollow.visibility = View.GONE
        } else {
            dataBinding.llRedFollow.visibility = View.VISIBLE
        }
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dataBinding.rcvRedCheck.layoutManager = manager
        memberAdapter = RedPacketMemberAdapter(context, members)
        dataBinding.rcvRedCheck.adapter = memberAdapter
        // The sender name is cut by truncateName with a limit of 5; a null name goes straight to
        // that helper.
        dataBinding.tvSenderName.text =
            NumberFormatUtil.truncateName(senderName, 5).toString() + "的红包"

        // The thank-you gift comes from a config switch value. When getGiftById finds nothing,
        // gift is null: no icon is loaded and the send button does nothing.
        val giftId = AppConfigManager.getInstance().getSwitchData(SwitchId.GIFT_SEND).toInt()
        val gift = GiftManager.getInstance().getGiftById(giftId)

        // -1 when there is no open info; 0 means nothing was received
        val nCash = redOpenInfo?.nCash ?: -1
        // Example: nCash 20 shows the cash panel with "20"; 0 shows the no-cash panel; missing
        // info (-1) shows the member list and blanks the status text until the list loads.
        if (nCash > 0) {
            dataBinding.llCash.visibility = View.VISIBLE
            dataBinding.llNoCash.visibility = View.GONE
            dataBinding.tvCash.text = redOpenInfo?.nCash.toString()
            val giftIcon = gift?.icon
            giftIcon?.let { dataBinding.ivRedBell.loadImage(it) }
        } else if (nCash == 0) {
            dataBinding.llCash.visibility = View.GONE
            dataBinding.llNoCash.visibility = View.VISIBLE
        } else {
            dataBinding.llCash.visibility = View.GONE
            dataBinding.llNoCash.visibility = View.GONE
            dataBinding.rcvRedCheck.visibility = View.VISIBLE
            dataBinding.tvRedState.text = ""
        }

        dataBinding.btnClose.setOnClickListener { onCloseClick(it) }
        dataBinding.btnSendGift.setOnClickListener { onGiftClick(gift, it) }
        dataBinding.tvRedState.setOnClickListener { onCheckClick(it) }
        dataBinding.llCheckResult.setOnClickListener { onCheckTipClick(it) }

        loadRedPacketLuck()

    }

    private fun loadRedPacketLuck() {
        // lifeOnMain(this) delivers the result on the main thread, bound to this fragment's
        // lifecycle. Only a success handler is given.
        val luck = LiveApi.getRedPacketLuck(redOpenInfo?.nRedId).lifeOnMain(this).subscribe {
            redPacketLuck = it
            // Appends rather than replaces; this runs once per view, from onViewCreated.
            members.addAll(redPacketLuck?.list ?: emptyList())
            // The adapter is told how many packets were taken, with 0 when the result is missing.
            memberAdapter.markTopLuck(redPacketLuck?.result?.redCount ?: 0)
            memberAdapter.notifyDataSetChanged()
            // Fills the status text only if the list is already showing; otherwise onCheckClick
            // fills it when the user opens the list.
            if (dataBinding.rcvRedCheck.visibility == View.VISIBLE) {
                val redCash =
                    NumberFormatUtil.formatMoney(context, redPacketLuck?.result?.redCash ?: 0)
                dataBinding.tvRedState.text = context?.getString(
                    R.string.red_active_receive_state,
                    redPacketLuck?.result?.redCount,
                    redCash,
                    redPacketLuck?.result?.remainNum
                )
            }
        }
        // Registered so the base dialog can dispose of the request.
        addDisposable(luck)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onGiftClick(gift: Gift?, v: View) {
        gift?.let {
            // Sends one unit of the configured gift to the anchor being watched.
            BaseSocket.getInstance()
                .sendGift(room.watchAnchorId, gift.giftId, 1, gift.giftType, 0, 1)
        }
    }

    /**
     * Switches from the personal result to the member list, reading whatever redPacketLuck holds
     * at that moment.
     */
    private fun onCheckClick(v: View) {
        dataBinding.llCash.visibility = View.GONE
        dataBinding.llNoCash.visibility = View.GONE
        dataBinding.llCheckResult.visibility = View.VISIBLE
        dataBinding.rcvRedCheck.visibility = View.VISIBLE
        val redCash = NumberFormatUtil.formatMoney(context, redPacketLuck?.result?.redCash ?: 0)
        dataBinding.tvRedState.text = context?.getString(
            R.string.red_active_receive_state,
            redPacketLuck?.result?.redCount,
            redCash,
            redPacketLuck?.result?.remainNum
        )
    }

    private fun onCheckTipClick(v: View) {
        dataBinding.llCheckResult.visibility = View.GONE
        dataBinding.rcvRedCheck.visibility = View.GONE
        dataBinding.tvRedState.text = context?.getString(R.string.red_tip_check)
        // Missing open info counts as 0 here, so it shows the no-cash panel. In onViewCreated,
        // missing info showed the member list instead.
        if ((redOpenInfo?.nCash ?: 0) > 0) {
            dataBinding.llCash.visibility = View.VISIBLE
            dataBinding.llNoCash.visibility = View.GONE
        } else {
            dataBinding.llCash.visibility = View.GONE
            dataBinding.llNoCash.visibility = View.VISIBLE
        }
    }
}
