/*
 * Error consumer for RxJava. Implementers return true from onError when they have dealt with the
 * throwable; otherwise it goes to ErrorHandler.handle. The raw accept casts its argument to
 * Throwable first.
 */
package com.tg.base.net.callback;

import com.tg.base.socket.error.ErrorHandler;

import io.reactivex.rxjava3.functions.Consumer;

public interface OnError extends Consumer {
    @Override
    default void accept(Object data) throws Throwable {
        accept((Throwable) data);
    }

    default void accept(Throwable data) throws Exception {
        if (onError(data)) {
            return;
        }
        ErrorHandler.handle(data);
    }

    boolean onError(Throwable data) throws Exception;
}
