/*
 * Bottom web dialog for the game running in a voice room, driven by the activity-scoped
 * RoomViewModel. onCreate builds the game URL and the dialog height and marks the user as in game.
 * Observers set up in onViewCreated close the game when the user leaves the mic or leaves the
 * game. While the user is still in game, dismissing only hides the dialog, so the page keeps
 * running.
 */
package com.zalveren.miaolive.ui.fragment.roomGame

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.tg.base.crypto.DigestUtil
import com.tg.base.util.TypedFactory
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.WebBottomDialogFragment
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.ui.voiceroom.model.UpMicType
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.floorToInt

class VoiceGameDF : WebBottomDialogFragment() {

    private val roomViewModel: RoomViewModel by activityViewModels()

    /**
     * The dismissal goes through here because userIsInGame is already false, and onDismiss only
     * hides the dialog while it is true.
     */
    private fun onUserInGameChanged(isInGame: Boolean) {
        if (!isInGame) {
            dismiss()
        }
    }

    /**
     * Leaving the mic asks the page to end the game rather than closing the dialog directly.
     */
    private fun onWheatChanged(type: UpMicType) {
        if (type == UpMicType.DOWN) {//如果不在麦上
            tryCloseGameBriefly()
        }
    }

    override fun onWebEvent(event: Int) {
        //用户挂了游戏
        val gameInfo = roomViewModel.roomRunningGame
        // Only the game's anchor reports the end over the socket, sending the game id and its own
        // idx; every user is then marked as out of game.
        if (gameInfo != null && gameInfo.anchorIdx == User.get().idx) {
            BaseSocket.getInstance().sendMsg(
                31032,
                gameInfo.game_id,
                User.get().idx
            )
        }
        roomViewModel.userIsInGame = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gameInfo = roomViewModel.roomRunningGame
        // Without a running game the dialog closes at once, and url and height are left unset.
        if (gameInfo == null) {
            dismiss()
            return
        }
        roomViewModel.userIsInGame = true

        val user = User.get()
        val loginType = user.loginType
        val pwd = user.password
        url = TypedFactory.parseD(gameInfo.game_url)
            .add("useridx", User.get().idx)
            .add("token", if (loginType == 0) DigestUtil.digest(pwd) else pwd)
            .add("roomidx", roomViewModel.roomId)
            .add(
                "roles",
                if (gameInfo.anchorIdx != user.idx) 0 else 1
            )
            .getUrl()

        // The height is 80% of the screen width rounded down; for example, a screen 1080 px wide
        // gives 864.
        height = (DeviceUtils.getScreenWidth(activity) * 0.8).floorToInt()
    }

    /**
     * If calling CloseGame throws, the dialog is dismissed directly instead.
     */
    private fun tryCloseGameBriefly() {
        try {
            webView.loadUrl("javascript:CloseGame()")
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Leaving the view while still in a running game tells the page to close it; errors are
        // only printed, so teardown continues.
        if (roomViewModel.userIsInGame && roomViewModel.roomRunningGame != null) {
            try {
                webView.loadUrl("javascript:CloseGame()")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (roomViewModel.userIsInGame) {
            getDialog()?.hide()
        } else {
            super.onDismiss(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to this fragment's lifecycle.
        roomViewModel.userIsInGameLiveData.observe(this) {
            onUserInGameChanged(it)
        }

        roomViewModel.userIsInPhoneList.observe(this) {
            onWheatChanged(it)
        }
    }
}
