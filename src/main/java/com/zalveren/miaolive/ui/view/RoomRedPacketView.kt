/*
 * Shows a red-packet banner with the sender's nickname and an optional mm:ss countdown, then hides
 * itself once the packet's remaining display time runs out. start() is the entry point. It stores
 * the packet and room model, then either runs startRedCountdown, which ticks once a second and
 * hands off to startCounter at zero, or goes straight to startCounter. counterTime and
 * notifyViewDisposable hold the two running streams, and startCounter's timer disposes both when
 * it fires. Each tick's text is posted to the room's redPacketLiveData so other views can show the
 * same value.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.zalveren.miaolive.model.RedPacketProgress
import com.zalveren.miaolive.ui.fragment.drawlottery.banner.BannerTickListener
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class RoomRedPacketView(context: Context, attr: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attr, defStyleAttr) {
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null) : this(context, attr, 0)

    private val timeFormat : SimpleDateFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault())
    }
    /**
     * Seconds left in the countdown, set on each tick and reset to 0 when the interval completes.
     */
    var lastTime: Long = 0
        private set
    private lateinit var name: TextView
    private lateinit var timer: TextView
    private lateinit var tvPacket: ImageView
    var notifyViewpagerListener: BannerTickListener? = null
    var onRedPacketClickListener: OnRedPacketClickListener? = null
    private lateinit var mRedProgress: RedPacketProgress
    var counterTime: Disposable? = null
    var notifyViewDisposable: Disposable? = null
    private var roomViewModel: RoomViewModel? = null
    /**
     * Seconds the banner stays up after the countdown; start() replaces this value before any
     * timer reads it.
     */
    private var enableTime: Long = 600

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds the lateinit views, so inflation must finish before setName or start() is called.
        timer = findViewById(R.id.tv_time)
        name = findViewById(R.id.tv_name)
        tvPacket = findViewById(R.id.iv_packet)
        tvPacket.setOnClickListener { onRedPacketClickListener?.onPacketClicked() }
    }

    fun setName(nickName: String) {
        name.text = nickName
    }

    fun start(redProgress: RedPacketProgress,room: RoomViewModel) {
        this.roomViewModel = room
        this.mRedProgress = redProgress
        visibility = View.VISIBLE
        setName(this.mRedProgress.nNickName)
        // For example, nDuration 300 and nTime 60 give a 60-second countdown followed by 240 more
        // seconds on screen.
        enableTime =
            (this.mRedProgress.nDuration - this.mRedProgress.nTime).toLong()
        // A non-positive nTime means there is no countdown, so the timer text is hidden and only
        // the hide timer runs.
        if (this.mRedProgress.nTime > 0) {
            timer.visibility = View.VISIBLE
            counterTime?.dispose()
            startRedCountdown(this.mRedProgress.nTime.toLong())
        } else {
            timer.visibility = View.GONE
            startCounter()
        }
    }

    private fun startCounter() {
        counterTime?.dispose()
        counterTime =
            Observable.timer(enableTime, TimeUnit.SECONDS)
                .lifeOnMain(this).subscribe {
                    notifyViewpagerListener?.onStop()
                    visibility = View.GONE
                    disposeQuietly(counterTime)
                    disposeQuietly(notifyViewDisposable)
                }
    }

    /**
     * Skips handles that are null or already disposed.
     */
    private fun disposeQuietly(disposable: Disposable?) {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private fun startRedCountdown(total: Long) {
        notifyViewDisposable?.dispose()
        // Emits 0 through total inclusive, one value per second starting now, so total 60 gives 61
        // ticks and lastTime runs from 60 down to 0.
        notifyViewDisposable =
            Observable.intervalRange(0, total + 1, 0, 1, TimeUnit.SECONDS)
                // reset the remaining time and signal the end of the countdown
                .doOnComplete { lastTime = 0
                    roomViewModel?.redPacketLiveData?.postValue("timer_end")      }
                .lifeOnMain(this)
                .subscribe{
                    lastTime = total - it
                     // Seconds are turned into milliseconds for the formatter, so 60 is shown as
                     // "01:00".
                     var showTime = timeFormat.format(lastTime * 1000)
                    if (lastTime > 0) {
                        timer.text = showTime
                        notifyViewpagerListener?.onTick()
                    }
                    // On the final tick the hide timer starts and the posted text becomes the
                    // red_tip_check string instead of "00:00".
                    if (lastTime <= 0) {
                        startCounter()
                        showTime = context.getString(R.string.red_tip_check)
                        timer.visibility = View.GONE
                    }
                    roomViewModel?.redPacketLiveData?.postValue(showTime)
                }

    }

    interface OnRedPacketClickListener {
        fun onPacketClicked()
    }
}
