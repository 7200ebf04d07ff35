package com.zalveren.miaolive.ui.textwatch;

import android.text.TextWatcher;

/**
 * TextWatcher whose before and on callbacks go to TextWatcherDispatch, so a watcher declared for
 * this purpose implements only afterTextChanged.
 */
public interface ChangeTextWatcher extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherDispatch.dispatchBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherDispatch.dispatchTextChanged(this, s, start, before, count);
    }
}
