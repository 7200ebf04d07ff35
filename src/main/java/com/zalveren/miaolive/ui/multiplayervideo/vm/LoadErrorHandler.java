/*
 * Hands a failed list request to MultiplayVideoVM.handleError together with the data object that
 * request was made for, and returns its answer.
 */
package com.zalveren.miaolive.ui.multiplayervideo.vm;

import com.tg.base.net.callback.OnError;
import com.zalveren.miaolive.model.MultiplayVideoData;

public final class LoadErrorHandler implements OnError {

    public final MultiplayVideoVM viewModel;
    public final MultiplayVideoData data;

    public LoadErrorHandler(MultiplayVideoVM viewModel, MultiplayVideoData data) {
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final boolean onError(Throwable throwable) {
        try {
            return viewModel.handleError(data, throwable);
        } catch (Throwable e) {
            // handleError declares a checked Exception that onError cannot; rethrow lets it escape
            // unchanged, and since rethrow never returns, this throw only satisfies the compiler.
            throw rethrow(e);
        }
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
