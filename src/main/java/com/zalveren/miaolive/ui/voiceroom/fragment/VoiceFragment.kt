/*
 * Hosts the voice room's two child screens, a room view and a talk view, and connects them. Once
 * the view exists, it adds both to the activity's fragment manager, replacing any pair left under
 * the same tags, and then hooks the talk view's seat clicks to its own seat handling. Socket
 * events come in through dispatchEvent and go to both children. Seat clicks and the room view
 * share the selected user through GiftRecipientManager, which is reset when this fragment is
 * destroyed.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.app.ui.fragment.BaseFragment
import com.hudong.qianmeng.R
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.databinding.FragmentVoiceBinding
import com.zalveren.miaolive.manager.GiftRecipientManager
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomBottomDF
import com.zalveren.miaolive.ui.textwatch.OnUserSelectedListener
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel

class VoiceFragment : BaseFragment() {

    /**
     * Null until addChildFragments runs, so events and seat clicks before onViewCreated reach no
     * child.
     */
    var roomFragment: VoiceRoomFragment? = null
        private set
    var talkFragment: VoiceTalkFragment? = null
        private set
    private val viewModel by activityViewModels<RoomViewModel>()
    lateinit var mBinding: FragmentVoiceBinding


    private fun addChildFragments() {
        roomFragment = VoiceRoomFragment.newInstance(User.get().idx)
        talkFragment = VoiceTalkFragment.newInstance()
        // The pair goes into the activity's fragment manager, not childFragmentManager, which is
        // why the earlier pair must be looked up and removed by tag.
        val transaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
        transaction?.apply {
            // The pair added for an earlier view, or for the voice room before, goes first, so
            // only the new pair stays in the container.
            listOf(VoiceTalkFragment::class.java.simpleName, VoiceRoomFragment::class.java.simpleName)
                .mapNotNull { activity?.supportFragmentManager?.findFragmentByTag(it) }
                .forEach { remove(it) }
            talkFragment?.let {
                add(
                    R.id.voice_room_container,
                    it,
                    VoiceTalkFragment::class.java.simpleName
                )
            }
            roomFragment?.let {
                add(
                    R.id.voice_room_container,
                    it,
                    VoiceRoomFragment::class.java.simpleName
                )
            }
        }?.commit()
        // The listener is set on the talk instance right away, even though commit applies the
        // transaction later.
        setSeatClickListener()
    }


    /**
     * An idx of 0 leads to a choice by the viewer's manager flag and the seat lock; any other idx
     * makes that user the gift recipient and opens their info.
     */
    private fun handleSeatClick(user: RoomUser, seat: Int) {
        if (user.idx == 0) {
            if (User.get().isManagerVoiceNoSuper) {
                if (user.isLock) {
                    // For a manager, a locked seat sends this socket message with the seat number
                    // instead of opening the bottom sheet.
                    BaseSocket.getInstance().sendMsg(31027, seat, 0)
                } else {
                    ChatRoomBottomDF.newVoiceInstance(user.idx, null, seat)
                        .show(childFragmentManager)
                }
            } else {
                if (user.isLock) {
                    ToastUtils.showToast("麦位已锁，请选择其他麦位！")
                } else {
                    // Other viewers can only ask for an unlocked seat; a locked one only shows a
                    // toast.
                    talkFragment?.sendSeatRequest(seat)
                }
            }
        } else {
            GiftRecipientManager.getInstance().modeTwoUser = user
            roomFragment?.showUserInfo()
        }
    }

    /**
     * Each event goes to the room view first and then the talk view; a child that is still null
     * skips it.
     */
    fun dispatchEvent(nType: Int, Obj: Any?) {
        roomFragment?.onSeatUpdate(nType, Obj)
        talkFragment?.onSocketMessage(nType, Obj)
    }

    private fun setSeatClickListener() {
        talkFragment?.setSeatListener(object : OnUserSelectedListener {
            override fun onUserSelected(user: RoomUser, pos: Int) {
                handleSeatClick(user, pos)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_voice, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        GiftRecipientManager.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addChildFragments()
    }
}
