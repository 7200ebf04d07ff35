/*
 * Forwards app events to AppsFlyer and, for most of them, also to AnalyticsTracker, which relays
 * them to Facebook and Firebase. Every method except the two lazy getters first checks
 * AppPackageUtils.isMoreInLiveApp() and returns without sending anything when it is false, so
 * callers need no check of their own. Most tracking methods reduce to logEventWithQuantity with a
 * quantity of 1. That method wraps the count in an af_quantity map and passes it to
 * logAppsFlyerEvent, the single point where events reach AppsFlyer. The other methods build their
 * own parameter maps. The AppsFlyer and tracker instances are fetched on first use and kept in
 * static fields.
 */
package com.zalveren.miaolive.analytics;

import com.appsflyer.AppsFlyerLib;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.TaskManager;
import com.zalveren.miaolive.util.AppPackageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 数据跟踪
 */
public class AnalyticsEvents {

    /**
     * Null until getTracker first runs, then reused for every later call.
     */
    private static AnalyticsTracker tracker;
    /**
     * Null until getAppsFlyer first runs, then reused for every later call.
     */
    private static AppsFlyerLib appsFlyer;

    /**
     * Sends pay_success with af_quantity 1 to AppsFlyer, then the tracker's pay_success event to
     * Facebook and Firebase; most track methods below follow this two-channel pattern.
     */
    public static void trackPaySuccess() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("pay_success", 1);
        getTracker().logPaySuccess();
    }

    /**
     * Turns the numeric login type into a method label, e.g. 6 gives "facebook", which
     * trackRegistration then sends to both channels.
     */
    public static void trackRegistrationByType(int loginType) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        String regType;
        switch (loginType) {
            case 1:
                regType = "qq";
                break;
            case 2:
                regType = "wechat";
                break;
            case 3:
                regType = "sina";
                break;
            case 4:
                regType = "phone";
                break;
            case 6:
                regType = "facebook";
                break;
            case 7:
                regType = "twitter";
                break;
            case 8:
                regType = "google";
                break;
            case 9:
                regType = "huawei";
                break;
            case 11:
                regType = "line";
                break;
            // Codes with no case, such as 0, 5, 10 or any negative value, are reported as "other".
            default:
                regType = "other";
        }
        trackRegistration(regType);
    }

    /**
     * AppsFlyer receives af_complete_registration with the method under af_registration_method;
     * the tracker sends the same method as a Firebase sign_up parameter.
     */
    public static void trackRegistration(String regType) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        Map<String, Object> args = new HashMap<>();
        args.put("af_registration_method", regType);
        logAppsFlyerEvent("af_complete_registration", args);
        getTracker().logRegistration(regType);
    }

    public static void trackRoomOpen() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("ROOM_OPEN_PN", 1);
        getTracker().logEvent("ROOM_OPEN_PN");
    }

    public static void trackSendGift() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("send_gift", 1);
        getTracker().logSendGift();
    }

    /**
     * The int id is sent as its decimal string, e.g. 1234 becomes "1234".
     */
    public static void setCustomerId(int userIdx) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        getAppsFlyer().setCustomerUserId(String.valueOf(userIdx));
    }

    /**
     * Only AppsFlyer receives the platform, under the shareType key; the tracker's share_room
     * event carries no parameters.
     */
    public static void trackShareRoom(String platform) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        Map<String, Object> args = new HashMap<>();
        args.put("shareType", platform);
        logAppsFlyerEvent("share_room", args);
        getTracker().logShareRoom();
    }

    /**
     * Reaches AppsFlyer only; no tracker call follows.
     */
    public static void trackClickSubscribe() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("click_subscribe", 1);
    }

    /**
     * AppsFlyer-only revenue event; money is stored as a boxed Float and currency is passed
     * through unchanged.
     */
    public static void trackSubscribe(float money, String currency) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        Map<String, Object> args = new HashMap<>();
        args.put("af_revenue", money);
        args.put("af_currency", currency);
        logAppsFlyerEvent("af_subscribe", args);
    }

    public static void trackCustomEvent(String eventName) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity(eventName, 1);
        getTracker().logCustomEvent(eventName);
    }

    /**
     * Called only from trackPurchase; logs to both channels only when the current task's
     * firstRechargeTask() returns true, otherwise it sends nothing.
     */
    private static void trackFirstRecharge() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        if (TaskManager.getInstance().getTask().firstRechargeTask()) {
            logEventWithQuantity("task_first_recharge", 1);
            getTracker().logFirstRecharge();
        }
    }

    public static void trackSendGiftLuck() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("task_send_gift_luck", 1);
        getTracker().logSendGiftLuck();
    }

    public static void trackSendGiftSpree() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("task_send_gift_spree", 1);
        getTracker().logSendGiftSpree();
    }

    public static void trackSign() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("task_sign", 1);
        getTracker().logSign();
    }

    public static void trackTipsClick() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("personal_tipsMiaocoin_click", 1);
        getTracker().logTipsClick();
    }

    /**
     * Every caller in this class passes 1, so the map normally holds the single entry af_quantity
     * = 1.
     */
    public static void logEventWithQuantity(String eventName, int quantity) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        Map<String, Object> args = new HashMap<>();
        args.put("af_quantity", quantity);
        logAppsFlyerEvent(eventName, args);
    }

    /**
     * AppHolder.getInstance() supplies the Context that AppsFlyerLib.logEvent requires; the gate
     * is repeated here because this method is also public.
     */
    public static void logAppsFlyerEvent(String eventName, Map<String, Object> args) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        getAppsFlyer().logEvent(AppHolder.getInstance(), eventName, args);
    }

    public static void trackAddCoinFailed() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("add_coin_failed", 1);
        getTracker().logAddCoinFailed();
    }

    /**
     * Only types 6 and 7 get named events, e.g. 6 gives cancel_facebook_authorization; every other
     * type shares other_cancel_auth.
     */
    public static void trackCancelAuth(int loginType) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        String eventName;
        switch (loginType) {
            case 6:
                eventName = "cancel_facebook_authorization";
                break;
            case 7:
                eventName = "cancel_twitter_authorization";
                break;
            default:
                eventName = "other_cancel_auth";
        }
        logEventWithQuantity(eventName, 1);
        getTracker().logAuthCancel(eventName);
    }

    public static void trackCancelLogout() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("cancel_login_out", 1);
        getTracker().logCancelLogin();
    }

    public static void trackCancelPay() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("user_cancel_pay", 1);
        getTracker().logCancelPay();
    }

    public static void trackSimpleEvent(String eventName) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity(eventName, 1);
        getTracker().logSimpleEvent(eventName);
    }

    /**
     * banner_id carries the clicked index so clicks can be split per banner; only AppsFlyer
     * receives it.
     */
    public static void trackClickBanner(int bannerIndex) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        Map<String, Object> args = new HashMap<>();
        args.put("af_quantity", 1);
        args.put("banner_id", bannerIndex);
        logAppsFlyerEvent("click_banner", args);
    }

    /**
     * Same payload as trackClickBanner, but under the event name click_cornerbanner.
     */
    public static void trackClickCornerBanner(int bannerIndex) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        Map<String, Object> args = new HashMap<>();
        args.put("af_quantity", 1);
        args.put("banner_id", bannerIndex);
        logAppsFlyerEvent("click_cornerbanner", args);
    }

    /**
     * The event name depends on both arguments, e.g. (true, 6) gives facebook_login_success and
     * (false, 0) gives click_mobile_login_button.
     */
    public static void trackLoginClick(boolean loginSuccess, int loginType) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        String eventName;
        switch (loginType) {
            case 6:
                eventName = loginSuccess ? "facebook_login_success" : "click_facebook_login_button";
                break;
            case 7:
                eventName = loginSuccess ? "twitter_login_success" : "click_twitter_login_button";
                break;
            case 0:
                eventName = loginSuccess ? "mobile_login_success" : "click_mobile_login_button";
                break;
            default:
                // Any other type, even when loginSuccess is true, is logged as
                // click_other_login_button.
                eventName = "click_other_login_button";
        }
        logEventWithQuantity(eventName, 1);
        getTracker().logLoginEvent(eventName);
    }

    public static void trackLogoutClick() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("click_login_out", 1);
        getTracker().logLogoutClick();
    }

    public static void trackEnterRoom() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("enter_room", 1);
        getTracker().logEvent("enter_room");
    }

    public static void trackEnterVideoRoom() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("enter_video_room", 1);
        getTracker().logEvent("enter_video_room");
    }

    public static void trackEnterVoiceRoom() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("enter_voice_room", 1);
        getTracker().logEvent("enter_voice_room");
    }

    /**
     * Only state 1 is logged; any other state, e.g. 0, returns with nothing sent. The followed
     * user's id goes to AppsFlyer as a string.
     */
    public static void trackFollow(int followedIdx, int state) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        if (state == 1) {
            Map<String, Object> args = new HashMap<>();
            args.put("followUserIdx", String.valueOf(followedIdx));
            logAppsFlyerEvent("follow", args);
            getTracker().logFollow();
        }
    }

    /**
     * The instance is fetched on the first call and then served from the static field.
     */
    public static AppsFlyerLib getAppsFlyer() {
        if (appsFlyer == null) {
            appsFlyer = AppsFlyerLib.getInstance();
        }
        return appsFlyer;
    }

    /**
     * Same lazy caching as getAppsFlyer, but for the tracker singleton.
     */
    public static AnalyticsTracker getTracker() {
        if (tracker == null) {
            tracker = AnalyticsTracker.getInstance();
        }
        return tracker;
    }

    public static void trackOrderFailed() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("get_order_failed", 1);
        getTracker().logOrderFailed();
    }

    /**
     * Reaches AppsFlyer only.
     */
    public static void trackGooglePayConsume() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("google_pay_consume", 1);
    }

    public static void trackNamedEvent(String eventName) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity(eventName, 1);
        getTracker().logNamedEvent(eventName);
    }

    /**
     * An initial capacity of 2 fits the two entries; fuseridx carries the inviting user's id.
     */
    public static void trackInviteLink(String inviteUserIdx) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        Map<String, Object> args = new HashMap<>(2);
        args.put("af_quantity", 1);
        args.put("fuseridx", inviteUserIdx);
        logAppsFlyerEvent("invite_dynamicLink", args);
    }

    /**
     * The event carries both ids, the inviter under fuseridx and the new user under useridx.
     */
    public static void trackInviteNewUser(String inviteUserIdx, String invitedUserId) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        Map<String, Object> args = new HashMap<>(4);
        args.put("fuseridx", inviteUserIdx);
        args.put("useridx", invitedUserId);
        args.put("af_quantity", 1);
        logAppsFlyerEvent("invite_new_user", args);
    }

    public static void trackMyMiaocoinClick() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("personal_myMiaocoin_click", 1);
        getTracker().logMyMiaocoinClick();
    }

    public static void trackPrivateChat() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("private_chat", 1);
        getTracker().logPrivateChat();
    }

    public static void trackPublicChat() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("public_chat", 1);
        getTracker().logPublicChat();
    }

    public static void trackRoomPk() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("room_randomPK_click", 1);
        getTracker().logRandomPk();
    }

    public static void trackRandomPk() {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEventWithQuantity("room_pk_click", 1);
        getTracker().logRoomPk();
    }

    /**
     * Runs the first-recharge check, then sends the purchase to Facebook and Firebase through the
     * tracker, and only after that sends af_purchase to AppsFlyer.
     */
    public static void trackPurchase(float amount, List<String> contentIds, String currency) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        // Runs before the purchase itself is logged, so the first-recharge event precedes it in
        // both channels.
        trackFirstRecharge();
        Map<String, Object> args = new HashMap<>();
        args.put("af_revenue", amount);
        args.put("af_content_type", "coin");
        // The whole list of product ids is stored as one value.
        args.put("af_content_id", contentIds);
        args.put("af_currency", currency);
        // If the tracker throws, for example because Currency.getInstance rejects the currency
        // code, the exception propagates and af_purchase below is never sent.
        getTracker().logPurchase(amount, currency);
        logAppsFlyerEvent("af_purchase", args);
    }

}
