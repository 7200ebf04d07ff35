/*
 * Shared stateless instance that forwards any throwable to the static
 * SearchCityFragment.onSearchCityError and returns whatever boolean that gives.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class SearchCityErrorHandler implements OnError {
    public static final SearchCityErrorHandler INSTANCE = new SearchCityErrorHandler();

    private SearchCityErrorHandler() {
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) {
        return SearchCityFragment.onSearchCityError(th);
    }
}
