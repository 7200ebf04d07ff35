/*
 * Callback contract that signals show and hide transitions to its listener.
 */
package com.zalveren.miaolive.callback;

public interface VisibilityListener {

    void onShow();

    void onHide();

}
