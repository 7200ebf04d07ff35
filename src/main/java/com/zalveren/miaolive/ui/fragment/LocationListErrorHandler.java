package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Sends nearby-list load failures to the fragment; the retry path has its own handler with
 * onLoadFailed.
 */
public final class LocationListErrorHandler implements OnError {

    public final LocationListFragment fragment;

    public LocationListErrorHandler(LocationListFragment locationListFragment) {
        this.fragment = locationListFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        // The fragment's boolean result decides whether the error counts as handled.
        return this.fragment.onNearbyLoadFailed(th);
    }
}
