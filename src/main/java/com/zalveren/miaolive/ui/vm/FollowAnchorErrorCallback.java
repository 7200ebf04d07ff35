/*
 * Adapts FollowAnchorVM.onFollowLoadError to the OnError interface so it can serve as the error
 * handler of one follow-list subscription. It carries the FollowAnchorData of that load, so the
 * error path works on the same object the response handler has been filling.
 */
package com.zalveren.miaolive.ui.vm;

import com.tg.base.net.callback.OnError;
import com.zalveren.miaolive.model.FollowAnchorData;

public final class FollowAnchorErrorCallback implements OnError {
    public final FollowAnchorVM viewModel;
    public final FollowAnchorData data;

    public FollowAnchorErrorCallback(FollowAnchorVM viewModel, FollowAnchorData data) {
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public boolean onError(Throwable throwable) {
        try {
            // The result of onFollowLoadError is returned unchanged. Only the exception path needs
            // extra handling.
            return viewModel.onFollowLoadError(data, throwable);
        } catch (Throwable e) {
            // onFollowLoadError declares throws Exception but onError declares no checked
            // exception. rethrow lets whatever it throws pass out as the same object, not wrapped
            // in another exception.
            throw rethrow(e);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
