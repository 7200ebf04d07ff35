/*
 * Shared stateless handler that passes each throwable to the static
 * UserInfoMoreDf.onUserInfoMoreError and returns its boolean result.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class UserInfoMoreErrorHandler implements OnError {
    public static final UserInfoMoreErrorHandler INSTANCE = new UserInfoMoreErrorHandler();

    private UserInfoMoreErrorHandler() {
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) {
        return UserInfoMoreDf.onUserInfoMoreError(th);
    }
}
