/*
 * Logs every error at warn level first, then chooses the toast from the error's type.
 */
package com.tg.base.socket.error;

import android.text.TextUtils;
import android.util.Log;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;

import java.io.IOException;

import rxhttp.wrapper.exception.ParseException;

/**
 * The default handling of a request error that no screen claimed: the server's message for an error answer, the
 * network-error text for a failed connection; anything else is only logged.
 */
public class ErrorHandler {

    public static void handle(Throwable throwable) {
        Log.w("ErrorHandler", throwable);
        if (throwable instanceof ParseException) {
            // A parse error with an empty or null message is only logged, with no toast.
            if (!TextUtils.isEmpty(throwable.getMessage())) ToastUtils.showToast(throwable.getMessage());
        } else if (throwable instanceof IOException) {
            // ParseException is tested first, so it never reaches this branch even if it is also
            // an IOException.
            ToastUtils.showResToast(R.string.network_error);
        }
    }
}
