/*
 * Non-cancelable, centered dialog that asks a user in a locked gift room to send the required
 * gift. The LockRoomInfo passed in the arguments is held in a LiveData whose observer redraws the
 * gift icon, count and total price, so every update refreshes the view. EventBus events keep the
 * dialog in step with the room: a matching gift change replaces the info, a matching up-stream or
 * lock cancel dismisses it, and a 20012 message with code 209 offers a forced resend or leaving.
 * Back press, close and the negative alert answer all leave the room.
 */
package com.zalveren.miaolive.ui.fragment.giftroom

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DfGiftRoomUserSendBinding
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.model.CancelLockRoom
import com.zalveren.miaolive.model.LockRoomInfo
import com.zalveren.miaolive.model.LockRoomUpStream
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.model.event.EventRoomMessage
import com.zalveren.miaolive.model.event.Parameter
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.activity.RoomActivity
import com.zalveren.miaolive.ui.fragment.AlertDialogFragment
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftRoomUserDF : BaseDialogFragment() {

    private lateinit var binding: DfGiftRoomUserSendBinding

    private val roomInfoLiveData by lazy { MutableLiveData<LockRoomInfo>() }

    override fun onStart() {
        super.onStart()
        // Width and height both use dialogSize, which gives a square window.
        val size = dialogSize
        setWindowLayout(Gravity.CENTER, size, size)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Back leaves the room instead of only dismissing, because the dialog is not
             * cancelable.
             */
            override fun onBackPressed() {
                closeRoomOrFinish()
            }
        }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.df_gift_room_user_send, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus()
        // The observer is attached before the value is set from the arguments, so the first bind
        // happens once the fragment becomes active.
        roomInfoLiveData.observe(this) { bindGiftInfo(it) }

        // Without arguments, no info, head image or click listener is set, and sends do nothing.
        arguments?.let {
            roomInfoLiveData.value = it.getParcelable("room")
            binding.ivHead.setImage(it.getString("head"))
            binding.setClickListener(::onViewClick)
        }
    }

    private fun closeRoomOrFinish() {
        activity?.let {
            // Inside RoomActivity the room is closed through that activity; any other host
            // activity is simply finished.
            if (it is RoomActivity) {
                it.closeRoom()
            } else {
                it.finish()
            }
        }
    }

    private fun onExitDialogResult(di: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> closeRoomOrFinish()
            DialogInterface.BUTTON_POSITIVE -> sendGiftRequest(true)
            else -> {}
        }
    }

    private fun bindGiftInfo(info: LockRoomInfo) {
        val gift = GiftManager.getInstance().getGiftById(info.giftId)
        binding.ivGift.setImage(gift.icon)
        // Total price is the unit price times the count; for example, a price of 10 and a count of
        // 3 shows 30.
        binding.numberView.setNum(info.giftNumber, false)
        binding.tvPrice.text=(gift.price * info.giftNumber).toString()
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.btn_send_gift -> sendGiftRequest()
            R.id.iv_close -> closeRoomOrFinish()
        }
    }

    private fun sendGiftRequest(force: Boolean = false) {
        // Sends nothing while no info is held. Otherwise it sends the user idx, room idx, gift id
        // and count, followed by 1 when forced and 0 otherwise.
        roomInfoLiveData.value?.let {
            BaseSocket.getInstance().sendMsg(21002, User.get().idx, it.idx, it.giftId, it.giftNumber, if (force) 1 else 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(roomMsg: EventRoomMessage) {
        // The 209 alert is not cancelable, so the user must choose between a forced resend and
        // leaving the room.
        if (roomMsg.msgType == 20012) {
            val parameter = roomMsg.msgContent as Parameter
            if (parameter.first == 209) {

                AlertDialogFragment.newInstanceWithMessage(parameter.second.toString()).apply {
                        setClickListener { di, which -> onExitDialogResult(di, which) }
                        setCancelable(false)
                    }.showDialog(parentFragmentManager)
            }
        }
    }

    /**
     * 在位晚到，对方换了礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftChangeEvent(lockRoomInfo: LockRoomInfo) {
        // Events for other rooms are ignored by comparing their idx with the held info.
        if (lockRoomInfo.idx == roomInfoLiveData.value?.idx) {
            roomInfoLiveData.value = lockRoomInfo
        }
    }

    /**
     * 房间上麦
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLockRoomUpStream(roomMsg: LockRoomUpStream) {
        if (roomMsg.idx == roomInfoLiveData.value?.idx) {
            dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelLockRoom(cancelLock: CancelLockRoom) {
        if (cancelLock.idx == roomInfoLiveData.value?.idx) {
            dismiss()
        }
    }


    companion object {

        @JvmStatic
        fun create(lockRoomInfo: LockRoomInfo, url: String) = GiftRoomUserDF().apply {
            arguments = Bundle().apply {
                putParcelable("room", lockRoomInfo)
                putString("head", url)
            }
        }
    }
}
