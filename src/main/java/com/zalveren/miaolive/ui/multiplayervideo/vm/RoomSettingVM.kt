/*
 * Holds the room being edited and sends edits either over the socket or into local state, posting
 * myMultiRoom again through myMultiRoomLiveData after each local change. Call updateMyMultiRoom
 * before anything else, because myMultiRoom is lateinit and any earlier read throws. sendRoomName
 * only sends, while setRoomName only changes local state, so a rename needs both. nameLiveData is
 * never written here.
 */
package com.zalveren.miaolive.ui.multiplayervideo.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.hudong.qianmeng.R
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.base.BaseViewModel
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.multiplayervideo.model.MyMultiRoom
import com.zalveren.struct.FixedString
import kotlinx.coroutines.rx3.await
import java.io.File

class RoomSettingVM(application: Application) : BaseViewModel(application) {

    lateinit var myMultiRoom: MyMultiRoom

    val myMultiRoomLiveData: MutableLiveData<MyMultiRoom> by lazy {
        MutableLiveData<MyMultiRoom>()
    }

    val nameLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun sendRoomName(roomName: String) {
        BaseSocket.getInstance()
            .sendMsg(
                1072,
                myMultiRoom.roomid,
                myMultiRoom.serverid,
                FixedString(roomName, 100),
                myMultiRoom.countdown,
                0
            )
    }

    fun updateMyMultiRoom(myMultiRoom: MyMultiRoom) {
        this.myMultiRoom = myMultiRoom
        myMultiRoomLiveData.postValue(myMultiRoom)
    }

    fun updateNotice(notice: String) {
        // This is the UTF-8 byte count, not the character count, so "你好" gives 6. The same value
        // is sent as a field and also sets the FixedString size.
        val noticeLength = notice.toByteArray().size
        BaseSocket.getInstance().sendMsg(
            1071,
            myMultiRoom.roomid,
            myMultiRoom.serverid,
            noticeLength,
            FixedString(notice, noticeLength)
        )
        // When roomNotice is null, the notice is still sent, but local state is unchanged apart
        // from the repost.
        myMultiRoom.roomNotice?.apply {
            content = notice
        }
        myMultiRoomLiveData.postValue(myMultiRoom)
    }

    fun updateCountdown(countdown: Int) {
        // Only stored locally. The server receives it with the next sendRoomName.
        myMultiRoom.countdown = countdown
        myMultiRoomLiveData.postValue(myMultiRoom)
    }

    fun uploadRoomHead(path: String?) {
        path?.let {
            // The success toast shows only after the upload finishes without error. A null path
            // does nothing.
            rxLifeScope.launch({
                LiveApi.uploadRoomPhoto(myMultiRoom.roomid, File(it)).await()
                ToastUtils.showResToast(R.string.upload_success)
            })
        }
    }

    fun setRoomName(roomName: String) {
        myMultiRoom.roomName = roomName
        myMultiRoomLiveData.postValue(myMultiRoom)
    }

}
