package com.tg.base.net.callback;

import d.b.p.b.k_2;
import d.b.p.e.f_2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Maps an error to a replacement stream: network failures are rethrown, other errors become the
 * fallback value or an empty result.
 */
public class ErrorFallbackFunction<T> implements f_2<Throwable, k_2<T>> {

    private T fallbackValue;

    public ErrorFallbackFunction() {}

    public ErrorFallbackFunction(T fallbackValue) {
        this.fallbackValue = fallbackValue;
    }

    @Override
    public k_2<T> apply(Throwable it) throws Exception {
        // Unreachable host, timeout and refused connection stay errors so callers still see that
        // the network failed.
        if (it instanceof UnknownHostException
                || it instanceof SocketTimeoutException
                || it instanceof ConnectException) {
            return k_2.u(it);
        } else if (fallbackValue == null) {
            return k_2.s();
        } else {
            return k_2.L(fallbackValue);
        }
    }
}
