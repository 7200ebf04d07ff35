/*
 * Stateless OnError adapter that forwards failures to the static
 * RealNameDialogFragment.onCheckError and returns the boolean it gives back unchanged.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class RealNameDialogErrorHandler implements OnError {
    public static final RealNameDialogErrorHandler INSTANCE = new RealNameDialogErrorHandler();

    private RealNameDialogErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return RealNameDialogFragment.onCheckError(th);
    }
}
