/*
 * Shows a one-line lucky-bag announcement. showBarrage puts the sender and gift names into the
 * text, colours both, then slides this layout in from the right edge, holds it centred and moves
 * it off to the left. The text view is looked up in onFinishInflate, so the layout must be
 * inflated from XML before showBarrage runs.
 */
package com.zalveren.miaolive.ui.multiplayervideo.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hudong.qianmeng.R
import com.zalveren.miaolive.ui.multiplayervideo.model.LuckyBag
import com.zalveren.miaolive.util.roundToInt

class BarrageLuckBagLayout : ConstraintLayout {

    private lateinit var tvLuckBagInfo: TextView


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        tvLuckBagInfo = findViewById(R.id.tv_luck_bag_info)
    }

    fun showBarrage(barrage: LuckyBag) {
        val content =
            context.getString(
                R.string.open_luck_bag,
                barrage.fromUser.name,
                barrage.openGift.name
            )
        val spannableString = SpannableString(content)
        val color = ContextCompat.getColor(context, R.color.color_primary_dark)
        val senderSpan = ForegroundColorSpan(color)
        // The sender span covers the first name-length characters and the gift span the last
        // gift-name characters. Both land on the names only when the open_luck_bag string begins
        // with the sender name and ends with the gift name.
        spannableString.setSpan(senderSpan, 0, barrage.fromUser.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val giftSpan =
            ForegroundColorSpan(color)
        spannableString.setSpan(
            giftSpan,
            content.length - barrage.openGift.name.length,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvLuckBagInfo.text = spannableString

        val width =
            tvLuckBagInfo.paint.measureText(content) + 48.roundToInt()

        val screenWidth = resources.displayMetrics.widthPixels
        val startX = screenWidth.toFloat()
        // Centring uses the measured text plus 48.roundToInt(), not the laid-out width. For
        // example, a 1080-px screen and a width of 480 give centerX 300.
        val centerX = (screenWidth - width) / 2
        val endX = -screenWidth.toFloat()

        val intoCenter = ObjectAnimator.ofFloat(this, "translationX", startX, centerX).setDuration(500)
        val outCenter = ObjectAnimator.ofFloat(this, "translationX", centerX, endX).setDuration(500).apply {
            startDelay = 2200
        }

        AnimatorSet().apply {
            // before() starts outCenter only after intoCenter ends, and its 2200 ms delay holds
            // the banner centred. The whole run therefore takes 500 + 2200 + 500 = 3200 ms.
            play(intoCenter).before(outCenter)
        }.start()

    }


}
