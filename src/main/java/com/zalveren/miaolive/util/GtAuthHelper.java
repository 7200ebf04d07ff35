/*
 * Sends one SMS-code request per startVerification call and hands the server's reply to the
 * listener on the main thread. The fragment given to the constructor ties the request's lifetime
 * to that fragment through RxLife. The listener is read when the reply arrives, so setListener may
 * come before or after the call, but only a listener set by then hears it. Failures never reach
 * the listener; they end in a toast.
 */
package com.zalveren.miaolive.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.model.GeetAuth;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

/**
 * Requests a verification code by SMS for a phone number (POST /ng/regFirst, encrypted JSON) and
 * tells the listener once the server has sent it. No Geetest captcha SDK is in the build, so the
 * request goes out without a captcha step. Errors show the server's message,
 * or a network error without one.
 */
public class GtAuthHelper {

    public abstract static class GeetListener {
        /**
         * The code was sent; result is the server's answer.
         */
        public abstract void onSuccess(String result);
    }

    /**
     * Owner of the subscription; when its lifecycle ends, the request is dropped.
     */
    private final Fragment fragment;
    private GeetListener listener;

    public GtAuthHelper(Fragment fragment, Context context) {
        this.fragment = fragment;
    }

    public void setListener(GeetListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the code request for geetAuth's phone, area code and send type (e.g. 2 bind, 5 login),
     * with the user ids when set.
     */
    public void startVerification(GeetAuth geetAuth) {
        // Encrypted-JSON POST to the regFirst path on the broad server; each add below becomes one
        // field of the body.
        RxHttpPostEncryptJsonParam request = TypedFactory.parseE(ServerUrls.getBroadUrl("/ng/regFirst"));
        request.add("tel", geetAuth.getPhoneNum());
        request.add("telAreaNo", geetAuth.getGlobalRoam());
        request.add("sendType", geetAuth.getSendType());
        request.add("userIdx", geetAuth.getUserIdx());
        request.add("userId", geetAuth.getUserId());
        // The reply is taken as plain text and moved to the main thread for the listener and the
        // toasts. It is bound to the fragment so no callback runs after the fragment is gone.
        request.asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(fragment))
                .subscribe(result -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                }, e -> {
                    // An exception without message text falls back to the generic network-error
                    // string.
                    if (TextUtils.isEmpty(e.getMessage())) {
                        ToastUtils.showResToast(R.string.network_error);
                    } else {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
