/*
 * Stateless singleton OnError that forwards every request error to
 * ChatRoomBottomDF.handleRequestError and returns that method's boolean unchanged.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import com.tg.base.net.callback.OnError;

public final class ChatRoomBottomErrorHandler implements OnError {
    public static final ChatRoomBottomErrorHandler INSTANCE = new ChatRoomBottomErrorHandler();

    private ChatRoomBottomErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return ChatRoomBottomDF.handleRequestError(th);
    }
}
