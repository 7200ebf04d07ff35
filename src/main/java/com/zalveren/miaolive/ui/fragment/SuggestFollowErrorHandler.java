package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Forwards data load failures to the suggestion dialog; its boolean result decides whether the
 * error is consumed.
 */
public final class SuggestFollowErrorHandler implements OnError {

    public final SuggestFollowDialogFragment fragment;

    public SuggestFollowErrorHandler(SuggestFollowDialogFragment suggestFollowDialogFragment) {
        this.fragment = suggestFollowDialogFragment;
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
        // Returned unchanged to the caller.
        return this.fragment.onLoadError(th);
    }
}
