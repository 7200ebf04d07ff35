/*
 * Hosts a game page in a WebView that slides in from the bottom and back out by animating this
 * view's bottom margin. show() sets up the JavaScript bridge and page client, loads the URL and
 * runs showAnimator. hide() runs hideAnimator, then blanks the page one minute later if the view
 * is still hidden. Both directions send OnShowGame calls into the page, and showing also sends
 * SetRoomId. isDestoryed records whether a page is loaded, and it starts true because nothing is
 * loaded before show().
 */
package com.zalveren.miaolive.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.hudong.qianmeng.R
import com.rxjava.rxlife.RxLife
import com.zalveren.miaolive.manager.PropManager
import com.zalveren.miaolive.ui.JsInjection
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.H5WebViewClient
import com.zalveren.miaolive.util.WebNavigator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class MiaoGameWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    var isDestoryed = true

    private lateinit var webView: WebView

    private var webViewHeight = 0

    private var animator: ValueAnimator? = null

    private var disposable: Disposable? = null

    val isShowing: Boolean
        get() {
            return visibility == View.VISIBLE
        }

    fun hide() {
        hideAnimator()
        // Disposes any earlier unload timer so that only the latest hide() can blank the page;
        // RxLife ties the timer to this view and delivers it on the main thread.
        disposable?.dispose()
        // Unload the page if the view is still hidden after a minute
        disposable = Observable.timer(1, TimeUnit.MINUTES)
            .to(RxLife.toMain(this))
            .subscribe {
                if (!isShowing) {
                    webView.loadUrl("about:blank")
                    isDestoryed = true
                }
            }
    }

    fun hideAnimator() {
        webView.loadUrl("javascript:OnShowGame(0)")
        PropManager.downloading = true
        // A hide that is already running is left to finish instead of being restarted.
        if (animator == null || !animator!!.isRunning) {
            animator =
                ValueAnimator.ofInt(0, -DeviceUtils.dp2px(webViewHeight.toFloat()).toInt())
                    .apply {
                        duration = 200
                        addUpdateListener { valueAnimator -> setBottomMargin(valueAnimator.animatedValue as Int) }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                visibility = View.GONE
                            }
                        })
                        start()
                    }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        webView = findViewById(R.id.webView)
        val screenWidth = DeviceUtils.getScreenWidth(this.context)
        // The page height is the screen width divided by 1.08, so a screen 1080 pixels wide gives
        // 1000.
        webViewHeight = ((screenWidth / 1.08).toInt())
        webView.layoutParams.height = webViewHeight
    }

    fun setBottomMargin(bottomMargin: Int) {
        // Requires a parent whose layout params are MarginLayoutParams; any other type makes this
        // cast throw.
        val layoutParams = layoutParams as MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        setLayoutParams(layoutParams)
    }

    fun show(url: String, activity: FragmentActivity, roomId: Int) {
        // Exposes JsInjection to page scripts under the name android.
        webView.addJavascriptInterface(JsInjection(activity), "android")
        WebNavigator.configureWebSettings(webView)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = object : H5WebViewClient(context) {
            // The new page gets the show signal and the room id once it has loaded.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.loadUrl("javascript:OnShowGame(1)")
                webView.loadUrl("javascript:SetRoomId($roomId)")
            }
        }
        webView.loadUrl(url)
        isDestoryed = false
        showAnimator(roomId)
    }

    fun showAnimator(roomId: Int) {
        // Cancelling a running hide also fires its onAnimationEnd, which sets GONE; the new
        // animation's onAnimationStart sets VISIBLE again when it starts.
        animator?.cancel()
        // These calls run in whatever page is currently loaded; after show() the new page gets
        // them again once it has loaded.
        webView.loadUrl("javascript:OnShowGame(1)")
        webView.loadUrl("javascript:SetRoomId($roomId)")
        // This animator is not stored in animator, so hideAnimator's running check cannot see it,
        // and a hide can start while a show is still playing.
        ValueAnimator
            .ofInt(-DeviceUtils.dp2px(webViewHeight.toFloat()).toInt(), 0)
            .apply {
                duration = 200
                addUpdateListener { valueAnimator -> setBottomMargin(valueAnimator.animatedValue as Int) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        visibility = View.VISIBLE
                    }
                })
                start()
            }
    }
}
