/*
 * Callback contract that reports a changed boolean flag to its listener.
 */
package com.zalveren.miaolive.callback;

public interface FlagListener {

    void onFlagChanged(boolean flag);

}
