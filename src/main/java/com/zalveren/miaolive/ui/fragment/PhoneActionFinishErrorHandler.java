/*
 * Stateless OnError adapter that sends each failure to the static
 * PhoneActionFinishFragment.onMsgCheckError and returns its boolean as the handler's result.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class PhoneActionFinishErrorHandler implements OnError {
    public static final PhoneActionFinishErrorHandler INSTANCE = new PhoneActionFinishErrorHandler();

    private PhoneActionFinishErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return PhoneActionFinishFragment.onMsgCheckError(th);
    }
}
