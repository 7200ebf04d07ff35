/*
 * Singleton OnError with a private constructor; each error goes to
 * ShareBottomDialogFragment.onShareRetryError, whose boolean result is returned as it is.
 */
package com.zalveren.miaolive.ui.view;

import com.tg.base.net.callback.OnError;

public final class ShareDialogRetryErrorHandler implements OnError {
    public static final ShareDialogRetryErrorHandler INSTANCE = new ShareDialogRetryErrorHandler();

    private ShareDialogRetryErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return ShareBottomDialogFragment.onShareRetryError(th);
    }
}
