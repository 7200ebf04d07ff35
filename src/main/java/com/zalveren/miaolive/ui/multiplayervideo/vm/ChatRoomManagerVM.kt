/*
 * Loads a chat room's admin list once and sends socket messages that act on one admin, chosen by
 * list position. Set roomId and roomType before adminList is first read, because the lazy
 * initializer starts the fetch with their values at that moment. A failed fetch leaves an empty
 * list. removeAdminItem then drops the affected user from the same list and publishes it again.
 */
package com.zalveren.miaolive.ui.multiplayervideo.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalveren.miaolive.base.BaseViewModel
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatRoomManagerInfo
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatOperateAdmin
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class ChatRoomManagerVM(application: Application) : BaseViewModel(application) {

    var roomType = 0

    var roomId = 0

    /**
     * The fetch starts on first access, and the value stays null until the coroutine finishes.
     */
    val adminList: MutableLiveData<MutableList<ChatRoomManagerInfo>> by lazy {
        MutableLiveData<MutableList<ChatRoomManagerInfo>>().also {
            viewModelScope.launch {
                // onErrorReturnItem turns any request failure into an empty list, so observers get
                // a list rather than an error.
                val result = LiveApi.getChatRoomManagers(roomId, roomType)
                    .onErrorReturnItem(mutableListOf()).await()
                it.value = result
            }
        }
    }

    fun operateAdmin(index: Int) {
        // Call this only after the list has loaded: before that, value is null and the !! throws.
        if (index < 0 || index >= adminList.value!!.size) return
        val info = adminList.value?.get(index)
        info?.let {
            // Type 0 rooms send code 1070 with five fields, and every other type sends 1075 with
            // lead appended.
            if (roomType == 0) {
                BaseSocket.getInstance().sendMsg(
                    1070,
                    it.roomid,
                    it.serverid,
                    User.get().idx,
                    it.useridx,
                    0
                )
            } else {
                BaseSocket.getInstance().sendMsg(
                    1075,
                    it.roomid,
                    it.serverid,
                    User.get().idx,
                    it.useridx,
                    0,
                    it.lead
                )
            }
        }
    }
    fun removeAdminItem(videoChatOperateAdmin: VideoChatOperateAdmin) {
        val temp = adminList.value
        if (temp != null) {
            // Every entry whose useridx matches is removed, including duplicates, and the list is
            // changed in place before being posted again.
            temp.removeAll { it.useridx == videoChatOperateAdmin.toUserIDx }
            adminList.postValue(temp)
        }
    }
}
