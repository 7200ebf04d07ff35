/*
 * A single shared OnError for the group load in JoinFansGroupDF; it returns onGroupLoadError's
 * false, which leaves the failure to the default handling.
 */
package com.zalveren.miaolive.ui.fansgroup;

import com.tg.base.net.callback.OnError;

public final class JoinFansGroupLoadErrorHandler implements OnError {
    public static final JoinFansGroupLoadErrorHandler INSTANCE = new JoinFansGroupLoadErrorHandler();

    private JoinFansGroupLoadErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return JoinFansGroupDF.onGroupLoadError(th);
    }
}
