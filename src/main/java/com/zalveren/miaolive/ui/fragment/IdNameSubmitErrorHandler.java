package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Routes submit failures to IDNameSubmitFragment.onSubmitError; its boolean result is passed back
 * unchanged.
 */
public final class IdNameSubmitErrorHandler implements OnError {

    public final IDNameSubmitFragment fragment;

    public IdNameSubmitErrorHandler(IDNameSubmitFragment iDNameSubmitFragment) {
        this.fragment = iDNameSubmitFragment;
    }

    @Override
    public void accept(Object obj) throws Throwable {
        // Both accept overloads use the shared defaults and leave the decision to onError.
        OnErrorDefaults.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        OnErrorDefaults.$default$accept(this, th);
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onSubmitError(th);
    }
}
