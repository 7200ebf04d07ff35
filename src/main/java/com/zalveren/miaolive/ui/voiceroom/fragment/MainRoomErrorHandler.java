package com.zalveren.miaolive.ui.voiceroom.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Sends request errors to the room fragment's guard error handler; the accept overloads just
 * forward to the interface defaults.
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

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.$default$accept(this, throwable);
    }

    @Override
    public void accept(Object value) throws Throwable {
        OnErrorDefaults.$default$accept(this, value);
    }
}
