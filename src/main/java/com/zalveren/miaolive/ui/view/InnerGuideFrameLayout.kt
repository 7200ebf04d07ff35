/*
 * Draws a guide overlay that cuts a transparent rounded hole over one target view. A caller sets
 * the target and a vertical offset through setTargetView. Each onDraw then reads the target's
 * position on screen, shifts it up by that offset, and clears that rectangle with a CLEAR paint,
 * so the overlay shows everywhere except over the target.
 */
package com.zalveren.miaolive.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class InnerGuideFrameLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    var view: View? = null
    /**
     * Number of pixels subtracted from the target's screen y before the hole is drawn; 0 uses the
     * screen position as it is.
     */
    var statueHeight = 0

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // CLEAR mode cuts a transparent hole over the target view
        val paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        view?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)

            val x = location[0].toFloat()
            // Screen coordinates serve directly as canvas coordinates, so the hole lines up only
            // when this layout's top-left sits at screen x 0 and statueHeight pixels below the
            // top.
            val y = location[1].toFloat() - statueHeight
            val rect = RectF(x, y, x + it.width, y + it.height)
            canvas?.drawRoundRect(rect, it.width.toFloat(), it.height.toFloat(), paint)
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only stores the values and requests no redraw, so a changed hole appears on the next onDraw.
     */
    fun setTargetView(view: View, statueHeight: Int) {
        this.view = view
        this.statueHeight = statueHeight
    }
}
