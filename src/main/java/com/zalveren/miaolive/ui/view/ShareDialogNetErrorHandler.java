/*
 * Stateless singleton OnError passing every throwable to ShareBottomDialogFragment.onShareNetError
 * and returning the boolean that call gives back.
 */
package com.zalveren.miaolive.ui.view;

import com.tg.base.net.callback.OnError;

public final class ShareDialogNetErrorHandler implements OnError {
    public static final ShareDialogNetErrorHandler INSTANCE = new ShareDialogNetErrorHandler();

    private ShareDialogNetErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return ShareBottomDialogFragment.onShareNetError(th);
    }
}
