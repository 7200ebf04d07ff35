/*
 * Adapts LotteryManagerVM's error handling to the OnError interface for the prize-list
 * subscription. It goes through the public static handleItemsError because onItemsError is
 * private.
 */
package com.zalveren.miaolive.ui.vm;

import com.tg.base.net.callback.OnError;

public final class LotteryManagerErrorCallback implements OnError {
    public final LotteryManagerVM viewModel;

    public LotteryManagerErrorCallback(LotteryManagerVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onError(Throwable throwable) {
        return LotteryManagerVM.handleItemsError(viewModel, throwable);
    }
}
