/*
 * Shows a web game in a dialog that sits at the bottom of the screen. onCreateView inflates the
 * layout and sets webView, which onViewCreated and onDismiss then use. onViewCreated reads the
 * launch arguments, builds the game URL, attaches a script bridge and a page client, then loads
 * the page. After each page load and each openVipPage callback, the page is told to show the game
 * and is given the anchor and enter values; goBack and dismissal hide it with OnShowGame(0).
 */
package com.zalveren.miaolive.ui.fragment.roomGame

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.tg.base.util.TypedFactory
import com.hudong.qianmeng.R
import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.JsInjection
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.util.H5WebViewClient
import com.zalveren.miaolive.util.WebNavigator

class CatHouseGameDF : BaseDialogFragment() {
    private var anchorIdx = 0
    private var userIdx = 0
    private var enter = 0
    private var userType = 0

    private var rootView: View? = null
    private lateinit var webView: WebView

    fun getAnchorIdx(): Int {
        return anchorIdx
    }

    fun getEnter(): Int {
        return enter
    }

    private fun readArguments() {
        // Defaults are enter 1, usertType 1 and both indexes 0, with the keys used exactly as
        // spelled. The !! throws if the fragment has no arguments bundle.
        enter = arguments?.getInt("enter", 1)!!
        userType = arguments?.getInt("usertType", 1)!!
        userIdx = arguments?.getInt("userIdx", 0)!!
        anchorIdx = arguments?.getInt("anchorIdx", 0)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.cat_house_game, container, false)
        webView = rootView!!.findViewById<WebView>(R.id.wb_cat_house)
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the page to hide the game as the dialog closes.
        webView.loadUrl("javascript:OnShowGame(0)")
    }

    public override fun onStart() {
        super.onStart()

        // Returns early when there is no dialog or window, so the layout below is skipped.
        val dialog = getDialog() ?: return

        val window = dialog.window ?: return
        val windowParams = window.attributes
        windowParams.gravity = Gravity.BOTTOM
        windowParams.windowAnimations = R.style.PopupWindowAnimStyle
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The window only applies the changed params once they are assigned back.
        window.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()

        // The four argument values and the socket token are added as named parameters to the
        // configured address.
        val gameUrl = TypedFactory.parseD(AppConfigManager.getInstance().getCatAddress())
            .add("enter", enter)
            .add("usertType", userType)
            .add("userIdx", userIdx)
            .add("anchorIdx", anchorIdx)
            .add("token", BaseSocket.getInstance().getToken())
            .getUrl()

        val jsInjection = JsInjection(getActivity())
        jsInjection.setCallback(object : JsInjection.JsInjectionCallback {
            // Any given url is loaded first. The anchor and enter values then come from the
            // getters, so they match the fields at call time.
            override fun openVipPage(url: String?) {
                if (url != null) {
                    webView.loadUrl(url)
                }
                webView.loadUrl("javascript:OnShowGame(1)")
                webView.loadUrl("javascript:SetAnchorId(${getAnchorIdx()})")
                webView.loadUrl("javascript:SetEnter(${getEnter()})")
            }

            override fun goBack() {
                webView.loadUrl("javascript:OnShowGame(0)")
            }
        })

        // Page scripts reach the bridge under the name "android".
        webView.addJavascriptInterface(jsInjection, "android")
        WebNavigator.configureWebSettings(webView)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = object : H5WebViewClient(getContext()) {
            // The game's show, anchor and entry calls follow the page load.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.loadUrl("javascript:OnShowGame(1)")
                webView.loadUrl("javascript:SetAnchorId($anchorIdx)")
                webView.loadUrl("javascript:SetEnter($enter)")
            }
        }

        // Loading comes last, so the bridge and client are already attached when the page runs.
        webView.loadUrl(gameUrl)
    }
}
