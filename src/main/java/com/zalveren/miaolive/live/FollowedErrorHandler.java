/*
 * Handles a failed follow request by showing the followedError string as a toast, ignoring the
 * throwable and returning showResToast's result; callers share one instance.
 */
package com.zalveren.miaolive.live;

import com.hudong.qianmeng.R;
import com.tg.base.net.callback.OnError;
import com.tg.base.util.ToastUtils;

public final class FollowedErrorHandler implements OnError {

    public static final FollowedErrorHandler INSTANCE = new FollowedErrorHandler();

    private FollowedErrorHandler() { }

    @Override
    public boolean onError(Throwable t) {
        return ToastUtils.showResToast(R.string.followedError);
    }
}
