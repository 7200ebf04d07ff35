/*
 * Adapts a network error callback to DiscoveryFragment: each throwable goes to the fragment's
 * onLoadError, and that method's boolean is returned unchanged.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class DiscoveryErrorHandler implements OnError {
    public final DiscoveryFragment fragment;

    public DiscoveryErrorHandler(DiscoveryFragment discoveryFragment) {
        this.fragment = discoveryFragment;
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onLoadError(th);
    }
}
