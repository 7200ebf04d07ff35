/*
 * Forwards a failed room-list request to its view model's handleError with its request-kind
 * object, so observers still get a result for that request.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

import com.tg.base.net.callback.OnError;
import com.zalveren.miaolive.model.VoiceVideoData;

public final class RoomListErrorCallback implements OnError {
    public final VoiceRoomListVM viewModel;
    public final VoiceVideoData data;

    public RoomListErrorCallback(VoiceRoomListVM voiceRoomListVM, VoiceVideoData voiceVideoData) {
        this.viewModel = voiceRoomListVM;
        this.data = voiceVideoData;
    }

    @Override
    public final boolean onError(Throwable th) {
        return this.viewModel.handleError(this.data, th);
    }
}
