package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import d.b.p.a.b.b
import d.b.p.b.k_2
import d.b.p.c.c_2
import java.util.concurrent.TimeUnit

class TalkShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?= null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var disposable: c_2? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposed on detach so the hide lambda can't run against a detached view.
        disposable?.dispose()
    }
    fun showView(){
        // Calls while already visible are ignored, so the pending hide isn't replaced.
        if (visibility==GONE){
            visibility= VISIBLE
            disposable=k_2.h0(1, TimeUnit.SECONDS).P(b.b()).Y {
                visibility= GONE
            }
        }
    }
}
