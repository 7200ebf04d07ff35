/*
 * Shared error handler that passes any Throwable to SignatureDialogFragment.onSigningConfirmError
 * and returns its result.
 */
package com.zalveren.miaolive.ui.view;

import com.tg.base.net.callback.OnError;

public final class SignatureErrorHandler implements OnError {
    public static final SignatureErrorHandler INSTANCE = new SignatureErrorHandler();

    private SignatureErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return SignatureDialogFragment.onSigningConfirmError(th);
    }
}
