/*
 * Slides a game panel up from below and back out by animating its bottom margin between -320dp and
 * 0 over 200 ms. show and hide act only when isShowing, which is read from visibility, calls for
 * it. The show animation makes the view visible as it starts. The hide animation sets it GONE at
 * the end and can blank a given WebView. Show and hide keep separate animators, and each blocks
 * only a rerun of itself.
 */
package com.zalveren.miaolive.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import com.zalveren.miaolive.manager.PropManager
import com.zalveren.miaolive.util.DeviceUtils

class CatHouseGameWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var hideValueAnimator: ValueAnimator? = null
    private var showValueAnimator: ValueAnimator? = null

    fun setBottomMargin(bottomMargin: Int) {
        // The cast requires the parent to supply MarginLayoutParams; any other type throws
        // ClassCastException.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        // Setting the params again requests a layout so the new margin is applied.
        setLayoutParams(layoutParams)
    }

    fun showAnimator() {
        val animator = showValueAnimator
        // Only a running show animation is kept; a finished one is replaced by a new animator.
        if (animator == null || !animator.isRunning) {
            showValueAnimator = ValueAnimator.ofInt(-DeviceUtils.dp2px(320f), 0).apply {
                duration = 200
                addUpdateListener {
                    setBottomMargin(it.animatedValue as Int)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Becoming visible at the start lets the panel be seen while it slides up
                        // from -320dp.
                        visibility = VISIBLE
                    }
                })
                start()
            }
        }
    }

    fun hideAnimator(webView: WebView?) {
        // The flag is set on every hide request, even when a hide animation is already running.
        PropManager.downloading = true
        val animator = hideValueAnimator
        if (animator == null || !animator.isRunning)
            hideValueAnimator = ValueAnimator.ofInt(0, -DeviceUtils.dp2px(320f)).apply {
                duration = 200
                addUpdateListener {
                    setBottomMargin(it.animatedValue as Int)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = GONE
                        if (webView != null && !isShowing)
                            // Loading about:blank clears the page from the WebView after the panel
                            // is hidden.
                            webView.loadUrl("about:blank")
                    }
                })
                start()
            }
    }

    fun show() {
        if (!isShowing) {
            showAnimator()
        }
    }

    fun hide(webView: WebView?) {
        if (isShowing) {
            hideAnimator(webView)
        }
    }

    /**
     * True from the start of a show animation until the end of a hide animation, since those are
     * where visibility changes.
     */
    val isShowing: Boolean
        get() = visibility == VISIBLE

}
