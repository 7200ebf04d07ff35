/*
 * Binds one IDNameSubmitFragment to an OnError callback, so a submit failure reaches that
 * fragment's onSubmitError, whose boolean is returned unchanged.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class IdNameSubmitErrorHandler implements OnError {

    public final IDNameSubmitFragment fragment;

    public IdNameSubmitErrorHandler(IDNameSubmitFragment iDNameSubmitFragment) {
        this.fragment = iDNameSubmitFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onSubmitError(th);
    }
}
