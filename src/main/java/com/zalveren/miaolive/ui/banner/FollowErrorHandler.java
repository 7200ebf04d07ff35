/*
 * Shared error callback for follow requests: any failure shows the followedError string resource
 * as a toast, and the method returns false.
 */
package com.zalveren.miaolive.ui.banner;

import com.hudong.qianmeng.R;
import com.tg.base.net.callback.OnError;
import com.tg.base.util.ToastUtils;

public final class FollowErrorHandler implements OnError {
    public static final FollowErrorHandler INSTANCE = new FollowErrorHandler();

    private FollowErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable throwable) {
        ToastUtils.showResToast(R.string.followedError);
        return false;
    }
}
