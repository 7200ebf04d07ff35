package com.zalveren.miaolive.ui;

import com.zalveren.miaolive.model.SendGift;

/**
 * Static forms of JsInjection.JsInjectionCallback's default methods, taking the receiver as the
 * first argument: a request the screen doesn't handle does nothing.
 */
public final class JsCallbackDefaults {

    public static void openVipPage(JsInjection.JsInjectionCallback callback, String code) {
    }

    public static void goBack(JsInjection.JsInjectionCallback callback) {
    }

    public static void closeDialog(JsInjection.JsInjectionCallback callback) {
    }

    public static void onPayResult(JsInjection.JsInjectionCallback callback, String payType, String orderId) {
    }

    public static void onPhoneBind(JsInjection.JsInjectionCallback callback) {
    }

    public static void onAspectRatio(JsInjection.JsInjectionCallback callback, float aspectRatio) {
    }

    public static void onGameExit(JsInjection.JsInjectionCallback callback, int code) {
    }

    public static void onOpenWheat(JsInjection.JsInjectionCallback callback) {
    }

    public static void onShare(JsInjection.JsInjectionCallback callback) {
    }

    public static void onOpenSendGift(JsInjection.JsInjectionCallback callback) {
    }

    public static void onFansClubTask(JsInjection.JsInjectionCallback callback, SendGift sendGift) {
    }

    public static void onFansList(JsInjection.JsInjectionCallback callback, String notice) {
    }

    public static void onBabyView(JsInjection.JsInjectionCallback callback, String url) {
    }

    public static void onSendExclGift(JsInjection.JsInjectionCallback callback, SendGift sendGift) {
    }

    public static void onLoadSuccess(JsInjection.JsInjectionCallback callback, float aspectRatio) {
    }
}
