/*
 * Hosts the teen-mode web page in a WebView. onViewCreated allows mixed content, loads
 * KidManager.kidUrl() and keeps later links inside the same WebView. The host calls
 * handleBackPress to step back through web history first, and onDestroyView tears the WebView
 * down.
 */
package com.zalveren.kid.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.hudong.qianmeng.R
import com.zalveren.kid.KidManager

class KidFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            KidFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * true 直接关闭
     * false 回退
     */
    fun handleBackPress(): Boolean {
        // For example, after one link has been opened, canGoBack is true, so this goes back a page
        // and returns false. With no history left it returns true, and the caller may close.
        return if (requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
            requireView().findViewById<WebView>(R.id.webView).goBack()
            false
        } else
            true

    }

    /*青少年模式h5*/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kid, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses view? because this runs while the view is being torn down; children are removed
        // before destroy releases the WebView.
        view?.findViewById<WebView>(R.id.webView)?.apply {
            removeAllViews()
            destroy()
        }
    }


    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = requireView().findViewById<WebView>(R.id.webView).settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW


        requireView().findViewById<WebView>(R.id.webView).loadUrl(KidManager.kidUrl())
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it elsewhere. If the fragment's view is gone, the safe calls
                // skip the load.
                url?.let { this@KidFragment.view?.findViewById<WebView>(R.id.webView)?.loadUrl(url) /*打开h5链接*/ }

                return true
            }
        }


    }

}
