/*
 * Button whose background comes from KidManager: the init block uses buttonBackground() when it is
 * not null and the bundled selector otherwise. The two-argument constructor delegates with
 * defStyleAttr 0, so init runs once.
 */
package com.zalveren.kid.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.hudong.qianmeng.R
import com.zalveren.kid.KidManager

class KidButton : AppCompatButton {

    init {
        if (KidManager.buttonBackground() == null) setBackgroundResource(R.drawable.kid_selector_btn_bg)
        else this.setBackgroundResource(KidManager.buttonBackground()!!)

    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
