/*
 * Static entry point that accepts a LoginListener together with a live id.
 */
package com.zalveren.miaolive.callback;

public final class LoginHelper {

    // no-op
    public static void bindListener(LoginListener loginListener, int liveId) {
    }
}
