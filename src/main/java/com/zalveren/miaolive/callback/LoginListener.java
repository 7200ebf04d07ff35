/*
 * Callback contract that reports a login outcome, or an account freeze given in seconds.
 */
package com.zalveren.miaolive.callback;

public interface LoginListener {

    void loginResult(boolean result);

    void accountFreeze(int seconds);

}
