/*
 * An image view that flashes into view for one second. showView makes it visible, and a one-second
 * timer observed on the main thread hides it again. Calls made while it is already visible are
 * ignored, so the timer is never restarted, and detaching from the window disposes any pending
 * timer.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class TalkShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?= null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var disposable: Disposable? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }
    fun showView(){
        if (visibility==GONE){
            visibility= VISIBLE
            disposable=Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                visibility= GONE
            }
        }
    }
}
