package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Stateless singleton, so one instance serves every captcha send without holding a fragment
 * reference.
 */
public final class PhoneActionCaptchaErrorHandler implements OnError {
    public static final PhoneActionCaptchaErrorHandler INSTANCE = new PhoneActionCaptchaErrorHandler();

    private PhoneActionCaptchaErrorHandler() {
    }

    @Override
    public void accept(Object obj) throws Throwable {
        OnErrorDefaults.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        OnErrorDefaults.$default$accept(this, th);
    }

    @Override
    public final boolean onError(Throwable th) {
        // Delegates to a static method, so no fragment instance is needed here.
        return PhoneActionCaptchaFragment.onSendCaptchaError(th);
    }
}
