/*
 * Routes request failures to the bound FamilyAnchorFragment, whose onLoadError receives each
 * throwable and decides the boolean that onError hands back to the caller.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class FamilyAnchorErrorHandler implements OnError {
    public final FamilyAnchorFragment fragment;

    public FamilyAnchorErrorHandler(FamilyAnchorFragment familyAnchorFragment) {
        this.fragment = familyAnchorFragment;
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onLoadError(th);
    }
}
