package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Holds the same fragment type as SameListErrorHandler but routes to onNearbyError.
 */
public final class SameListRetryErrorHandler implements OnError {

    public final SameListFragment fragment;

    public SameListRetryErrorHandler(SameListFragment SameListFragment) {
        this.fragment = SameListFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        // Returns whatever the fragment reports as handled.
        return this.fragment.onNearbyError(th);
    }
}
