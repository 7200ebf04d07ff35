/*
 * Stateless shared handler. Each throwable is passed to the static PhoneBindFragment.onBindError,
 * whose boolean it returns, and the private constructor keeps INSTANCE as the only object.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class PhoneBindErrorHandler implements OnError {
    public static final PhoneBindErrorHandler INSTANCE = new PhoneBindErrorHandler();

    private PhoneBindErrorHandler() {
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) throws Exception {
        return PhoneBindFragment.onBindError(th);
    }
}
