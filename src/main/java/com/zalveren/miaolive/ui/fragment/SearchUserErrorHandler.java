package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Same shape as the city search handler but bound to SearchUserFragment's onSearchError.
 */
public final class SearchUserErrorHandler implements OnError {

    public final SearchUserFragment fragment;

    public SearchUserErrorHandler(SearchUserFragment searchUserFragment) {
        this.fragment = searchUserFragment;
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
        // Returns the fragment's result unchanged.
        return this.fragment.onSearchError(th);
    }
}
