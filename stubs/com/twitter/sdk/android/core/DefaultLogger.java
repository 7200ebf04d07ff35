// Stands in for Twitter Kit's DefaultLogger (com.twitter.sdk.android.core): the SDK's log level.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
