/*
 * Enables a button only when the first field is non-empty and, if a second field is given, that
 * one is too. Each time they are all non-empty it calls onInputChanged. Both fields are reread on
 * every change instead of using the changed text, so one instance can be added to both fields.
 */
package com.zalveren.miaolive.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwoInputWatcher implements TextWatcher {

    private EditText firstInput;
    private EditText secondInput;
    private Button button;
    private String phone;
    private String password;

    /**
     * @param firstInput  账户
     * @param secondInput 可以是密码、验证码、null
     * @param button      按钮
     */
    public TwoInputWatcher(@NonNull EditText firstInput, @Nullable EditText secondInput, @NonNull Button button) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.button = button;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.phone = firstInput.getText().toString();
        // When secondInput is null, password keeps its previous value and is not used.
        if (secondInput != null) {
            password = secondInput.getText().toString();
        }

        if (secondInput != null) {
            // The button stays disabled while either field is empty, and onInputChanged runs only
            // on changes that leave both filled.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                button.setEnabled(false);
            } else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                button.setEnabled(true);
                onInputChanged();
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                button.setEnabled(false);
            } else {
                button.setEnabled(true);
                onInputChanged();
            }
        }
    }

    /**
     * Hook for subclasses. It runs right after the button is enabled, on every change while the
     * required fields stay non-empty.
     */
    public void onInputChanged() {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
