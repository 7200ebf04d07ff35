/*
 * Static entry point that accepts a UserActionListener for binding.
 */
package com.zalveren.miaolive.callback;

public final class UserActionHelper {

    // no-op
    public static void bindUserAction(UserActionListener actionListener) {
    }
}
