/*
 * Callback contract that reports a state code with a success flag, and refresh requests.
 */
package com.zalveren.miaolive.callback;

public interface StateListener {

    void onStateChanged(int state, boolean success);

    void onRefresh();

}
