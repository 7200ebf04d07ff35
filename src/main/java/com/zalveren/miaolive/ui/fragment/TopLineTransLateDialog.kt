/*
 * Confirms a jump to the voice room named in a TopLineStruct read from the arguments under
 * "topLineData", alongside the current "roomId". The transfer button either rejects a jump to the
 * room the user is already in, or posts an EventChangeRoom carrying an Anchor whose VoiceItem
 * copies the room name, id and server id. A separate confirm button only hands control to an
 * ITransferListener. Both buttons close the dialog when they act.
 */
package com.zalveren.miaolive.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.hudong.qianmeng.R
import com.tg.base.model.Anchor
import com.tg.base.model.VoiceItem
import com.zalveren.miaolive.model.TopLineStruct
import com.zalveren.miaolive.model.event.EventChangeRoom
import com.zalveren.miaolive.util.DeviceUtils
import org.greenrobot.eventbus.EventBus

class TopLineTransLateDialog() : BaseDialogFragment() {
    private var listener: ITransferListener? = null

    /**
     * When the system recreates a fragment, only the no-arg constructor runs, so listener is null
     * afterwards and the confirm button does nothing.
     */
    constructor(listener: ITransferListener) : this() {
        this.listener = listener
    }

    private lateinit var layout: View
    private var topLine: TopLineStruct? = null
    /**
     * getInt returns 0 when arguments exist but lack "roomId". A value of 0 skips the same-room
     * check below.
     */
    private var roomId: Int? = 0

    interface ITransferListener {
        fun onConfirm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = inflater.inflate(R.layout.dialog_top_line_translate, container, false)
        return layout
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.PopupWindowAnimStyle
        params.height = DeviceUtils.dp2px(190F)
        params.width = DeviceUtils.dp2px(300F)
        window.attributes = params
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topLine = arguments?.getSerializable("topLineData") as TopLineStruct?
        roomId = arguments?.getInt("roomId")

        //关闭按钮
        layout.findViewById<ImageView>(R.id.iv_top_line_trans_back).apply {
            setOnClickListener {
                dismiss()
            }
        }

        //温馨提醒内容
        layout.findViewById<TextView>(R.id.tv_top_line_trans_content).run {
            text = "你确定要传送到“${topLine?.roomName}”语音房间吗？"
        }

        //确认按钮
        layout.findViewById<TextView>(R.id.btn_top_line_trans_publish).apply {
            setOnClickListener {
                // The dialog is dismissed only when a listener exists.
                if (listener != null) {
                    dismiss()
                    listener!!.onConfirm()
                }
            }
        }

        //传送按钮
        layout.findViewById<TextView>(R.id.btn_top_line_trans).apply {
            // For example, roomId 12 and a topLine roomId of 12 show the toast and keep the dialog
            // open. A null topLine makes the comparison false and falls through to the null check.
            setOnClickListener {
                //已在该房间则不传送
                if (roomId != null && roomId != 0 && roomId == topLine?.roomId as Int?) {
                    ToastUtils.show("已在房间里")
                    return@setOnClickListener
                }
                if (topLine == null) {
                    dismiss()
                    return@setOnClickListener
                }
                val changeRoomInfo = Anchor().apply {
                    voiceItem = VoiceItem().apply {
                        roomName = topLine!!.roomName
                        roomId = topLine!!.roomId
                        serverId = topLine!!.serverId

                    }
                }
                // EventChangeRoom carries the sender fromidx together with the target room info,
                // and then the dialog closes.
                topLine?.let {
                    EventBus.getDefault().post(EventChangeRoom(it.fromidx, changeRoomInfo))
                }
                dismiss()
            }
        }
    }

}
