/*
 * Bottom sheet that gives an anchor three choices for a gift room: change the gift, cancel the
 * room lock, or close. It reads lockRoom and lockRoomTime from the activity-scoped RoomViewModel,
 * so it shares that state with the room screen that shows it. Changing the gift opens
 * GiftRoomAnchorDF. Cancelling either sends socket message 21006 at once or first asks through
 * GiftRoomCancelDF. Each action dismisses this sheet afterwards.
 */
package com.zalveren.miaolive.ui.fragment.giftroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment
import com.zalveren.miaolive.databinding.LayoutGiftRoomMoreSettingBinding
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import kotlin.jvm.JvmStatic

class GiftRoomAnchorSettingDF : BaseBottomSheetDialogFragment() {

    private val viewModel: RoomViewModel by activityViewModels()
    private lateinit var binding: LayoutGiftRoomMoreSettingBinding

    /**
     * Invoked by the sheet's result listener, and again after a cancel-lock request is sent or its
     * confirmation is shown.
     */
    var callback: (() -> Unit)? = null

    private fun onChangeGiftClick(view: View) {
        showGiftDialog()
        dismiss()
    }

    private fun onCancelLockClick(view: View) {
        cancelLockRoom()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Picks CHANGE_GIFT only when a lock exists and lockRoomTime is positive. For example, a time
     * of 30 with a lock gives CHANGE_GIFT, while a time of 0 or no lock gives HALFWAY_SET_GIFT.
     * The new dialog is shown on the parent manager, so it stays open after this sheet is
     * dismissed.
     */
    private fun showGiftDialog() {
        var type = GiftRoomAnchorDF.Type.CHANGE_GIFT
        if (viewModel.lockRoom != null) {
            if (viewModel.lockRoomTime > 0) {
                type = GiftRoomAnchorDF.Type.CHANGE_GIFT
            } else {
                type = GiftRoomAnchorDF.Type.HALFWAY_SET_GIFT
            }
        } else {
            type = GiftRoomAnchorDF.Type.HALFWAY_SET_GIFT
        }
        GiftRoomAnchorDF.newInstance(type).showDialog(parentFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_gift_room_more_setting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the cancel entry for any time of -1 or below; a time of 0 or above keeps it
        // visible.
        if (viewModel.lockRoomTime <= -1) {
            binding.lockRoomCancelView.visibility = View.GONE
        }
        binding.settingView.setOnClickListener(::onChangeGiftClick)
        binding.lockRoomCancelView.setOnClickListener(::onCancelLockClick)
        binding.cancelView.setOnClickListener(::onCloseClick)
        setResultListener { callback?.invoke() }
    }

    private fun cancelLockRoom() {
        // A time of zero or less sends the cancel at once; a positive time asks for confirmation
        // first and sends only if the user taps OK.
        if (viewModel.lockRoomTime <= 0) {
            BaseSocket.getInstance().sendMsg(21006, User.get().idx)
        } else {
            val dialog = GiftRoomCancelDF.create()
            dialog.callback = {
                BaseSocket.getInstance().sendMsg(21006, User.get().idx)
            }
            dialog.showDialog(parentFragmentManager)
        }
        callback?.invoke()
    }

    companion object {

        @JvmStatic
        fun create() = GiftRoomAnchorSettingDF()

    }
}
