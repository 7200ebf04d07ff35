/*
 * Shared stateless handler for tourist binding: each throwable goes to the static
 * TouristBindBaseFragment.onLoginError, and its boolean is returned as it is.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class TouristBindErrorHandler implements OnError {
    public static final TouristBindErrorHandler INSTANCE = new TouristBindErrorHandler();

    private TouristBindErrorHandler() {
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) throws Exception {
        return TouristBindBaseFragment.onLoginError(th);
    }
}
