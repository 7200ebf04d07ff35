/*
 * Stateless OnError adapter whose single shared instance forwards failures to
 * PhoneActionCaptchaFragment.onResendCaptchaError and returns its boolean unchanged; the private
 * constructor stops further instances.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class PhoneActionCaptchaAltErrorHandler implements OnError {
    public static final PhoneActionCaptchaAltErrorHandler INSTANCE = new PhoneActionCaptchaAltErrorHandler();

    private PhoneActionCaptchaAltErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return PhoneActionCaptchaFragment.onResendCaptchaError(th);
    }
}
