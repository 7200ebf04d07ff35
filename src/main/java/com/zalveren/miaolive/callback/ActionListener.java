/*
 * Single no-argument callback for signalling that an action occurred.
 */
package com.zalveren.miaolive.callback;

/**
 * desc   : 响应回调
 */
public interface ActionListener {
    void onAction();
}
