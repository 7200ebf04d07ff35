/*
 * Asks, in a small centred dialog, whether to accept the invitation from a given room user,
 * showing that user's photo and nickname. newInstance stores the user as a parcelable argument,
 * onViewCreated reads it back and fills the views, and the caller supplies an OpenListener through
 * setListener. Every click routed to onClick dismisses the dialog; only the positive button logs
 * an analytics event and calls open() first.
 */
package com.zalveren.miaolive.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogVoiceInviteAudioBinding
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.util.roundToInt
import com.umeng.analytics.MobclickAgent

class VoiceInviteAudioDF : BaseDialogFragment(), View.OnClickListener {

    private var roomUser: RoomUser? = null
    private lateinit var binding: DialogVoiceInviteAudioBinding
    /**
     * Must be set through setListener before the positive button is tapped, because reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OpenListener

    fun setListener(listener: OpenListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<DialogVoiceInviteAudioBinding>(
            inflater,
            R.layout.dialog_voice_invite_audio,
            container,
            false
        ).also {
            it.setClickListener(this)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogLayout(Gravity.CENTER, 220.roundToInt(), 140.roundToInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the fragment has no arguments, none of this runs and the views keep their layout
        // defaults.
        arguments?.run {
            roomUser = getParcelable(ROOM_USER)
            binding.headImage.setImage(roomUser?.photo)
            binding.contentView.text = getString(
                R.string.voice_invite_audio,
                roomUser?.nickname
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The negative button has no action of its own; the dismissal after the when closes
            // the dialog.
            R.id.tv_nav -> {}
            R.id.tv_pos -> {
                MobclickAgent.onEvent(requireActivity(), "number_openwheat")
                listener.open()
            }
        }
        // Runs for every click, so both buttons close the dialog, and the positive one notifies
        // the listener before it closes.
        dismissAllowingStateLoss()
    }

    interface OpenListener {
        fun open()
    }

    companion object {
        private const val ROOM_USER = "roomUser"

        @JvmStatic
        fun newInstance(roomUser: RoomUser): VoiceInviteAudioDF {
            // The user is kept in arguments rather than only in a field, so it is still there when
            // the system recreates the fragment.
            return VoiceInviteAudioDF().apply {
                arguments = Bundle().also {
                    it.putParcelable(ROOM_USER, roomUser)
                }
            }
        }
    }
}
