package com.zalveren.miaolive.ui.textwatch;

import android.text.TextWatcher;

/**
 * Marker type over TextWatcher so dispatch helpers can accept only watchers declared for this
 * purpose.
 */
public interface ChangeTextWatcher extends TextWatcher {
}
