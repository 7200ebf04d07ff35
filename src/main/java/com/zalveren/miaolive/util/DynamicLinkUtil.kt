/*
 * Builds short dynamic links that carry the current user's idx, and reads such a link back out of
 * an incoming Intent. createShortLink reports through its callback later, from Firebase task
 * listeners. checkDynamicLink extracts the inviter id and a Base64 description, records the
 * invite, stores both on AppHolder, and passes the intent to DeepLinkHandler only on a warm start
 * with a logged-in user.
 */
package com.zalveren.miaolive.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.component2
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.zalveren.miaolive.AppHolder
import com.zalveren.miaolive.analytics.AnalyticsEvents
import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.manager.LoginController
import com.zalveren.miaolive.model.User

object DynamicLinkUtil {

    /**
     * Creates a short link carrying the current user's id.
     * @param callback receives the short url, or null on failure
     */
    fun createShortLink(callback: (String?) -> Unit) {
        // The link is built asynchronously, so this method returns before the callback runs.
        val task = Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            // The deep link is ServerUrls.MOREIN_S plus the user's idx, e.g. idx 42 adds
            // useridx=42; checkDynamicLink reads the same parameter name back.
            link = Uri.parse(ServerUrls.MOREIN_S).buildUpon()
                .appendQueryParameter("useridx", User.get().idx.toString()).build()
            domainUriPrefix = "https://links.example"
            androidParameters("com.example.liveapp") { }
            iosParameters("com.example.liveapp.ios") {
                // iOS users without the app are sent to the tfUrl from AppConfigManager, parsed
                // into a Uri.
                setFallbackUrl(
                    AppConfigManager.getInstance()
                        .tfUrl
                        .run { Uri.parse(this) }
                )
            }
        }
        // The pair destructures into the short link and a preview link; only the short link is
        // passed on.
        task.addOnSuccessListener { (shortLink, _) ->
            callback(shortLink.toString())
        }
        // Failure reaches the caller only as null, with no exception, so callers must handle null.
        task.addOnFailureListener {
            callback(null)
        }

    }

    /**
     * 处理灵动链接回跳
     */
    fun checkDynamicLink(activity: Activity, intent: Intent, isColdStart: Boolean) {
        if (AppPackageUtils.isDynamicLinkEnabled()) {
            // Passing the activity scopes the success listener to it, so the listener is removed
            // when the activity stops.
            Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(activity) { pendingDynamicLinkData ->
                    var invideUid: String? = null
                    var invideDesc: String? = null
                    // The data is null when the intent carried no dynamic link; both fields then
                    // stay null, but a TextHolder is still stored below.
                    if (pendingDynamicLinkData != null) {
                        invideUid = pendingDynamicLinkData.link?.getQueryParameter("useridx")
                        invideDesc = pendingDynamicLinkData.link?.getQueryParameter("url")
                            ?.let {
                                // The url parameter is URL-safe Base64 of UTF-8 text; malformed
                                // input leaves the description null.
                                try {
                                    String(Base64.decode(it, Base64.URL_SAFE), Charsets.UTF_8)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                            }
                    }
                    val textHolder = TextHolder()
                    textHolder.desc = invideDesc
                    textHolder.title = invideUid
                    // Invite tracking, persistence and the login-side invite call run only when
                    // useridx is present.
                    if (invideUid != null) {
                        AnalyticsEvents.trackInviteLink(invideUid)
                        MmkvPrefs.putString("INVITE_ID", invideUid)
                        LoginController.getInstance(activity).inviteByFuseIdx(invideUid)
                    }
                    AppHolder.getInstance().setDynamicData(textHolder)
                    // On a cold start the deep link is not dispatched here; it is dispatched only
                    // on a warm start with a logged-in user.
                    if (!isColdStart && User.get().isLogin) {
                        DeepLinkHandler.handleDeepLink(activity, intent)
                    }

                }
        }
    }
}
