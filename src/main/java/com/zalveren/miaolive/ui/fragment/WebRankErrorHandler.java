/*
 * Stateless OnError adapter that hands each failure to the static WebRankFragment.onLoadError and
 * returns that method's boolean.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class WebRankErrorHandler implements OnError {
    public static final WebRankErrorHandler INSTANCE = new WebRankErrorHandler();

    private WebRankErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return WebRankFragment.onLoadError(th);
    }
}
