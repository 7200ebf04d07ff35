package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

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
    public void accept(Object obj) throws Throwable {
        OnErrorDefaults.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        OnErrorDefaults.$default$accept(this, th);
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        // The fragment's result is returned unchanged.
        return this.fragment.onLoadFailed(th);
    }
}
