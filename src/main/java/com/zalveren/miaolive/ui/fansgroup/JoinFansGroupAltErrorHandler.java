package com.zalveren.miaolive.ui.fansgroup;

import com.tg.base.net.callback.OnError;

public final class JoinFansGroupAltErrorHandler implements OnError {
    public static final JoinFansGroupAltErrorHandler INSTANCE = new JoinFansGroupAltErrorHandler();

    private JoinFansGroupAltErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return JoinFansGroupDF.onGroupLoadError(th);
    }
}
