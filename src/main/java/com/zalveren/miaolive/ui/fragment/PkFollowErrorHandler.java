/*
 * Binds a PK follow dialog to the follow flag of the request that failed, so onLoadError learns
 * which action it was along with the throwable; that method's boolean is returned.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class PkFollowErrorHandler implements OnError {
    public final PkFollowAnchorDialogFragment fragment;
    public final boolean follow;

    public PkFollowErrorHandler(PkFollowAnchorDialogFragment pkFollowAnchorDialogFragment, boolean follow) {
        this.fragment = pkFollowAnchorDialogFragment;
        this.follow = follow;
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onLoadError(this.follow, th);
    }
}
