/*
 * Hosts a game page in a WebView inside the voice room, building its URL from the running game,
 * the current user and the room, and serving known game assets from local cache files. Control
 * runs through the activity-scoped RoomViewModel. onViewCreated sets up the WebView and then
 * observes gameState: OPEN loads the game URL, while FOLD and CLOSE blank the page or ask the page
 * to close its sound and hide the fragment. The JavaScript bridge callbacks post CLOSE to that
 * same gameState, so exits started by the page go through the same observer. setupWebView must run
 * before any page loads, because it fills the tables the request interceptor reads.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.hudong.qianmeng.R
import com.tg.base.crypto.DigestUtil
import com.tg.base.util.TypedFactory
import com.zalveren.miaolive.databinding.LayoutVsWebBinding
import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.manager.GameCacheDir
import com.zalveren.miaolive.manager.GameCacheManager
import com.zalveren.miaolive.model.SwitchId
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.JsInjection
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelListener
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.ui.voiceroom.model.UpMicType
import com.zalveren.miaolive.util.MmkvPrefs
import com.zalveren.miaolive.util.WebNavigator
import java.io.FileInputStream
import java.io.InputStream
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class GameFragment : Fragment() {

    private lateinit var binding: LayoutVsWebBinding
    /**
     * Maps a file extension (the text after the last dot of the URL's final path segment) to the
     * MIME type given to WebResourceResponse. WebView calls shouldInterceptRequest off the main
     * thread, so this map is read from a background thread after being filled on the main thread.
     */
    private val mimeTypes = ConcurrentHashMap<String, String>()
    /**
     * Assigned in setupWebView and sent with cached responses above Lollipop. If it is read before
     * that assignment, the access throws, and buildCachedResponse's catch turns that into a
     * fallback to the network.
     */
    private lateinit var corsHeaders: HashMap<String, String>
    /**
     * Told to hide or show when the page asks for the gift panel or the mic; while null, those
     * requests only close the game.
     */
    private var videoCallback: GiftPanelListener? = null
    /**
     * Set when a ROOM_HALF_GAME is folded; while it is true, an OPEN state does not load the game
     * URL. CLOSE, or folding any other game type, clears it.
     */
    private var pendingClose = false
    /**
     * buildGameUrl sets this to true for VOICE_HALF_GAME and false for MIAO_HALF_GAME, and leaves
     * it as it was for ROOM_HALF_GAME.
     */
    private var isVoiceMode = false

    private val viewModelLazy =
        activityViewModels<RoomViewModel>()

    /**
     * Chooses which query parameters buildGameUrl appends, and whether FOLD and CLOSE go through
     * closeGame or only blank the page.
     */
    enum class GameType {
        MIAO_HALF_GAME, ROOM_HALF_GAME, VOICE_HALF_GAME
    }


    private val viewModel: RoomViewModel by viewModelLazy

    /**
     * Appends game-specific query parameters to a base URL through TypedFactory and returns the
     * result. MIAO games take their base URL from the GAME_MIAO_FUN switch config; the other two
     * types use the game's own game_url.
     */
    private fun buildGameUrl(): String {
        val text: String
        val game = viewModel.getRoomRunningGame()
        when (viewModel.getRoomRunningGame().gameType) {
            GameType.MIAO_HALF_GAME -> {
                isVoiceMode = false
                val gameConfig = AppConfigManager.getInstance().getSwitchData(SwitchId.GAME_MIAO_FUN)
                text = TypedFactory.parseD(gameConfig)
                    .add("userIdx", User.get().idx)
                    .add("token", BaseSocket.getInstance().token)
                    .add("roomid", viewModel.getRoomId())
                    .url
            }

            GameType.VOICE_HALF_GAME -> {
                val user = User.get()
                val loginType = user.loginType
                val password = user.password
                // When loginType is 0, the token is a digest of the stored password; for any other
                // login type, the raw stored password is sent. The ROOM branch uses the same rule.
                val token: String = if (loginType == 0) {
                    DigestUtil.digest(password)
                } else {
                    password
                }
                isVoiceMode = true
                // roles is 1 when the current user is the game's anchor and 0 otherwise, so the
                // page can tell the host from the players.
                val anchorIdx = if (game.anchorIdx == user.idx) 1 else 0
                text = TypedFactory.parseD(game.game_url)
                    .add("useridx", User.get().idx)
                    .add("token", token)
                    .add("roomidx", viewModel.getRoomId())
                    .add("roles", anchorIdx)
                    .url
            }

            GameType.ROOM_HALF_GAME -> {
                val user = User.get()
                val loginType = user.loginType
                val password = user.password
                val token: String = if (loginType == 0) {
                    DigestUtil.digest(password)
                } else {
                    password
                }
                // A ROOM game with no image URL returns early without building a URL, and the OPEN
                // handler then loads that returned value.
                if (game.game_imgUrl == "") {
                    return ""
                }
                // In this branch the password-derived value goes in usertoken, while the parameter
                // named token carries the numeric loginType.
                text = TypedFactory.parseD(game.game_url)
                    .add("menuType", 0)
                    .add("curuseridx", User.get().idx)
                    .add("logintype", "local")
                    .add("devtype", "android")
                    .add("loadmodenew", 1)
                    .add("version", "1.0.0")
                    .add("usertoken", token)
                    .add("token", User.get().loginType)
                    .add("gameid", game.game_id)
                    .add("roomid", viewModel.getRoomId())
                    .add("isroom", 1)
                    .url
            }
        }
        return text
    }

    private fun setupWebView() {
        // Sent only on responses built by buildCachedResponse, so that page scripts from any
        // origin can read locally served assets.
        corsHeaders = hashMapOf(
            "Access-Control-Allow-Origin" to "*",
            "Access-Control-Allow-Headers" to "Content-Type"
        )

        // Keys are case-sensitive. "ExportJson" matches only that exact spelling, and any
        // extension missing from this table makes the request go to the network.
        mimeTypes["js"] = "application/x-javascript"
        mimeTypes["png"] = "image/png"
        mimeTypes["jpg"] = "image/jpeg"
        mimeTypes["jpeg"] = "image/jpeg"
        mimeTypes["ico"] = "application/octet-stream"
        mimeTypes["xml"] = "text/xml"
        mimeTypes["css"] = "text/css"
        mimeTypes["html"] = "text/html"
        mimeTypes["vsh"] = "text/plain"
        mimeTypes["fsh"] = "text/plain"
        mimeTypes["txt"] = "text/plain"
        mimeTypes["atlas"] = "application/json"
        mimeTypes["tmx"] = "text/plain"
        mimeTypes["ExportJson"] = "application/json"
        mimeTypes["plist"] = "text/xml"
        mimeTypes["mp3"] = "audio/x-mpeg"
        mimeTypes["wav"] = "audio/x-wav"
        mimeTypes["mp4"] = "video/mp4"

        // Bridge methods run on a WebView thread rather than the main thread, which is why they
        // use postValue. Most of them end by posting CLOSE, which hands teardown to the gameState
        // observer.
        val jsInterface = JsInjection(requireActivity())
        jsInterface.setCallback(object : JsInjection.JsInjectionCallback {
            override fun openVipPage(url: String) {
                // Only http and https URLs replace the game page; any other scheme is ignored.
                if (isWebPageUrl(url)) {
                    binding.webView.loadUrl(url)
                }
            }

            override fun goBack() {
                viewModel.gameState.postValue(NoticeState.CLOSE)
            }

            override fun onGameExit(curUserIdx: Int) {
                notifyGameEnded(curUserIdx)
                viewModel.gameState.postValue(NoticeState.CLOSE)
            }

            override fun onOpenSendGift() {
                videoCallback?.onHide()
                viewModel.gameState.postValue(NoticeState.CLOSE)
            }

            override fun onLoadSuccess(height: Float) {
                // Replies by calling the page's returnheight with the full physical screen height
                // in pixels, taken from the system Resources rather than from this fragment's
                // window.
                binding.webView.loadUrl("javascript:returnheight(" + Resources.getSystem().displayMetrics.heightPixels + ")")
            }

            override fun onOpenWheat() {
                videoCallback?.onShow()
                viewModel.gameState.postValue(NoticeState.CLOSE)
            }
        })

        val webView = binding.webView
        // When the need_clear_game_cache preference is set, clears form data and the whole WebView
        // cache, disk files included, before anything loads.
        if (MmkvPrefs.getBoolean("need_clear_game_cache", false)) {
            webView.clearFormData()
            webView.clearCache(true)
        }
        // Exposes the bridge to page scripts as window.android.
        webView.addJavascriptInterface(jsInterface, "android")
        WebNavigator.configureWebSettings(webView)

        // Applied after WebNavigator's shared configuration, so these values win. Database and
        // app-cache storage are placed under GameCacheDir.
        with(webView.settings) {
            cacheMode = WebSettings.LOAD_DEFAULT
            databasePath = GameCacheDir.getPath() + "db"
            setAppCachePath(GameCacheDir.getPath() + "cache")
            domStorageEnabled = true
            databaseEnabled = true
            setAppCacheEnabled(true)
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                "onConsoleMessage: ${consoleMessage?.message()}>>>${consoleMessage?.lineNumber()}>>>${consoleMessage?.sourceId()}"
                return super.onConsoleMessage(consoleMessage)
            }
        }

        webView.webViewClient = object : WebViewClient() {

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest
            ): WebResourceResponse? {
                // API 21+ path: every request first tries the local asset cache, and a null result
                // falls through to the default network load.
                return buildCachedResponse(request.url.toString())
                    ?: super.shouldInterceptRequest(view, request)
            }

            @Suppress("DEPRECATION")
            override fun shouldInterceptRequest(
                view: WebView, url: String
            ): WebResourceResponse? {
                "WebResourceResponse:$url"
                // Pre-21 path: when the running game is a voice game, the cache is skipped
                // entirely.
                if (viewModel.getRoomRunningGame().isVoiceGame != 0) {
                    return super.shouldInterceptRequest(view, url)
                }
                return buildCachedResponse(url) ?: super.shouldInterceptRequest(view, url)
            }
        }
        webView.reload()
    }

    private fun isWebPageUrl(url: String): Boolean {
        val scheme = Uri.parse(url.trim()).scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }

    private fun hideFragment() {
        parentFragmentManager.beginTransaction().hide(this).commit()
    }

    /**
     * After a 200 ms delay, calls the page's closeSound with the flag quoted as a string. OPEN
     * passes 1, and an immediate closeGame passes 0.
     */
    private fun scheduleCloseSound(flag: Int) {
        binding.webView.postDelayed({
            val js = "javascript:closeSound(\"$flag\")"
            binding.webView.loadUrl(js)
        }, 200L)
    }

    /**
     * Hides the fragment at once, before the delayed script runs. With immediate set, the page
     * stays loaded and is only told closeSound("0"); otherwise it is replaced by about:blank 200
     * ms later.
     */
    private fun closeGame(immediate: Boolean) {
        if (immediate) {
            scheduleCloseSound(0)
        } else {
            binding.webView.postDelayed({
                binding.webView.loadUrl("about:blank")
            }, 200L)
        }

        hideFragment()
    }

    private fun scheduleBlankPage() {
        binding.webView.postDelayed({
            binding.webView.loadUrl("about:blank")
        }, 200L)
    }

    // Serves a game asset from the local cache when the file and its mime type are known.
    private fun buildCachedResponse(url: String): WebResourceResponse? {
        // Looks up the running game's file map in GameCacheManager. If there is no entry, or the
        // entry is not a HashMap, nothing is intercepted.
        return try {
            "interceptRequest: ${Thread.currentThread().name}"
            val gameId = viewModel.getRoomRunningGame().game_id
            val cacheMap = GameCacheManager.getGameFileMap()[gameId] as? HashMap<String, String>
            val urlStart = url.lastIndexOf("/")
            val newUrl = url.substring(urlStart + 1, url.length)
            val indexStart = newUrl.indexOf(".")
            val fileName = newUrl.substring(0, indexStart)

            val response = if (cacheMap == null) {
                null
            } else {
                // Cache entries are keyed by the base name only, so "bg.png" and "bg.jpg" resolve
                // to the same file path.
                val filePath = cacheMap[fileName]
                val suffix =
                    mimeTypes[newUrl.substring(newUrl.lastIndexOf(".") + 1)]
                if (filePath.isNullOrEmpty() || suffix.isNullOrEmpty()) {
                    null
                } else {
                    "interceptRequest:替换成功$filePath"
                    // If the file is missing, FileNotFoundException is caught below and the
                    // request goes to the network. Otherwise the open stream is handed to the
                    // response.
                    val input: InputStream = FileInputStream(filePath)
                    // API 21 and below use the three-argument constructor, which carries no status
                    // code or CORS headers.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        WebResourceResponse(suffix, "", input)
                    } else {
                        WebResourceResponse(
                            suffix, "", 200, "OK", corsHeaders, input
                        )
                    }
                }
            }
            response
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Only the game's anchor sends the end-of-game socket message, carrying the game id and its
     * own idx. Every caller clears the in-game flag.
     */
    fun notifyGameEnded(personIndex: Int) {
        val game = viewModel.getRoomRunningGame()
        if (game != null && game.anchorIdx == User.get().idx) {
            val gameId = game.game_id
            val idx = User.get().idx
            BaseSocket.getInstance().sendMsg(31032, gameId, idx)
        }
        viewModel.setUserIsInGame(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_vs_web, container, false)
        // The flag lives in the companion object, so every instance writes it. It stays false
        // until onViewCreated.
        visibleFlag = false
        return binding.root
    }

    override fun onDestroy() {
        visibleFlag = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Asks the page to run CloseGame before the WebView is destroyed, but only while the user
        // is in a running game.
        if (viewModel.getUserIsInGame() && viewModel.getRoomRunningGame() != null) {
            val closeJs = "javascript:CloseGame()"
            try {
                binding.webView.loadUrl(closeJs)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        visibleFlag = false
        destroyWebView()
        super.onDestroyView()
    }

    fun destroyWebView() {
        binding.webView.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Mirrors the hidden state into the static flag. Hiding stops an in-progress load but
        // keeps the current page.
        visibleFlag = !hidden
        if (hidden) {
            binding.webView.stopLoading()
        }
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visibleFlag = true
        setupWebView()

        // Runs before any OPEN handling, so this uses whatever value isVoiceMode holds at this
        // point.
        viewModel.setUserIsInGame(isVoiceMode)
        // Tied to viewLifecycleOwner, so state changes stop arriving after onDestroyView, before
        // the WebView is destroyed.
        viewModel.gameState.observe(viewLifecycleOwner) { state ->
            when (state) {
                NoticeState.OPEN -> {
                    // The closeSound(1) call fires 200 ms later, while the URL load below starts
                    // immediately unless a fold is pending.
                    scheduleCloseSound(1)
                    val url = buildGameUrl()
                    if (!pendingClose) {
                        binding.webView.loadUrl(url)
                    }
                }

                NoticeState.FOLD -> {
                    // Folding a ROOM game tells its page to close its sound and hides the
                    // fragment, then blocks reloads. Other types are blanked and stay reloadable.
                    if (viewModel.getRoomRunningGame()
                            .gameType == GameType.ROOM_HALF_GAME
                    ) {
                        closeGame(true)
                        pendingClose = true
                    } else {
                        pendingClose = false
                        scheduleBlankPage()
                    }
                }

                NoticeState.CLOSE -> {
                    pendingClose = false
                    if (viewModel.getRoomRunningGame()
                            .gameType == GameType.ROOM_HALF_GAME
                    ) {
                        closeGame(false)
                    } else {
                        scheduleBlankPage()
                    }
                }

                else -> {}
            }
        }


        // When the user leaves the mic, the page is asked to run CloseGame; if loading that script
        // throws, the fragment is hidden directly.
        viewModel.userIsInPhoneList.observe(viewLifecycleOwner) { upMicType ->
            if (upMicType == UpMicType.DOWN) {
                try {
                    val closeJs = "javascript:CloseGame()"
                    binding.webView.loadUrl(closeJs)
                } catch (e: Exception) {
                    e.printStackTrace()
                    hideFragment()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): GameFragment = GameFragment()

        /**
         * Shared by all instances, so whichever instance last changed its lifecycle or hidden
         * state decides what isGameFragmentVisible reports.
         */
        private var visibleFlag: Boolean = false

        @JvmStatic
        fun isGameFragmentVisible(): Boolean = visibleFlag
    }
}
