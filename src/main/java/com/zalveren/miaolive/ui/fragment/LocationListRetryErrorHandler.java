package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Retry counterpart of LocationListErrorHandler, routed to onLoadFailed so retries can
 * be treated differently.
 */
public final class LocationListRetryErrorHandler implements OnError {

    public final LocationListFragment fragment;

    public LocationListRetryErrorHandler(LocationListFragment locationListFragment) {
        this.fragment = locationListFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        // The fragment's result is returned unchanged.
        return this.fragment.onLoadFailed(th);
    }
}
