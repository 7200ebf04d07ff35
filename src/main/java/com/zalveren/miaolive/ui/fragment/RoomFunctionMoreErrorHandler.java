/*
 * Single shared, stateless handler that passes each throwable to the static
 * RoomFunctionMoreDialogFragment.onRoomFunctionMoreError and returns its boolean; its onError
 * declares no checked exception.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class RoomFunctionMoreErrorHandler implements OnError {
    public static final RoomFunctionMoreErrorHandler INSTANCE = new RoomFunctionMoreErrorHandler();

    private RoomFunctionMoreErrorHandler() {
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) {
        return RoomFunctionMoreDialogFragment.onRoomFunctionMoreError(th);
    }
}
