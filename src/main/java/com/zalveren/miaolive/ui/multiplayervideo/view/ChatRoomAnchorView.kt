/*
 * Shows four seat tiles in a two-column grid and keeps a parallel list of seat records that every
 * update method reads and writes by seat position. An outside update changes the record in
 * dataList, mirrors the seat user into SeatManager where the seat changes hands, then asks the
 * adapter to redraw only that tile through the RecyclerView. Coin totals decide which seat shows
 * the crown, and notifyCrown recomputes it after cash updates, a seat being cleared or a camera
 * join. Two RxJava countdowns run here: a room timer shown in timeLayout and a per-user consume
 * timer shown on the current user's own seat. Both are cleared when the view leaves the window,
 * and clicks and timer ticks go out through SeatClickListener.
 */
package com.zalveren.miaolive.ui.multiplayervideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.hudong.qianmeng.R
import com.app.ui.adapter.ItemClickListener
import com.zalveren.miaolive.databinding.ChatRoomAnchorViewBinding
import com.zalveren.miaolive.manager.FansManager
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.ui.multiplayervideo.SeatManager
import com.zalveren.miaolive.ui.multiplayervideo.adapter.ChatRoomAnchorAdapter
import com.zalveren.miaolive.ui.multiplayervideo.model.MrTopPhotos
import com.zalveren.miaolive.ui.multiplayervideo.model.MrUpCountDown
import com.zalveren.miaolive.ui.multiplayervideo.model.TgMrUserCountdown
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo
import com.zalveren.miaolive.util.NumberFormatUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 *多人视频的主播麦位View
 */
class ChatRoomAnchorView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    companion object {
        /**
         * Upper bound, in seconds, of the consume countdown values that are sent to
         * onCountdownTick.
         */
        const val LIMIT_TIME = 60L
    }

    interface SeatClickListener {
        fun onChildClick(view: View, pos: Int, user: RoomUser)
        fun onItemClick(view: View)

        /**
         * Receives the seconds left on the current user's consume countdown, from LIMIT_TIME down
         * to 0.
         */
        fun onCountdownTick(time: Long)
    }

    private var adapter: ChatRoomAnchorAdapter? = null

    //麦位的数据集合
    var dataList: MutableList<VideoChatSeatInfo> = mutableListOf()
    /**
     * When null, clicks and ticks are dropped. It can be set after construction because the
     * listeners read this field only when an event fires.
     */
    var mHaveClickInterface: SeatClickListener? = null

    // 会话进行计时
    private val sDispose by lazy {
        // Holds the room countdown subscription; statTime clears it before adding, so at most one
        // room timer runs.
        return@lazy CompositeDisposable()
    }

    /**
     * Holds the consume countdown subscription, which notifyConsumTime replaces and
     * downMicItemView cancels when the user's own seat is cleared.
     */
    private val consumeDispose = CompositeDisposable()

    /**
     * Null only until init inflates the layout, so every use goes through a safe call.
     */
    private var binding: ChatRoomAnchorViewBinding? = null

    /**
     * Reused by statTime for each tick and emptied with setLength(0) before formatting, so old
     * digits never carry over.
     */
    var stringBuffer = StringBuffer()
    var userCountdownBuffer = StringBuffer()

    /**
     * The order matters: the RecyclerView must exist before initAdapter, and the adapter before
     * setupListeners, or the safe calls would skip wiring without any error.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.chat_room_anchor_view, this, true
        )
        initAdapter()
        setupListeners()
    }

    private fun setupListeners() {
        adapter?.setItemClickListener(object : ItemClickListener<VideoChatSeatInfo> {
            override fun onItemClick(group: ViewGroup?, child: View?, data: VideoChatSeatInfo?, pos: Int) {
                mHaveClickInterface?.onItemClick(child!!)
            }
        })

        // Taps on the listed child ids hand the seat's user to onChildClick. After the when block,
        // every tap also reaches onItemClick.
        adapter?.setOnItemClickListener { view,i ->
            when (view.id) {
                R.id.include_status_3 -> mHaveClickInterface?.onChildClick(
                    view,
                    i,
                    dataList[i].user
                )

                R.id.iv_optimum -> mHaveClickInterface?.onChildClick(
                    view,
                    i,
                    dataList[i].user
                )

                R.id.iv_up_chat -> mHaveClickInterface?.onChildClick(
                    view,
                    i,
                    dataList[i].user
                )

                R.id.root_view -> mHaveClickInterface?.onChildClick(
                    view,
                    i,
                    dataList[i].user
                )

                R.id.root_view2 -> mHaveClickInterface?.onChildClick(
                    view,
                    i,
                    dataList[i].user
                )

                R.id.tv_name -> mHaveClickInterface?.onChildClick(
                    view,
                    i,
                    dataList[i].user
                )

                else -> {
                    mHaveClickInterface?.onItemClick(view)
                }
            }
            mHaveClickInterface?.onItemClick(view)
        }


        binding?.recyclerView?.setOnClickListener {
            mHaveClickInterface?.onItemClick(it)
        }
    }

    private fun initAdapter() {
        // Creates four empty seats. The same list instance is shared with SeatManager and the
        // adapter, so in-place changes reach both, while assigning a new list to dataList would
        // not.
        repeat(4) {
            dataList.add(VideoChatSeatInfo(RoomUser()))
        }
        SeatManager.getInstance().setSeatList(dataList)
        // Two columns turn the four seats into a 2×2 grid.
        binding?.recyclerView?.layoutManager = GridLayoutManager(binding?.root?.context, 2)
        adapter = ChatRoomAnchorAdapter(dataList)
        binding?.recyclerView?.adapter = adapter
    }

    fun isHavaSurface(index: Int): Boolean {
        // Returns false while no adapter exists.
        return adapter?.hasVideoView(index, binding?.recyclerView) ?: false
    }

    /**
     * Counts the seats held by the current user and allows going on mic only when that count is
     * zero. For example, if the user already holds seat 2, the count is 1 and the result is false.
     */
    fun isCanUpMic(): Boolean {
        var idx = 0
        dataList.forEach {
            if (it.user.userIdx == User.get().idx) {
                idx++
            }
        }
        return idx == 0
    }

    /**
     * True while some seat is free: a seat whose user idx is 0 has nobody on it.
     */
    fun isHaveEmptyMic(): Boolean = dataList.any { it.idx == 0 }


    /**
     * Redraws the tile as a seat without a camera but leaves the seat's type in dataList
     * unchanged.
     */
    fun hideSurface(index: Int) {
        adapter?.refreshNoCameraSeat(index, binding?.recyclerView, dataList[index])
    }

    /**
     * 语音音量
     * uid为0表示自己，volume音量
     */
    fun audioVolume(uid: Int, volume: Int) {

        // Every occupied seat is redrawn on each report. A volume above 25 marks the matching seat
        // as talking, and every other seat is set to not talking. For example, uid 7 at volume 40
        // lights only the seat of user 7.
        val listSize = dataList.size
        if (listSize > 0) {
            repeat(listSize) {
                // Seats whose user idx is 0 are empty and are skipped.
                if (dataList[it].user.idx == 0) return@repeat
                when {
                    // A uid of 0 stands for the local user, who is matched through User.get().idx.
                    // At volume 25 or below, that case falls through to the else branch and the
                    // seat is set to not talking.
                    uid == 0 && dataList[it].user.idx == User.get().idx && volume > 25 -> {
                        adapter?.updateTalkView(binding?.recyclerView, it, true)
                    }

                    dataList[it].user.idx == uid && volume > 25 -> {
                        adapter?.updateTalkView(binding?.recyclerView, it, true)
                    }

                    dataList[it].user.idx == uid && volume <= 25 -> {
                        adapter?.updateTalkView(binding?.recyclerView, it, false)
                    }

                    else -> {
                        adapter?.updateTalkView(binding?.recyclerView, it, false)
                    }
                }
            }
        }
    }

    /**
     * 更新麦位的声音开关状态
     */
    fun notifyIsVoice(index: Int, isOpenAudio: Boolean) {
        // Seats in the DOWN state are ignored, and an index outside 0..size-1 throws.
        val data = dataList[index]
        if (data.type != VideoChatSeatInfo.SeatType.DOWN) {
            data.user.isAudioOn = isOpenAudio
            adapter?.setMicState(binding?.recyclerView, index, isOpenAudio)
        }
    }

    /**
     * 关注信息通知
     */
    fun followNotify() {
        val listSize = dataList.size
        if (listSize > 0) {
            repeat(listSize) {
                // Skips the local user's own seat. Empty seats are not skipped, so they are
                // checked with idx 0.
                if (User.get().idx != dataList[it].user.idx)
                    // Passes false for users in FansManager and true for all others.
                    if (FansManager.getInstance().containsFan(dataList[it].user.idx)) {
                        adapter?.onSpeakingChanged(binding?.recyclerView, it, false)
                    } else if (!FansManager.getInstance()
                            .containsFan(dataList[it].user.idx)
                    ) {
                        adapter?.onSpeakingChanged(binding?.recyclerView, it, true)
                    }
            }
        }
    }

    /**
     * 获取哪由下标的麦位
     */
    fun getItem(index: Int): ViewGroup? {
        // Finds the tile by the tag "ChatRoomAnchorAdapter" plus its index and returns null if no
        // such view is bound.
        return binding?.recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$index")
    }

    /**
     * 金币信息通知,金币的更新
     */
    fun cashNotify(data: MrUpCountDown) {
        val listSize = dataList.size
        if (listSize > 0) {
            repeat(listSize) {
                val anchorData = dataList[it]

                // Seat positions 0 to 3 map to nCash0 to nCash3; a seat past position 3 keeps its
                // old count but is still redrawn.
                when (it) {
                    0 -> anchorData.user.cashCount = data.nCash0.toLong()
                    1 -> anchorData.user.cashCount = data.nCash1.toLong()
                    2 -> anchorData.user.cashCount = data.nCash2.toLong()
                    3 -> anchorData.user.cashCount = data.nCash3.toLong()
                }
                adapter?.updateCashCount(binding?.recyclerView, it, anchorData)

                //金币清空时把麦上的置顶图片一起清空
                if (anchorData.user.cashCount <= 0L) {
                    anchorData.user.topPhoto = ""
                    adapter?.setOptimumPhoto(binding?.recyclerView, it, "")
                }
            }
        }
        // Re-runs the crown choice because the totals may have changed.
        notifyCrown()
    }

    /**
     * 下麦
     */
    fun downMicItemView(index: Int): ConstraintLayout? {
        //下麦时清空金币和置顶图片
        dataList[index].user.topPhoto = ""
        dataList[index].user.cashCount = 0

        // Clearing the local user's own seat also stops that user's consume countdown.
        if (dataList[index].user.idx == User.get().idx) {
            consumeDispose.clear()
        }
        dataList[index].type = VideoChatSeatInfo.SeatType.DOWN
        // A fresh RoomUser marks the seat as empty and replaces the old user in SeatManager as
        // well.
        dataList[index].user = RoomUser()
        SeatManager.getInstance().updateSeatUser(index, dataList[index].user)
        val contentView = adapter?.resetSeatLayout(binding?.recyclerView, index, dataList[index])
        // The user who left may have held the crown, so the crown is recomputed.
        notifyCrown()
        return contentView
    }


    /**
     * 计算麦上皇冠
     * 判断谁是最大金币
     */
    fun notifyCrown() {
        // Takes the highest nonzero coin count. The value stays -1 when every count is zero, so no
        // seat matches.
        var maxCrown: Long = -1 //最大金额
        dataList.forEach {
            if (it.user.cashCount != 0L && it.user.cashCount > maxCrown) {
                maxCrown = it.user.cashCount
            }
        }

        var isFirst = false
        val listSize = dataList.size
        if (listSize > 0) {
            repeat(listSize) {
                val visitor = dataList[it].user
                // The first occupied seat in index order with the maximum gets the crown, so ties
                // go to the lower index. For example, counts [0, 50, 50, 20] crown seat 1 only.
                // Empty seats are left untouched.
                if (visitor.idx > 0 && visitor.cashCount == maxCrown && !isFirst) {
                    isFirst = true
                    adapter?.setCrownVisible(binding?.recyclerView, it, true)
                } else if (visitor.idx > 0) {
                    adapter?.setCrownVisible(binding?.recyclerView, it, false)
                }

            }
        }
    }


    /**
     * 用户以无摄像头方式上麦
     */
    fun voiceView(
        index: Int,
        view: View?,
        roomUser: RoomUser?
    ): ConstraintLayout?{
        // A null user leaves the seat unchanged and returns null. This path does not call
        // notifyCrown.
        if (roomUser==null)return null
        dataList[index].type = VideoChatSeatInfo.SeatType.NO_CAMERA
        dataList[index].user = roomUser
        SeatManager.getInstance().updateSeatUser(index, dataList[index].user)
        return adapter?.addVideoView(binding?.recyclerView, index, view,dataList[index])
    }


    /**
     * 用户带摄像头上麦
     */
    fun upMicItemView(
        index: Int,
        view: View?,
        roomUser: RoomUser?,
        wh:Array<Int>? = null
    ) {
        // A null user leaves the seat unchanged.
        if (roomUser == null) return

        dataList[index].type = VideoChatSeatInfo.SeatType.UP
        dataList[index].user = roomUser
        SeatManager.getInstance().updateSeatUser(index, dataList[index].user)
        // wh is handed to the adapter unchanged and is null by default.
        adapter?.attachVideoView(binding?.recyclerView, index, view, dataList[index],wh)
        notifyCrown()
    }

    /**
     * 更新麦位状态【0-无摄像头，1-上麦】
     */
    fun notifyItem(index: Int, status: Int) {
        // A status other than 0 or 1 leaves the type unchanged, but the tile is still redrawn.
        when (status) {
            0 -> dataList[index].type = VideoChatSeatInfo.SeatType.NO_CAMERA
            1 -> dataList[index].type = VideoChatSeatInfo.SeatType.UP
        }
        adapter?.updateSeat(binding?.recyclerView, dataList[index], index)
    }

    /**
     * 更新麦上用户的置顶图片
     */
    fun notifyTopPhotos(tgMrTopPhotos: MrTopPhotos) {
        val listSize = dataList.size
        if (listSize > 0) {
            repeat(listSize) {
                // Empty seats keep their photo state; occupied seats 0 to 3 take szPhoto0 to
                // szPhoto3.
                if (dataList[it].user.idx == 0) return@repeat
                when (it) {
                    0 -> {
                        dataList[it].user.topPhoto = tgMrTopPhotos.szPhoto0
                        adapter?.setOptimumPhoto(binding?.recyclerView, it, tgMrTopPhotos.szPhoto0)
                    }

                    1 -> {
                        dataList[it].user.topPhoto = tgMrTopPhotos.szPhoto1
                        adapter?.setOptimumPhoto(binding?.recyclerView, it, tgMrTopPhotos.szPhoto1)
                    }

                    2 -> {
                        dataList[it].user.topPhoto = tgMrTopPhotos.szPhoto2
                        adapter?.setOptimumPhoto(binding?.recyclerView, it, tgMrTopPhotos.szPhoto2)
                    }

                    3 -> {
                        dataList[it].user.topPhoto = tgMrTopPhotos.szPhoto3
                        adapter?.setOptimumPhoto(binding?.recyclerView, it, tgMrTopPhotos.szPhoto3)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops both countdowns so their callbacks no longer touch this view.
        sDispose.clear()
        consumeDispose.clear()
    }

    /**
     * 刷新计时
     */
    fun statTime(remainTime: Int) {
        // A zero or negative time stops any running room timer and hides the timer row.
        if (remainTime <= 0) {
            sDispose.clear()
            binding?.timeLayout?.visibility = GONE
            return
        }
        sDispose.clear()
        binding?.timeLayout?.visibility = VISIBLE
        // Emits 1..remainTime, the first value at once and then one per second, so countDownTime
        // runs from remainTime-1 down to 0. For example, remainTime 3 shows 2, 1, 0 and then hides
        // the row.
        val timeDispose = Observable.intervalRange(
            1,
            remainTime.toLong(),
            0,
            1,
            TimeUnit.SECONDS
        )
            .subscribe {
                val countDownTime = remainTime - it


                val runnable = Runnable {
                    stringBuffer.setLength(0)
                    binding?.tvTime?.text = NumberFormatUtil.getTime(countDownTime, stringBuffer)

                    if (countDownTime == 0L) {
                        sDispose.clear()
                        binding?.timeLayout?.visibility = GONE
                    }
                }
                // The interval emits on an RxJava background scheduler, so the UI update is posted
                // to the view's thread.
                this@ChatRoomAnchorView.post(runnable)
            }

        sDispose.add(timeDispose)
    }

    fun notifyConsumTime(tgMrUserCountdown: TgMrUserCountdown) {

        // Cancels any earlier consume countdown, so a new message restarts the timer.
        consumeDispose.clear()

        var isOnMic = false
        var targetPos = -1
        var listSize = dataList.size
        if (listSize > 0) {
            repeat(listSize) {
                // return@repeat only moves on to the next seat; the !isOnMic check is what keeps
                // the first seat that matches.
                if (!isOnMic && dataList[it].user.idx == User.get().idx) {
                    isOnMic = true
                    targetPos = it
                    return@repeat
                }
            }
        }

        // No timer starts unless the local user holds a seat.
        if (!isOnMic) return

        val totalTime = tgMrUserCountdown.nCountdown
        // Produces the same remaining-seconds sequence as statTime, from nCountdown-1 down to 0,
        // delivered on the main thread.
        val timeDispose = Observable.intervalRange(
            1,
            tgMrUserCountdown.nCountdown.toLong(),
            0,
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time->
                val countDownTime = totalTime - time

                // The time turns red once the remaining seconds reach nShowCountdown or less. For
                // example, with nCountdown 90 and nShowCountdown 30, the tick at value 60 gives 30
                // and shows red.
                val showRed = tgMrUserCountdown.nShowCountdown >= countDownTime
                userCountdownBuffer.setLength(0)
                adapter?.setConsumeTime(
                    binding?.recyclerView,
                    targetPos,
                    NumberFormatUtil.getTime(countDownTime,userCountdownBuffer),
                    showRed
                )

                // The listener gets a tick for every second from LIMIT_TIME down to 1 here, and the
                // tick for 0 once, below.
                if (countDownTime in 1..LIMIT_TIME){
                    mHaveClickInterface?.onCountdownTick(countDownTime)
                }
                if (countDownTime == 0L) {
                    // Stops the subscription at zero before sending the final tick.
                    consumeDispose.clear()
                    mHaveClickInterface?.onCountdownTick(countDownTime)
                }
            }
        consumeDispose.add(timeDispose)


    }


}
