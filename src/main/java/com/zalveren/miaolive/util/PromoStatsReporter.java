/*
 * Every public method becomes one info line under the PromoStats tag: the event name, then each
 * value after a space, in the order passed. setVipPromo stores the user index that the login line
 * carries as its last value.
 */
package com.zalveren.miaolive.util;

import android.app.Activity;
import android.util.Log;

/**
 * Promotion statistics (ad clicks, app opens, logins, stays in a room). The events are written to
 * the log; no promotion server is known to this build.
 */
public class PromoStatsReporter {

    private static final String TAG = "PromoStats";

    /**
     * The user whose login and purchases are attributed to the running promotion.
     */
    private static int vipPromoUserIdx;

    private static void report(String event, Object... values) {
        // Null values are appended as "null", so a login failure without a reason ends in "null".
        StringBuilder sb = new StringBuilder(event);
        for (Object value : values) sb.append(' ').append(value);
        Log.i(TAG, sb.toString());
    }

    public static void setVipPromo(int userIdx) {
        vipPromoUserIdx = userIdx;
    }

    public static void reportOpenApp(int adId, String link, String imageUrl) {
        report("open_app", adId, link, imageUrl);
    }

    public static void reportAdClick(Activity activity, int userIdx, int adId) {
        report("ad_click", userIdx, adId);
    }

    public static void reportInRoomAd(int adId, int userIdx, String url) {
        report("room_ad_click", adId, userIdx, url);
    }

    public static void reportLoginFail(Activity activity, String account, int loginType, String reason) {
        report("login_fail", account, loginType, reason);
    }

    public static void reportUserInfo(Activity activity, int userIdx) {
        // The promo user is logged as 0 until setVipPromo has run.
        report("login", userIdx, vipPromoUserIdx);
    }

    public static void reportLogout(Activity activity, int userIdx) {
        report("logout", userIdx);
    }

    public static void reportPromoCallback(Activity activity) {
        report("register");
    }

    public static void reportLiveLongerStay(Activity activity, int userIdx, int roomId, int anchorIdx, int durationMillis) {
        // The duration is logged in milliseconds as given.
        report("room_stay", userIdx, roomId, anchorIdx, durationMillis);
    }
}
