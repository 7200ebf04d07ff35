/*
 * Presents a bottom sheet with three ways to start broadcasting: a voice room, a live room and a
 * multi-person room. When the view is created it requests the user's own rooms through
 * LiveApi.getMyLiveRoom and keeps the reply in liveRoomManage. The voice and multi-room handlers
 * branch on how many rooms of that kind the reply holds. With none, they open a web page. With
 * one, they enter it. With more than one, they open the room manager. The live-room option does
 * not navigate here; it hands control to the host through listener. Every option dismisses the
 * sheet after handling the click.
 */
package com.zalveren.miaolive.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tg.base.model.Anchor
import com.hudong.qianmeng.R
import com.rxjava.rxlife.life
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment
import com.zalveren.miaolive.databinding.DfOpenPlayBinding
import com.zalveren.miaolive.model.LiveRoomManage
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.activity.LiveRoomManagerActivity
import com.zalveren.miaolive.ui.activity.RoomActivity
import com.zalveren.miaolive.util.AppPackageUtils
import com.zalveren.miaolive.util.ServerUrls
import com.zalveren.miaolive.util.WebNavigator

class OpenPlayDF : BaseBottomSheetDialogFragment() {

    /**
     * Stays null until the request in onViewCreated emits, so a voice or multi-room tap made
     * before then, or when the matching list is null, skips navigation and only dismisses.
     */
    private var liveRoomManage: LiveRoomManage? = null
    lateinit var binding: DfOpenPlayBinding


    private fun setListeners() {

        binding.typeVoice.setOnClickListener {
            liveRoomManage?.voiceRoom?.let {
                when {
                    it.isEmpty() -> {
                        // Overseas builds use a fixed promo page and others use a server path, and
                        // both get useridx set to the current user's idx.
                        val url = Uri.parse(if (AppPackageUtils.isOverseasApp())
                            "https://promo.example/2020/20200927/index.html" else
                            ServerUrls.getBroadUrl("/H5/Active/VoiceRoomApply"))
                                .buildUpon().appendQueryParameter("useridx", User.get().idx.toString())
                            .build().toString()
                        WebNavigator.open(requireContext(), url)
                    }
                    // Exactly one room means the user can enter it directly, so that entry's own
                    // ids and profile fields go into the intent.
                    it.size == 1 -> {
                        val intentRoom = RoomActivity.getVoiceIntent(
                            activity,
                            it[0].roomid,
                            it[0].serverId,
                            it[0].nickname,
                            it[0].photo,
                            it[0].useridx
                        )
                        startActivity(intentRoom)
                    }
                    // With two or more rooms, the user picks one in the manager screen.
                    it.size > 1 -> {
                        val intent = Intent(activity, LiveRoomManagerActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            // Runs after any branch and also when no data has arrived yet.
            dismiss()
        }

        // 开启直播间
        binding.typeRoom.setOnClickListener {
            // Passes a null anchor and leaves the choice to the host; if no listener is set, the
            // tap only closes the sheet.
            listener?.onAnchorSelected(null)
            dismiss()
        }

        // 开启多人房
        binding.typeMulipy.setOnClickListener {
            liveRoomManage?.multiRoom?.let {
                when {
                    it.isEmpty() -> {
                        val url = ServerUrls.getLiveGlUrl("/Active/2020/20200618/Index.html")
                        WebNavigator.open(requireContext(), url)
                    }
                    it.size == 1 -> {
                        val intent = RoomActivity.getIntent(
                            activity, it[0].roomid, it[0].serverid,
                            it[0].roomName, it[0].roomPic
                        )
                        startActivity(intent)
                    }
                    it.size > 1 -> {
                        val intent = Intent(activity, LiveRoomManagerActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            dismiss()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.df_open_play, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is tied to this fragment through life(this) and registered with
        // addDisposable, and each emission replaces liveRoomManage.
        addDisposable(LiveApi.getMyLiveRoom().life(this).subscribe {
            liveRoomManage = it
        })

        // Listeners are attached at once, before the room request has answered.
        setListeners()
    }

    /**
     * The host sets this before showing the sheet, and only the live-room option reads it.
     */
    var listener: OnAnchorSelectedListener? = null

    interface OnAnchorSelectedListener {
        fun onAnchorSelected(anchor: Anchor?)
    }
}
