/*
 * Drives the cat-house mini-game shown in a WebView inside a room. loadGame builds the game URL
 * from the configured cat address with the viewer's id, the watched anchor, an entry flag, a load
 * type and the socket token. A preload only sends that query as a request. Entering wires a JS
 * bridge and a page client into the WebView, loads the URL and shows the layout. The page is then
 * driven through OnShowGame, SetAnchorId and SetEnter calls.
 */
package com.zalveren.miaolive.manager

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.tg.base.util.TypedFactory
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.JsInjection
import com.zalveren.miaolive.ui.fragment.roomGame.CatHouseActionDF
import com.zalveren.miaolive.ui.view.CatHouseGameWebView
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.util.H5WebViewClient
import com.zalveren.miaolive.util.WebNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

open class CatHouseGameHelper {
    private lateinit var catHouseActionDF: CatHouseActionDF

    /**
     * Tells the page to hide the game before the layout holding the WebView is hidden.
     */
    fun hideGame(webView: WebView, layout: CatHouseGameWebView) {
        webView.loadUrl("javascript:OnShowGame(0)")
        layout.hide(webView)
    }

    fun showActionDialog(
        activity: FragmentActivity,
        isAction: Boolean,
        liveRoom: RoomViewModel
    ) {
        // A fresh dialog is built on every call and replaces the held one; its arguments come from
        // the room's anchor, not from watchAnchorId.
        catHouseActionDF = CatHouseActionDF()
        val idx = liveRoom.anchor.userIdx
        val name = liveRoom.anchor.anchorName
        val args = Bundle()
        args.putBoolean("isAction", isAction)
        args.putInt("anchorIdx", idx)
        args.putString("anchorName", name)
        catHouseActionDF.arguments = args
        catHouseActionDF.showInActivity(activity)
    }

    fun enterGame(
        activity: FragmentActivity,
        liveRoom: RoomViewModel,
        isEnterAllowed: Boolean,
        webView: WebView,
        layout: CatHouseGameWebView
    ) {
        loadGame(
            false,
            activity,
            liveRoom,
            isEnterAllowed,
            webView,
            layout
        )
    }

    fun loadGame(
        isPreload: Boolean,
        activity: FragmentActivity,
        liveRoom: RoomViewModel,
        isEnterAllowed: Boolean,
        webView: WebView,
        layout: CatHouseGameWebView
    ) {
        val anchorInfo = liveRoom.findAllAnchorById(liveRoom.watchAnchorId)
        // usertType is 0 when the watched anchor is not found or has starLevel 0 or below,
        // otherwise 1; starLevel 3 gives 1.
        val usertType = if (anchorInfo == null || anchorInfo.starLevel <= 0) 0 else 1
        val userIdx = User.get().idx
        val anchorId = liveRoom.watchAnchorId

        // Entry is granted when the caller allows it or when the watched anchor is the current
        // user, so an anchor in their own room gets enter=1 even with isEnterAllowed false.
        val hasEnterPrivilege = isEnterAllowed || anchorId == userIdx
        val enter = if (hasEnterPrivilege) 1 else 0
        val loadType = if (isPreload) "preload" else "enter"


        val loadUrl = TypedFactory.get(AppConfigManager.getInstance().catAddress)
            .add("enter", enter)
            .add("usertType", usertType)
            .add("userIdx", userIdx)
            .add("anchorIdx", anchorId)
            .add("loadType", loadType)
            .add("token", BaseSocket.getInstance().token)
            .getUrl()

        // A preload sends the same query as a request observed on the main thread and drops both
        // result and error; the WebView is not touched.
        if (isPreload) {
            TypedFactory.get(AppConfigManager.getInstance().catAddress)
                .add("enter", enter)
                .add("usertType", usertType)
                .add("userIdx", userIdx)
                .add("anchorIdx", anchorId)
                .add("loadType", loadType)
                .add("token", BaseSocket.getInstance().token)
                .asClass(Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        } else {
            with(JsInjection(activity)) {
                // The callback receives this load's anchor id and enter flag, which it sends to
                // the page again whenever the page asks.
                setCallback(GameJsCallback(webView, anchorId) { enter })
                // The bridge is registered under the name "android" before any URL loads, so the
                // page can reach it from its first script.
                webView.addJavascriptInterface(this, "android")
            }
            WebNavigator.configureWebSettings(webView)
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.webViewClient = object : H5WebViewClient(activity) {
                // The game functions are called only after the page finishes loading, so they
                // exist when invoked; the same three calls repeat on every finished load, reloads
                // included.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    webView.loadUrl("javascript:OnShowGame(1)")
                    webView.loadUrl("javascript:SetAnchorId($anchorId)")
                    webView.loadUrl("javascript:SetEnter($enter)")
                }
            }
            webView.loadUrl(loadUrl)
            if (!isPreload) {
                layout.show()
            } else {
                layout.hide(webView)
            }
        }
    }

    companion object {
        /**
         * One shared helper, reassignable only from inside the class.
         */
        var instance = CatHouseGameHelper()
            private set
    }

    // Reloads the game page when the page asks for it and hides it on back;
    // the remaining callbacks keep the interface defaults.
    private class GameJsCallback(
        private val webView: WebView,
        private val anchorId: Int,
        private val enter: () -> Int
    ) : JsInjection.JsInjectionCallback {
        override fun openVipPage(url: String?) {
            // Only a URL with the same http(s) origin as the cat address is loaded; other URLs are
            // skipped, but the show, anchor and enter calls are still sent.
            url?.takeIf { isGameOrigin(it) }?.let { webView.loadUrl(it) }
            webView.loadUrl("javascript:OnShowGame(1)")
            webView.loadUrl("javascript:SetAnchorId($anchorId)")
            webView.loadUrl("javascript:SetEnter(${enter()})")
        }

        override fun goBack() {
            webView.loadUrl("javascript:OnShowGame(0)")
        }

        private fun isGameOrigin(url: String): Boolean {
            val target = Uri.parse(url)
            val game = Uri.parse(AppConfigManager.getInstance().catAddress)
            // A URL with no scheme or host fails; ports compare as Uri reports them, -1 when
            // absent, so an explicit default port does not match an omitted one.
            val scheme = target.scheme ?: return false
            val host = target.host ?: return false
            return (scheme.equals("https", true) || scheme.equals("http", true)) &&
                scheme.equals(game.scheme, true) &&
                host.equals(game.host, true) &&
                target.port == game.port
        }
    }
}
