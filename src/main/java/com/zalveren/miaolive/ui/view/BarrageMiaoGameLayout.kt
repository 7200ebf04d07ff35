/*
 * A ConstraintLayout that meets ContentWidthProvider by always reporting a content width of 0, and
 * offers updateInfo taking a nullable Barrage.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalveren.miaolive.model.Barrage

class BarrageMiaoGameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentWidthProvider {

    override fun getContentWidth(): Float = 0f

    fun updateInfo(barrage: Barrage?) {

    }
}
