/*
 * Ties a SearchUserFragment to an OnError callback; a failed search is passed to that fragment's
 * onSearchError, whose boolean becomes the result.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class SearchUserErrorHandler implements OnError {

    public final SearchUserFragment fragment;

    public SearchUserErrorHandler(SearchUserFragment searchUserFragment) {
        this.fragment = searchUserFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onSearchError(th);
    }
}
