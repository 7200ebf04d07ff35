/*
 * Routes a share request by an integer type to WeChat, QQ, Weibo, Facebook or LINE. For most
 * channels the URL is first tagged through buildShareUrl with a share type and a timestamp. Types
 * 1–2 go to WeChat and 3–4 to QQ. Types 5 and 6 start the Weibo and Facebook activities, with the
 * values passed as intent extras. Type 7 opens LINE only when it is installed. Any other type does
 * nothing.
 */
package com.zalveren.miaolive.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.hudong.qianmeng.R
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.analytics.AnalyticsEvents
import com.zalveren.miaolive.app.check.LineLogin
import com.zalveren.miaolive.model.Share
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.third.share.FacebookShare
import com.zalveren.miaolive.third.share.QqShare
import com.zalveren.miaolive.third.share.WeChatShare
import com.zalveren.miaolive.ui.activity.WeiboShareActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date

object ShareHelper {

    /**
     * Appends "&sharetype=<type>&sharetime=<seconds>", dividing the millisecond value by 1000.
     * Because it starts with "&", the incoming URL is expected to already have a query string.
     */
    fun buildShareUrl(share_url: String, shareType: String): String {
        return share_url + "&sharetype=" + shareType + "&sharetime=" + (TimeUtil.toMillis(Date(System.currentTimeMillis())) / 1000)
    }

    fun share(activity: Activity, type: Int, share: Share, shareUrl: String) {
        var shareUrl = shareUrl
        User.get().idx
        when (type) {
            1, 2 -> {
                shareUrl = buildShareUrl(shareUrl, activity.getString(R.string.share_wx))
                // Subtracting 1 turns type 1 into share(0, 1) and type 2 into share(1, 1).
                WeChatShare(activity, shareUrl, share.user, share.desc, share.photo).share(type - 1, 1)
            }
            3, 4 -> {
                shareUrl = buildShareUrl(shareUrl, activity.getString(R.string.share_q))
                val qqShare = QqShare(activity, share.user, share.photo, shareUrl, share.desc)
                // Mirrors the WeChat mapping: type 3 calls share(0, 1) and type 4 calls share(1,
                // 1).
                if (type == 3) {
                    qqShare.share(0, 1)
                } else {
                    qqShare.share(1, 1)
                }
            }
            // Weibo receives the URL as passed in, without the sharetype and sharetime tagging.
            5 -> {
                val mIntent = Intent(activity, WeiboShareActivity::class.java)
                mIntent.putExtra("weibo_type", 1)
                mIntent.putExtra("weibo_url", shareUrl)
                mIntent.putExtra("weibo_desc", share.desc)
                mIntent.putExtra("weibo_photo", share.photo)
                activity.startActivity(mIntent)
            }
            6 -> {
                val intent = Intent(activity, FacebookShare::class.java)
                intent.putExtra("type", 1)
                // Unlike Weibo, the Facebook URL is tagged with the share_fb string before it is
                // put into the extras.
                shareUrl = buildShareUrl(shareUrl, activity.getString(R.string.share_fb))

                intent.putExtra("share_url", shareUrl)
                intent.putExtra("desc", share.desc)
                intent.putExtra("title", share.user)
                intent.putExtra("photo", share.photo)
                activity.startActivity(intent)
            }
            // The analytics event is recorded only when the LINE package is installed; otherwise a
            // toast is shown and nothing is shared.
            7 -> if (LineLogin.isAppInstalled(activity, "jp.naver.line.android")) {
                AnalyticsEvents.trackShareRoom("line")
                shareToLine(activity, buildShareUrl(shareUrl, "line"))
            } else {
                ToastUtils.showResToast(R.string.not_line)
            }
        }

    }

    fun shareToLine(activity: Activity, s: String?) {
        try {
            val lineUrl = "line://msg/text/" + URLEncoder.encode(s, "UTF-8")
            val lineIntent = Intent(Intent.ACTION_VIEW, Uri.parse(lineUrl))
            activity.startActivityForResult(lineIntent, 999)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

    }
}
