/*
 * Routes the agent-room request's error path to JsInjection.onVipIndexError. That method declares
 * checked exceptions, which OnError.onError cannot declare, so anything it throws is rethrown
 * unchanged.
 */
package com.zalveren.miaolive.ui;

import com.tg.base.net.callback.OnError;

public final class JsInjectionErrorHandler implements OnError {
    public final JsInjection injection;

    public JsInjectionErrorHandler(JsInjection injection) {
        this.injection = injection;
    }

    @Override
    public final boolean onError(Throwable throwable) {
        try {
            return injection.onVipIndexError(throwable);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // passes a checked exception on without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
