/*
 * Holds one shared OnError callback (the constructor is private) whose onError returns false for
 * every throwable without looking at it.
 */
package com.zalveren.miaolive.chat;

import com.tg.base.net.callback.OnError;

public final class SilentErrorHandler implements OnError {

    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    private SilentErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable throwable) {
        return false;
    }
}
