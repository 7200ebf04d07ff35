/*
 * Forwards errors from the guard-list request to the owning fragment's onGuardRequestError, so
 * each handler instance is tied to one fragment.
 */
package com.zalveren.miaolive.live;

import com.tg.base.net.callback.OnError;

public final class GuardErrorHandler implements OnError {

    private final TopLayerFragmentImpl owner;

    public GuardErrorHandler(TopLayerFragmentImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(Throwable t) throws Exception {
        return owner.onGuardRequestError(t);
    }
}
