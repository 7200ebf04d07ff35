/*
 * Loads a voice room's card info, sends room-setting and notice changes over the socket, and
 * updates the cached info after a change is confirmed. The lazy roomInfo LiveData starts its load
 * the first time it is read, so roomId must be set before then. updateRoomInfo and
 * updateRoomNotice change the loaded object in place and then put it back into the LiveData, so
 * observers are notified. If the load has not finished, they have nothing to change.
 */
package com.zalveren.miaolive.ui.voiceroom.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tg.base.util.ToastUtils
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseViewModel
import com.zalveren.miaolive.model.ChatRoomFollowInfo
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.struct.FixedString
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class VoiceRoomSettingVM(app: Application) : BaseViewModel(app) {
    var roomId: Int = 0

    /**
     * roomId is read only when the fetch starts on first access, so changing roomId later does not
     * reload.
     */
    val roomInfo by lazy {
        MutableLiveData<ChatRoomFollowInfo>().also {
            viewModelScope.launch {
                try {
                    it.value =
                        LiveApi.getRoomCardInfo(roomId, 1).await()
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    // Any other failure leaves the LiveData empty and shows the exception message.
                    ToastUtils.showToast(e.message)
                }
            }
        }
    }

    /**
     * The arguments follow the Struct index order 0–9 of VrRoomSetting, and the FixedString widths
     * 64 and 8 match its Struct lengths.
     */
    fun sendMsg(roomSetting: VrRoomSetting) {
        BaseSocket.getInstance().sendMsg(
            1074,
            roomSetting.roomid,
            roomSetting.serverId,
            roomSetting.type,
            roomSetting.ret,
            FixedString(roomSetting.roomName, 64),
            FixedString(roomSetting.pwd, 8),
            roomSetting.guest,
            roomSetting.autoPhone,
            roomSetting.giftCounter,
            roomSetting.themeId
        )
    }

    /**
     * 更新房间公告
     */
    fun setRoomNotice(serverId: Int, title: String, content: String) {
        // This is the UTF-8 byte count, not the character count. For example, a two-character
        // Chinese notice gives 6, and that number is sent ahead of the content and also sizes it.
        val length = content.toByteArray().size
        BaseSocket.getInstance().sendMsg(
            1073,
            roomId,
            serverId,
            FixedString(title, 64),
            length,
            FixedString(content, length)
        )
    }

    /**
     * Only types 1–5 are handled, and any other type does nothing.
     */
    fun updateRoomInfo(vrRoomSetting: VrRoomSetting) {
        val value: ChatRoomFollowInfo?
        when (vrRoomSetting.type) {
            1 -> {
                //房间名称
                value = roomInfo.value
                // If roomInfo has not loaded, value is null, so no toast shows and the LiveData is
                // set to null again.
                value?.roomName = vrRoomSetting.roomName

                value?.let {
                    ToastUtils.showResToast(R.string.change_success)
                }
                roomInfo.value = value
            }
            // This case shows a toast but leaves the cached info unchanged.
            2 -> {
                //房间密码
                ToastUtils.showResToast(R.string.change_success)
            }
            3 -> {
                //老板访问
                value = roomInfo.value
                // The toast is chosen by comparing with 1. Guest 1 shows the open message, and 0
                // or any other value shows the close message.
                value?.isWheat8 = vrRoomSetting.guest
                value?.let {
                    ToastUtils.showResToast(
                        if (it.isWheat8 == 1)
                            R.string.voice_boss_open
                        else
                            R.string.voice_boss_close
                    )
                }
                roomInfo.value = value
            }
            4 -> {
                //自动上下麦
                value = roomInfo.value
                value?.isAuto = vrRoomSetting.autoPhone

                value?.let {
                    ToastUtils.showResToast(R.string.change_success)
                }
                roomInfo.value = value
            }
            5 -> {
                //礼物竞选
                value = roomInfo.value
                // As with guest, only giftCounter 1 counts as open.
                value?.isGiftSum = vrRoomSetting.giftCounter

                value?.let {
                    ToastUtils.showResToast(
                        if (it.isGiftSum == 1)
                            R.string.gift_counter_open
                        else
                            R.string.gift_counter_close
                    )
                }
                roomInfo.value = value
            }
        }
    }

    fun updateRoomNotice(chatRoomNotice: VoiceRoomNotice) {
        val title = chatRoomNotice.title
        val notice = chatRoomNotice.notice
        // This local shadows the property, which is why the write-back uses this.roomInfo.
        val roomInfo = roomInfo.value
        roomInfo?.roomNotice?.title = title
        roomInfo?.roomNotice?.content = notice
        this.roomInfo.value = roomInfo
        // The toast shows even when nothing was loaded to update.
        ToastUtils.showResToast(R.string.change_success)
    }

    /**
     * 上传房间图片
     */
    fun uploadPhoto(path: String?) {
        // A null path is ignored and no toast is shown.
        if (path != null) {
            viewModelScope.launch {
                try {
                    LiveApi.voiceRoomPicUpload(
                        roomId, File(path)
                    ).await()
                    ToastUtils.showResToast(R.string.upload_success)
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    ToastUtils.showToast(e.message)
                }
            }
        }
    }
}
