/*
 * Adapts SearchCityFragment's error method to the network layer's OnError callback, so a failed
 * city search is handled by the fragment that started it.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Forwards search failures to the owning fragment; the fragment's onSearchError result is returned
 * unchanged as this handler's onError result.
 */
public final class SearchCityResultsErrorHandler implements OnError {

    /**
     * Held in a final field, so the handler keeps the fragment reachable for as long as the
     * handler itself is referenced.
     */
    public final SearchCityFragment fragment;

    public SearchCityResultsErrorHandler(SearchCityFragment searchCityFragment) {
        this.fragment = searchCityFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onSearchError(th);
    }
}
