/*
 * Sends the user to web pages. open builds an intent that names the web activity by a class-name
 * string and passes the URL in the web_url extra; the other open methods only choose the URL. The
 * URL builders join ServerUrls.websiteHost with an About path. buildGameIntent lets a WebView
 * client hand APK links to the system, and configureWebSettings prepares a WebView before it loads
 * a page. buildLoginToken reads the socket client's web token when it is called, so its value
 * follows the login state at that moment.
 */
package com.zalveren.miaolive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tg.base.socket.JniSocketClient;

import java.util.Locale;

/**
 * Opens the app's web pages and sets up its WebViews. The web screen is reached by name at run
 * time: it is built on classes (screens, the socket, the package checks) that themselves open
 * pages through this class.
 */
public class WebNavigator {

    private static final String WEB_ACTIVITY = "com.zalveren.miaolive.ui.activity.WebActivity";

    /**
     * Opens url in the app's web screen; an empty url does nothing. From a context that is not an
     * activity the screen starts in a new task.
     */
    public static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent().setClassName(context, WEB_ACTIVITY);
        intent.putExtra("web_url", url);
        // On Android, starting an activity from a context that is not an activity, without
        // FLAG_ACTIVITY_NEW_TASK, makes startActivity throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A banner link; position is the banner's one-based place and does not change the page.
     */
    public static void openUrl(Context context, String url, int position) {
        open(context, url);
    }

    public static void openPrivacyPage(Context context) {
        open(context, getPrivacyUrl());
    }

    public static void openAnchorAgreement(Context context) {
        open(context, aboutPage("/About/AnchorAgreement"));
    }

    /**
     * Mounts are sold in the props store.
     */
    public static void openMountPage(Activity activity) {
        // Unlike open, this sends a web_type extra and no web_url, so the page that loads depends
        // on how the web screen handles web_type. No NEW_TASK flag is added because the caller is
        // always an activity.
        if (activity == null) return;
        Intent intent = new Intent().setClassName(activity, WEB_ACTIVITY);
        intent.putExtra("web_type", "web_props_store");
        activity.startActivity(intent);
    }

    public static String getPrivacyUrl() {
        return aboutPage("/About/Privacy");
    }

    public static String getUserAgreementUrl() {
        return aboutPage("/About/UserAgreement");
    }

    /**
     * A page of the site's "About" section; H5WebViewClient adds the menuType and appid
     * parameters when the page loads.
     */
    private static String aboutPage(String path) {
        return ServerUrls.websiteHost + path;
    }

    /**
     * The web token of the logged-in session, for pages that log the user in; "" before login.
     */
    public static String buildLoginToken() {
        String token = JniSocketClient.getInstance().getWebToken();
        return token == null ? "" : token;
    }

    /**
     * A link to a game's APK is handed to the system (browser or downloader); for any other link
     * this returns null and the WebView loads it.
     */
    public static Intent buildGameIntent(String url, Context context) {
        if (url == null) return null;
        // Only the path of the URL is tested, so a query string after the file name does not hide
        // the extension: a link ending in "game.apk?v=2" still matches. Lowercasing with Locale.US
        // lets ".APK" match and keeps the result the same in any device language.
        String path = Uri.parse(url).getPath();
        if (path == null || !path.toLowerCase(Locale.US).endsWith(".apk")) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * JavaScript and DOM storage on, pages scaled to the view, mixed http/https content allowed.
     */
    public static void configureWebSettings(WebView webView) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A fixed 100% text zoom keeps page text from following the system font-size setting.
        settings.setTextZoom(100);
        // Compatibility mode lets an https page load some http content, as the platform judges,
        // instead of blocking all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
