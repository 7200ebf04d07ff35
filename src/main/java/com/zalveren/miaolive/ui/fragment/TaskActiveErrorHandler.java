package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;
import com.tg.base.net.callback.OnErrorDefaults;

/**
 * Stateless singleton forwarding activation failures to TaskActiveDialogFragment's static handler.
 */
public final class TaskActiveErrorHandler implements OnError {
    public static final TaskActiveErrorHandler INSTANCE = new TaskActiveErrorHandler();

    private TaskActiveErrorHandler() {
    }

    @Override
    public void accept(Object obj) throws Throwable {
        OnErrorDefaults.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        OnErrorDefaults.$default$accept(this, th);
    }

    @Override
    public final boolean onError(Throwable th) {
        return TaskActiveDialogFragment.onActiveError(th);
    }
}
