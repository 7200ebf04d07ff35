/*
 * OnError callback that captures a fragment and a list position at construction, then passes both
 * with the failure to openUserCenter and returns its boolean.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class SearchUserPageErrorHandler implements OnError {

    public final SearchUserFragment fragment;
    public final int position;

    public SearchUserPageErrorHandler(SearchUserFragment searchUserFragment, int i) {
        this.fragment = searchUserFragment;
        this.position = i;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.openUserCenter(this.position, th);
    }
}
