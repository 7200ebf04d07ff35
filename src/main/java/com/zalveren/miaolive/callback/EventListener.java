/*
 * Single no-argument callback that signals an event without any payload.
 */
package com.zalveren.miaolive.callback;

/**
 * desc   : 事件回调
 */
public interface EventListener {
    void onEvent();
}
