/*
 * Singleton OnError that delegates every throwable to the static
 * FansMedalActivity.onMedalsLoadError and returns that method's result.
 */
package com.zalveren.miaolive.ui.fansgroup;

import com.tg.base.net.callback.OnError;

public final class FansMedalErrorHandler implements OnError {
    public static final FansMedalErrorHandler INSTANCE = new FansMedalErrorHandler();

    private FansMedalErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return FansMedalActivity.onMedalsLoadError(th);
    }
}
