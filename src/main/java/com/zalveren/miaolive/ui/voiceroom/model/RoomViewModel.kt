/*
 * Holds the voice room's observable UI state (mute, mic status, notices, red packets, game state)
 * and keeps the inherited anchorList in step with seat updates. updateAnchorList creates the list
 * if it is null, then overwrites the entry with a matching nIndex. An update for an nIndex not
 * already in the list is ignored, so seats must exist before they can be updated.
 */
package com.zalveren.miaolive.ui.voiceroom.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.ui.multiplayervideo.AbstractChatVideoRoom
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSwitchAudio
import com.zalveren.miaolive.ui.multiplayervideo.model.VoiceUpMic
import com.zalveren.miaolive.ui.voiceroom.fragment.NoticeState

class RoomViewModel(application: Application) : AbstractChatVideoRoom(application) {

    val muteRoomVoiceLiveData: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }

    val muteLiveData: MutableLiveData<Boolean?> by lazy {
        // Starts as true, whereas muteRoomVoiceLiveData has no initial value.
        MutableLiveData(true)
    }
    val isUpLiveDataVoice: MutableLiveData<VoiceUpMic> by lazy { MutableLiveData() }
    val userIsInPhoneList: MutableLiveData<UpMicType> by lazy {
        MutableLiveData()
    }
    val enableLocalVoice: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    val enableRemoteUserMicVoice: MutableLiveData<VideoChatSwitchAudio> by lazy { MutableLiveData() }

    var voiceNoticeLiveData: MutableLiveData<VoiceRoomNotice?> =
        MutableLiveData()

    val redPacketLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    val gameState: MutableLiveData<NoticeState> by lazy { MutableLiveData() }

    /**
     * Scans for the first entry with the same nIndex, and i ends at -1 if there is none, which
     * leaves the list unchanged. For example, nIndex 3 at position 2 replaces anchorList[2].
     */
    private fun replaceRoomUser(roomUser: RoomUser) {
        val it = anchorList.iterator()
        var i = 0
        while (true) {
            if (!it.hasNext()) {
                i = -1
                break
            }
            if (it.next().nIndex == roomUser.nIndex) {
                break
            }
            i++
        }
        if (i != -1) {
            anchorList[i] = roomUser
        }
    }

    fun getAnchorWithPhoneNo(phoneNo: Int): RoomUser? = getAnchorList().firstOrNull { it.nIndex == phoneNo }

    fun updateAnchorList(roomUser: RoomUser) {
        if (anchorList == null) {
            anchorList = ArrayList()
        }
        if (roomUser.isTalk) {
            replaceRoomUser(roomUser)
        } else {
            // A user who is not talking is stored as a fresh RoomUser built only from the seat
            // number, lock, audio and boss fields.
            replaceRoomUser(
                RoomUser(
                    roomUser.nIndex, roomUser.isLock, roomUser.isAudioOn,
                    roomUser.bossStatus, roomUser.bossSvgaUrl, roomUser.bossIndex
                )
            )
        }
    }


}
