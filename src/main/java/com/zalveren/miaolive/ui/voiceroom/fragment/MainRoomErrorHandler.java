package com.zalveren.miaolive.ui.voiceroom.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Sends request errors to the room fragment's guard error handler; accept just forwards to the
 * interface default.
 */
public final class MainRoomErrorHandler implements OnError {
    public final BaseMainRoomFragment roomFragment;

    public MainRoomErrorHandler(BaseMainRoomFragment roomFragment) {
        this.roomFragment = roomFragment;
    }

    @Override
    public final boolean onError(Throwable throwable) throws Exception {
        // The fragment's return value decides whether the error counts as handled.
        return this.roomFragment.onGuardError(throwable);
    }
}
