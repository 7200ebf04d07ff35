package com.zalveren.miaolive.ui.fansgroup;

import com.tg.base.net.callback.OnError;

public final class FansGroupJoinedSecondErrorHandler implements OnError {
    public static final FansGroupJoinedSecondErrorHandler INSTANCE = new FansGroupJoinedSecondErrorHandler();

    private FansGroupJoinedSecondErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return FansGroupJoinedFragment.onJoinedGroupsLoadError(th);
    }
}
