/*
 * Shows a room's remaining lock time as a per-second countdown in a TextView. Each change of
 * room.lockRoomLiveData restarts the countdown from room.lockRoomTime, or hides the view when that
 * value is zero or less. Every tick writes the remaining seconds back to room.lockRoomTime. The
 * add-time dialog opens once per start when the count reaches the threshold, and a tap opens it
 * only when 300 seconds or fewer remain.
 */
package com.zalveren.miaolive.ui.banner

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rxjava.rxlife.lifeOnMain
import com.zalveren.miaolive.ui.fragment.giftroom.GiftRoomAddLockTimeDf
import com.zalveren.miaolive.ui.multiplayervideo.AbstractChatVideoRoom
import com.zalveren.miaolive.util.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class LockRoomTimer(val activity: FragmentActivity, val view: TextView,
                    val room: AbstractChatVideoRoom) {
    /**
     * In seconds; at or below this value the add-time dialog may be shown.
     */
    private val alertThreshold = 300
    /**
     * Set by each start and cleared by the first tick at or under the threshold, so the dialog
     * opens once per countdown.
     */
    private var alertShown = false
    private var countdownSubscription: Disposable? = null

    init {
        room.lockRoomLiveData.observe(activity, observe@{
            if (room.lockRoomTime > 0) {
                startCountdown()
            } else {
                hideTimer()
            }
        })
        view.setOnClickListener(clickListener@{
            if (room.lockRoomTime > alertThreshold) return@clickListener
            GiftRoomAddLockTimeDf.newInstance().showDialog(activity.supportFragmentManager)
        })
    }

    private fun hideTimer() {
        view.visibility = View.GONE
        countdownSubscription?.dispose()
    }

    private fun startCountdown() {
        alertShown = true
        // Disposing the earlier countdown keeps two intervals from writing to the same view.
        countdownSubscription?.dispose()
        view.visibility = View.VISIBLE
        val time = room.lockRoomTime.toLong()
        // The first tick comes at once, then one per second. take and map yield time-1 down to 0,
        // so time 3 shows 2, 1, 0.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(time)
            .map { time - 1 - it }
            .lifeOnMain(activity)
            .subscribe { countDown ->
                if (room.isLive) {
                    if (countDown <= alertThreshold && alertShown) {
                        GiftRoomAddLockTimeDf.newInstance().showDialog(activity.supportFragmentManager)
                        alertShown = false
                    }
                    view.text = TimeUtil.formatMinutesSecondsLong(countDown)
                    // Writing back keeps the click check and a later restart in step with the
                    // shown time.
                    room.lockRoomTime = countDown.toInt()
                } else {
                    // Once the room is no longer live, counting stops and the view keeps its last
                    // text.
                    countdownSubscription?.dispose()
                }
            }
    }
}
