package com.zalveren.miaolive.ui.textwatch;

/**
 * Static helpers for routing text change events to a ChangeTextWatcher; both methods currently do
 * nothing with their arguments.
 */
public final class TextWatcherDispatch {

    /**
     * 文本框内容发生改变
     *
     * @param s     文本
     * @param start 改变后从哪个位置开始
     * @param count 一共改变count个字符
     * @param after 改变了多少个字符
     */
    public static void dispatchTextChanged(ChangeTextWatcher watcher, CharSequence s, int start, int count, int after) {
    }

    /**
     * 文本框内容改变前回调
     *
     * @param s     文本
     * @param start 改变前从哪个位置开始
     * @param count 一共改变count个字符
     * @param after 改变了多少个字符
     */
    public static void dispatchBeforeTextChanged(ChangeTextWatcher watcher, CharSequence s, int start, int count, int after) {
    }
}
