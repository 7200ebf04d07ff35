package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Forwards search failures to the owning fragment; the fragment's onSearchError result is returned
 * unchanged as this handler's onError result.
 */
public final class SearchCityErrorHandler2 implements OnError {

    public final SearchCityFragment fragment;

    public SearchCityErrorHandler2(SearchCityFragment searchCityFragment) {
        this.fragment = searchCityFragment;
    }

    @Override
    public void accept(Object obj) throws Throwable {
        // Both accept overloads defer to OnErrorDefaults, so all handling lives in onError.
        OnErrorDefaults.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        OnErrorDefaults.$default$accept(this, th);
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onSearchError(th);
    }
}
