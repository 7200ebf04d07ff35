/*
 * A single shared OnError that hands load failures to
 * FansGroupJoinedFragment.onJoinedGroupsLoadError and returns its answer.
 */
package com.zalveren.miaolive.ui.fansgroup;

import com.tg.base.net.callback.OnError;

public final class FansGroupJoinedLoadErrorHandler implements OnError {
    public static final FansGroupJoinedLoadErrorHandler INSTANCE = new FansGroupJoinedLoadErrorHandler();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private FansGroupJoinedLoadErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return FansGroupJoinedFragment.onJoinedGroupsLoadError(th);
    }
}
