/*
 * Shared error handler for follow requests that shows the followedError toast and returns
 * showResToast's result as its handled flag.
 */
package com.zalveren.miaolive.ui.view;

import com.tg.base.net.callback.OnError;
import com.tg.base.util.ToastUtils;
import com.hudong.qianmeng.R;

public final class FollowErrorHandler implements OnError {
    public static final FollowErrorHandler INSTANCE = new FollowErrorHandler();

    private FollowErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return ToastUtils.showResToast(R.string.followedError);
    }
}
