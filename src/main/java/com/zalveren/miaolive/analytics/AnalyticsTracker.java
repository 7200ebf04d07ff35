/*
 * Relays named events to Facebook's AppEventsLogger and to Firebase Analytics through one lazily
 * created singleton whose constructor builds both clients from AppHolder.getInstance(). Most
 * methods pass a fixed or given name to logEvent, which sends it to both services and does nothing
 * when AppPackageUtils.isMoreInLiveApp() is false. The purchase, registration, login and level
 * methods add parameters or extra events. AnalyticsEvents obtains this instance through
 * getTracker.
 */
package com.zalveren.miaolive.analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.util.AppPackageUtils;

import java.math.BigDecimal;
import java.util.Currency;

public class AnalyticsTracker {

    /**
     * Set once by getInstance and kept for the life of the process.
     */
    private static AnalyticsTracker instance;

    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger facebookLogger;

    private AnalyticsTracker() {
        facebookLogger = AppEventsLogger.newLogger(AppHolder.getInstance());
        firebaseAnalytics = FirebaseAnalytics.getInstance(AppHolder.getInstance());
    }

    /**
     * The second null check inside the lock keeps two threads that both passed the first check
     * from building two instances.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    public void logSendGiftLuck() {
        logEvent("task_send_gift_luck");
    }

    public void logSendGiftSpree() {
        logEvent("task_send_gift_spree");
    }

    public void logShareRoom() {
        logEvent("share_room");
    }

    public void logCustomEvent(String event) {
        logEvent(event);
    }

    public void logSign() {
        logEvent("task_sign");
    }

    public void logTipsClick() {
        logEvent("personal_tipsMiaocoin_click");
    }

    public void logAppActivate() {
        logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
    }

    public void logAddCoinFailed() {
        logEvent("add_coin_failed");
    }

    public void logAuthCancel(String type) {
        logEvent(type);
    }

    public void logCancelLogin() {
        logEvent("cancel_login_out");
    }

    public void logCancelPay() {
        logEvent("user_cancel_pay");
    }

    public void logSimpleEvent(String eventName) {
        logEvent(eventName);
    }

    public void logLoginEvent(String eventName) {
        logEvent(eventName);
    }

    public void logLogoutClick() {
        logEvent("click_login_out");
    }

    /**
     * Firebase gets an empty Bundle, so these events carry only their name.
     */
    public void logEvent(String name) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        facebookLogger.logEvent(name);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(name, bundle);
    }

    public void logFirstRecharge() {
        logEvent("task_first_recharge");
    }

    public void logFollow() {
        logEvent("follow");
    }

    public AppEventsLogger getFacebookLogger() {
        return facebookLogger;
    }

    public void logOrderFailed() {
        logEvent("get_order_failed");
    }

    public void logNamedEvent(String eventName) {
        logEvent(eventName);
    }

    /**
     * This method has no isMoreInLiveApp check of its own; logLogin calls it only after passing
     * its check. The same Bundle, holding the level under "LEVEL", goes to both services.
     */
    public void logLevelAchieved(int level) {
        Bundle params = new Bundle();
        params.putInt("LEVEL", level);
        facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, params);
        firebaseAnalytics.logEvent("LEVEL", params);
    }

    /**
     * Sends three things in order: "login" to both services, Firebase's standard login event with
     * no parameters, and then the level.
     */
    public void logLogin(int level) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        logEvent("login");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, null);
        logLevelAchieved(level);
    }

    public void logMyMiaocoinClick() {
        logEvent("personal_myMiaocoin_click");
    }

    public void logPrivateChat() {
        logEvent("private_chat");
    }

    public void logPublicChat() {
        logEvent("public_chat");
    }

    /**
     * BigDecimal.valueOf takes a double, so the float is widened first, e.g. 0.99f becomes
     * 0.9900000095367432. Currency.getInstance throws for a code that is not ISO 4217, and then
     * the Firebase event is not sent.
     */
    public void logPurchase(float amount, String currency) {
        if (!AppPackageUtils.isMoreInLiveApp()) {
            return;
        }
        AnalyticsTracker.getInstance().getFacebookLogger().
                logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency));
        Bundle param = new Bundle();
        param.putFloat(FirebaseAnalytics.Param.VALUE, amount);
        param.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        firebaseAnalytics.logEvent("purchase", param);
    }

    public void logPaySuccess() {
        logEvent("pay_success");
    }

    /**
     * Facebook's completed-registration name goes to both services through logEvent, and Firebase
     * additionally gets sign_up with the method, e.g. "wechat".
     */
    public void logRegistration(String method) {
        logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params);
    }

    public void logRoomPk() {
        logEvent("room_pk_click");
    }

    public void logRandomPk() {
        logEvent("room_randomPK_click");
    }

    public void logSendGift() {
        logEvent("send_gift");
    }
}
