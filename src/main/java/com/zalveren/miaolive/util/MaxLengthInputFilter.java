/*
 * InputFilter that keeps the platform length limit and adds a toast whenever the limit cuts input.
 */
package com.zalveren.miaolive.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.tg.base.util.ToastUtils;

/**
 * Limits the text to max characters and shows message when input is cut.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    private final String message;

    public MaxLengthInputFilter(int max, String message) {
        super(max);
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The parent returns null when the input fits unchanged, and the kept part otherwise. With
        // max 10, 9 characters present and "abc" typed, only "a" is kept and the toast shows.
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null) {
            ToastUtils.showToast(message);
        }
        return result;
    }
}
