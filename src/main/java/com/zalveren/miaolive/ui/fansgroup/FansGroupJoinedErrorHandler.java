/*
 * Stateless singleton OnError callback that forwards every network error to
 * FansGroupJoinedFragment.onClearInvalidError and returns its boolean result unchanged.
 */
package com.zalveren.miaolive.ui.fansgroup;

import com.tg.base.net.callback.OnError;

public final class FansGroupJoinedErrorHandler implements OnError {
    public static final FansGroupJoinedErrorHandler INSTANCE = new FansGroupJoinedErrorHandler();

    private FansGroupJoinedErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return FansGroupJoinedFragment.onClearInvalidError(th);
    }
}
