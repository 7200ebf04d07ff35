/*
 * Adapts HotAnchorVM.onHotLoadError to the OnError interface so it can serve as the error handler
 * of one hot-list subscription. It carries that run's HotAnchorData, so the error path posts the
 * object the response handler was filling.
 */
package com.zalveren.miaolive.ui.vm;

import com.tg.base.net.callback.OnError;
import com.zalveren.miaolive.model.HotAnchorData;

public final class HotAnchorErrorCallback implements OnError {
    public final HotAnchorVM viewModel;
    public final HotAnchorData data;

    public HotAnchorErrorCallback(HotAnchorVM viewModel, HotAnchorData data) {
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public boolean onError(Throwable throwable) {
        try {
            // onHotLoadError's boolean is passed back as it is. Only its declared checked
            // exception needs handling.
            return viewModel.onHotLoadError(data, throwable);
        } catch (Throwable e) {
            // onHotLoadError declares throws Exception while onError declares none. rethrow lets
            // such an exception leave as the same object instead of a wrapped one.
            throw rethrow(e);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
