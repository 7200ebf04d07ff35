/*
 * Stateless OnError adapter that passes each failure to the static ExitFollowDF.onFollowError and
 * returns that method's boolean as its own result.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class ExitFollowErrorHandler implements OnError {
    public static final ExitFollowErrorHandler INSTANCE = new ExitFollowErrorHandler();

    private ExitFollowErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return ExitFollowDF.onFollowError(th);
    }
}
