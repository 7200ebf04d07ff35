/*
 * Shows the blessing bag's level and progress, and hides the view when the level is 0. start()
 * replaces any running countdown. When progress is full and 1 to 60 seconds remain, a countdown
 * that ticks once per second takes over the level label.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.zalveren.miaolive.model.BlessingBagInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class RoomBlessingBagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var tvLevel: TextView
    private lateinit var progressBar: ProgressBar

    var notifyViewDisposable: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        tvLevel = findViewById(R.id.tv_blessing_level)
        progressBar = findViewById(R.id.pb_blessing_progress)
    }

    fun start(info: BlessingBagInfo) {
        notifyViewDisposable?.dispose()
        if (info.nLevel == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            bindLevel(info.nLevel, info.percent, info.remainTime)
        }
    }

    private fun bindLevel(level: Int, percent: Float, remainTime: Int) {
        tvLevel.text = context.getString(R.string.level_lv_number, level)
        // percent is read as a fraction from 0 to 1, so 0.75 gives progress 75.
        progressBar.progress = (percent * 100).toInt()

        // percent.toInt() is 1 for any value from 1.0 up to just below 2.0.
        if (percent.toInt() == 1 && remainTime in 1..60) {
            startCountdown(remainTime.toLong())
        }
    }

    private fun startCountdown(count: Long) {
        notifyViewDisposable?.dispose()
        notifyViewDisposable = Observable
            .intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS)
            .doOnComplete { lastTime = 0 }
            .lifeOnMain(this)
            .subscribe {
                lastTime = count - it
                if (lastTime >= 0) {
                    tvLevel.text = context.getString(R.string.grab_timer_s, lastTime)
                }
                if (lastTime < 0) {
                    notifyViewDisposable?.dispose()
                }
            }
    }

    fun timerDispose() {
        notifyViewDisposable?.dispose()
    }

    /**
     * Seconds left in the latest countdown, set to 0 when the countdown completes.
     */
    var lastTime: Long = 0
}
