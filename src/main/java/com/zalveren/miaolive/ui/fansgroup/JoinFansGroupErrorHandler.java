/*
 * Singleton OnError whose onError hands each throwable to the static JoinFansGroupDF.onJoinError
 * and returns that method's boolean unchanged.
 */
package com.zalveren.miaolive.ui.fansgroup;

import com.tg.base.net.callback.OnError;

public final class JoinFansGroupErrorHandler implements OnError {
    public static final JoinFansGroupErrorHandler INSTANCE = new JoinFansGroupErrorHandler();

    private JoinFansGroupErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return JoinFansGroupDF.onJoinError(th);
    }
}
