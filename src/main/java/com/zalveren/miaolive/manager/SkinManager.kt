/*
 * Loads tab skin data from LiveApi in a main-thread coroutine and passes the result to applySkin,
 * through one lazily created shared instance.
 */
package com.zalveren.miaolive.manager

import androidx.annotation.Keep
import com.zalveren.miaolive.net.LiveApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import java.util.concurrent.CancellationException

/**
 * Delegating to MainScope means coroutines launched here run on the main dispatcher.
 */
class SkinManager : CoroutineScope by MainScope(){

    @Keep
    data class Tab(
        val tab_home: String,
        val tab_follow: String,
        val tab_live: String,
        val tab_find: String,
        val tab_message: String,
        val tab_me: String,
    )

    enum class TabIcon(val value: String) {
        HOME("/home_webp.webp"),
        FOLLOW("/follow_webp.webp"),
        LIVE("/live_webp.webp"),
        FIND("/find_webp.webp"),
        MESSAGE("/message_webp.webp"),
        ME("/me_webp.webp");

    }

    fun applySkin(tab: Tab?) {

    }

    fun refresh() {
        launch {
            // Any failure of the request is printed and swallowed, so applySkin is not called and
            // nothing is retried.
            try {
                val tab = LiveApi.getSkin().await()
                applySkin(tab)
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        /**
         * lazy defaults to synchronized initialization, so concurrent first calls still share one
         * instance.
         */
        private val instanceLazy by lazy { SkinManager() }

        @JvmStatic
        fun getInstance() = instanceLazy

    }
}
