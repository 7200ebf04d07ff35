/*
 * Turns an upstream error into a replacement stream. Unknown-host, socket-timeout and connect
 * failures are emitted again as the same error. Any other error becomes either the single fallback
 * value or an empty stream that just completes.
 */
package com.tg.base.net.callback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorFallbackFunction<T> implements Function<Throwable, Observable<T>> {

    /**
     * With the no-argument constructor this stays null, so errors other than those three network
     * failures end the stream quietly with no value.
     */
    private T fallbackValue;

    public ErrorFallbackFunction() {}

    public ErrorFallbackFunction(T fallbackValue) {
        this.fallbackValue = fallbackValue;
    }

    @Override
    public Observable<T> apply(Throwable it) throws Exception {
        if (it instanceof UnknownHostException
                || it instanceof SocketTimeoutException
                || it instanceof ConnectException) {
            return Observable.error(it);
        } else if (fallbackValue == null) {
            return Observable.empty();
        } else {
            return Observable.just(fallbackValue);
        }
    }
}
