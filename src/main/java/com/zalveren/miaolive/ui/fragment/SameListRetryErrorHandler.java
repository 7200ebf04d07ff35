package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Holds the same fragment type as SameListErrorHandler but routes to onNearbyError.
 */
public final class SameListRetryErrorHandler implements OnError {

    public final SameListFragment fragment;

    public SameListRetryErrorHandler(SameListFragment SameListFragment) {
        this.fragment = SameListFragment;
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
        // Returns whatever the fragment reports as handled.
        return this.fragment.onNearbyError(th);
    }
}
