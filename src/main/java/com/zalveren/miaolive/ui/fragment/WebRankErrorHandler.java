package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Stateless singleton; rank load failures go to WebRankFragment.onLoadError, whose result is
 * returned.
 */
public final class WebRankErrorHandler implements OnError {
    public static final WebRankErrorHandler INSTANCE = new WebRankErrorHandler();

    private WebRankErrorHandler() {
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
        return WebRankFragment.onLoadError(th);
    }
}
