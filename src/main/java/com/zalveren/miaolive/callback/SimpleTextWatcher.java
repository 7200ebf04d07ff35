/*
 * Gives all three TextWatcher callbacks empty bodies. A watcher can extend it and override just
 * one callback, such as afterTextChanged, and the other text events are ignored.
 */
package com.zalveren.miaolive.callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose callbacks do nothing, so that a watcher overrides only the ones it needs.
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
