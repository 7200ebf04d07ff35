/*
 * Forwards a failed anchor-list request to its view model's handleError with the request-kind
 * object it was built with, so the failure can be posted to observers.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

import com.tg.base.net.callback.OnError;
import com.zalveren.miaolive.model.VoiceVideoData;

public final class AnchorListErrorCallback implements OnError {
    public final VoiceAnchoreListVM viewModel;
    public final VoiceVideoData data;

    public AnchorListErrorCallback(VoiceAnchoreListVM voiceAnchoreListVM, VoiceVideoData voiceVideoData) {
        this.viewModel = voiceAnchoreListVM;
        this.data = voiceVideoData;
    }

    @Override
    public final boolean onError(Throwable th) {
        return this.viewModel.handleError(this.data, th);
    }
}
