/*
 * Base for a panel the user drags downward and releases. dispatchTouchEvent first routes every
 * event through onTouchEvent, which moves translationY with the finger. On release the panel snaps
 * back to fully shown if it is less than 50 pixels down; otherwise the subclass's layoutAnimator
 * takes over.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

abstract class BottomSheetView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {
    private var deltaY = 0
    var isShowing: Boolean = false
    private var downX = 0
    private var downY = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Keeps parent views from intercepting, so a scrolling parent does not take over the drag.
        parent.requestDisallowInterceptTouchEvent(true)
        if (onTouchEvent(ev)) {
            ev?.action = MotionEvent.ACTION_CANCEL
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y.toInt()
                downX = event.x.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                deltaY = (event.y - downY).toInt()
                val diffX = (event.x - downX).toInt()
                // The offset from the down point is applied only if translationY stays at 0 or
                // more, so the panel cannot move above its resting place.
                if (translationY + deltaY >= 0) {
                    translationY = translationY + deltaY
                }
            }
            MotionEvent.ACTION_UP -> {
                // For example, a release at translationY 30 snaps to 0, while a release at 80
                // calls layoutAnimator.
                if (translationY < 50) {
                    translationY = 0f
                    isShowing = true
                    visibility = View.VISIBLE
                }
                if (translationY >= 50) layoutAnimator()
            }
        }
        return false
    }

    /**
     * Called when a drag is released 50 or more pixels down; subclasses decide where the panel
     * goes from there.
     */
    abstract fun layoutAnimator()
}
