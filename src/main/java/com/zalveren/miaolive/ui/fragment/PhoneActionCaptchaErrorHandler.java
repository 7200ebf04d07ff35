/*
 * Stateless OnError adapter whose one shared INSTANCE hands every failure to the static
 * PhoneActionCaptchaFragment.onSendCaptchaError and returns that boolean.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class PhoneActionCaptchaErrorHandler implements OnError {
    public static final PhoneActionCaptchaErrorHandler INSTANCE = new PhoneActionCaptchaErrorHandler();

    private PhoneActionCaptchaErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return PhoneActionCaptchaFragment.onSendCaptchaError(th);
    }
}
