/*
 * Routes request errors to TopLayerClickFragment.handleRequestError through one shared stateless
 * instance, and returns that method's result as the handled flag.
 */
package com.zalveren.miaolive.live;

import com.tg.base.net.callback.OnError;

public final class ClickErrorHandler implements OnError {

    public static final ClickErrorHandler INSTANCE = new ClickErrorHandler();

    private ClickErrorHandler() {
    }

    @Override
    public boolean onError(Throwable t) throws Exception {
        return TopLayerClickFragment.handleRequestError(t);
    }
}
