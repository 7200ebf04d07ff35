/*
 * Stateless singleton OnError that forwards each error to
 * ShareBottomDialogFragment.onShareDataError and returns its boolean result unchanged.
 */
package com.zalveren.miaolive.ui.view;

import com.tg.base.net.callback.OnError;

public final class ShareDialogErrorHandler implements OnError {
    public static final ShareDialogErrorHandler INSTANCE = new ShareDialogErrorHandler();

    private ShareDialogErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return ShareBottomDialogFragment.onShareDataError(th);
    }
}
