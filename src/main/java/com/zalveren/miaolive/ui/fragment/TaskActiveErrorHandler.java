/*
 * Stateless OnError adapter whose shared instance sends failures to the static
 * TaskActiveDialogFragment.onActiveError and returns its boolean.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class TaskActiveErrorHandler implements OnError {
    public static final TaskActiveErrorHandler INSTANCE = new TaskActiveErrorHandler();

    private TaskActiveErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return TaskActiveDialogFragment.onActiveError(th);
    }
}
