/*
 * Stateless OnError adapter that forwards failures to the static
 * PhoneActionCheckQuestionFragment.onCheckQuestionError; because onError here declares throws
 * Exception, anything that method throws propagates to the caller.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class PhoneActionCheckQuestionErrorHandler implements OnError {
    public static final PhoneActionCheckQuestionErrorHandler INSTANCE = new PhoneActionCheckQuestionErrorHandler();

    private PhoneActionCheckQuestionErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return PhoneActionCheckQuestionFragment.onCheckQuestionError(th);
    }
}
