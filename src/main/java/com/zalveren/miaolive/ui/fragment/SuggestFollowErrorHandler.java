/*
 * Binds one SuggestFollowDialogFragment to an OnError callback, so a failure goes to that dialog's
 * onLoadError, whose boolean is returned unchanged.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class SuggestFollowErrorHandler implements OnError {

    public final SuggestFollowDialogFragment fragment;

    public SuggestFollowErrorHandler(SuggestFollowDialogFragment suggestFollowDialogFragment) {
        this.fragment = suggestFollowDialogFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onLoadError(th);
    }
}
