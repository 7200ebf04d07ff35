package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Handles failures of the retried submit separately from the first attempt, via
 * onSubmitError.
 */
public final class IdNameSubmitRetryErrorHandler implements OnError {

    public final IDNameSubmitFragment fragment;

    public IdNameSubmitRetryErrorHandler(IDNameSubmitFragment iDNameSubmitFragment) {
        this.fragment = iDNameSubmitFragment;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        // Result comes straight from the fragment, so it decides whether the error is consumed.
        return this.fragment.onSubmitError(th);
    }
}
