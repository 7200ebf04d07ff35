/*
 * Shows the room's games as a four-column grid in a dialog and starts the one the user taps. Games
 * arrive from voiceGamesObservable on the activity-scoped RoomViewModel. Each is given a game
 * type, filtered by the isVoice flag and appended to gameList. The adapter shares gameList, so
 * notifyDataSetChanged is enough to redraw. A tap either hands the game to the view model and
 * closes the dialog, or sends a socket request.
 */
package com.zalveren.miaolive.ui.fragment.roomGame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.DfVoiceRoomGameBinding
import com.zalveren.miaolive.databinding.ItemVoiceRoomGameBinding
import com.zalveren.miaolive.model.NewGame
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.ui.voiceroom.fragment.GameFragment
import com.zalveren.miaolive.ui.voiceroom.fragment.NoticeState
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel

class VoiceGameListDF(isVoice: Boolean = false) : BaseDialogFragment() {

    init {
        // The flag is kept in the arguments bundle and read back through the getter below, so its
        // value lives in the bundle rather than in a plain field.
        arguments = bundleOf("isVoice" to isVoice)
    }

    private val isVoice: Boolean
        get() = arguments?.getBoolean("isVoice") ?: false

    companion object {

        @JvmStatic
        fun newInstance(isVoice: Boolean): VoiceGameListDF {
            return VoiceGameListDF(isVoice).apply {
                bundleOf()
            }
        }

    }

    private lateinit var binding: DfVoiceRoomGameBinding
    /**
     * This is the same list instance the GameAdapter is built on. The subscription only appends to
     * it, so each emission adds its games after those already shown.
     */
    private var gameList: MutableList<NewGame> = mutableListOf()

    private val roomViewModel: RoomViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.df_voice_room_game, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GameAdapter(gameList)
        // A game with isVoiceGame 0 becomes the room's running game, gameState goes to OPEN and
        // the dialog closes. Any other game is requested through BaseSocket with its game_id and
        // the current user's idx, and the dialog stays open.
        adapter.setOnItemClickListener { _, _, game, index ->
            if (gameList[index].isVoiceGame == 0) {
                roomViewModel.setRoomRunningGame(gameList[index])
                roomViewModel.gameState.setValue(NoticeState.OPEN)
                dismiss()
            } else {
                BaseSocket.getInstance().sendMsg(31031, game.game_id, User.get().idx)
            }
        }
        binding.rvGame.apply {
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }

        // lifeOnMain ties the subscription to this fragment's lifecycle and delivers results on
        // the main thread. Errors only show a toast.
        roomViewModel.voiceGamesObservable
            .lifeOnMain(this)
            .subscribe({
                for (game in it) {
                    if (game.isVoiceGame == 0) {
                        game.gameType = GameFragment.GameType.ROOM_HALF_GAME
                        // Without isVoice, only games with isVoiceGame 0 are kept. For example,
                        // three games where one has isVoiceGame 1 add two entries; with isVoice,
                        // all three are added after the loop.
                        if (!isVoice) {
                            gameList.add(game)
                        }
                    } else {
                        game.gameType = GameFragment.GameType.ROOM_HALF_GAME
                    }
                }
                if (isVoice) {
                    gameList.addAll(it)
                }
                adapter.notifyDataSetChanged()
            }, {
                ToastUtils.showToast(it.message)
            })



    }

    class GameAdapter(gameList: MutableList<NewGame>) : BaseAdapter<NewGame, ItemVoiceRoomGameBinding>(gameList, R.layout.item_voice_room_game) {
        override fun bindItem(binding: ItemVoiceRoomGameBinding, item: NewGame?, index: Int) {
            binding.game = item
            binding.executePendingBindings()
        }

    }
}
