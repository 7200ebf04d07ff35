package com.zalveren.miaolive.callback;

/**
 * Desc   : 控制的响应
 */

public final class ControlHelper {
    // no-op
    public static void bindControl(ControlListener controlListener) {
    }

}
