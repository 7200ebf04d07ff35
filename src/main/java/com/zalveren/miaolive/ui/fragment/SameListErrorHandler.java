package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Anchor-list failures go to onAnchorError; the retry handler for this fragment calls
 * onNearbyError instead.
 */
public final class SameListErrorHandler implements OnError {

    public final SameListFragment fragment;

    public SameListErrorHandler(SameListFragment SameListFragment) {
        this.fragment = SameListFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        // The fragment's result is returned unchanged.
        return this.fragment.onAnchorError(th);
    }
}
