/*
 * Formats a phone number field into groups of 3, 4 and 4 while the user types. It keeps the button
 * disabled while no digits remain. For any non-empty input it calls onInputChanged so subclasses
 * can react.
 */
package com.zalveren.miaolive.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

public abstract class PhoneInputWatcher implements TextWatcher {

    private EditText editText;
    private Button button;
    private String phone;
    /**
     * Static, so shared by all instances. While it is true, a non-empty number enables the button.
     */
    private static boolean buttonEnabled = true;

    public PhoneInputWatcher(@NonNull EditText editText, @NonNull Button button) {
        this.editText = editText;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the whole text arrives in one change, as with a paste longer than 11 characters,
        // only the first 11 are formatted.
        if (count > 11 && s.length() == count) {
            s = s.subSequence(0, 11);
        }
        if (s == null || s.length() == 0) {
            phone = null;
        } else {
            StringBuilder sb = new StringBuilder();
            int index = 0;
            // Drops spaces except at indexes 3 and 8, and puts a space before the 4th and 9th kept
            // character. For example, typing 13812345678 becomes "138 1234 5678".
            while (index < s.length()) {
                // 空格
                if (!(index == 3 || index == 8) && s.charAt(index) == ' ') {
                    index++;
                    continue;
                }
                sb.append(s.charAt(index));
                if ((sb.length() == 4 || sb.length() == 9)) {
                    char c = sb.charAt(sb.length() - 1);
                    if (c != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
                index++;
            }
            // setText calls this method again with the formatted text. That text already matches,
            // so the second pass stops here. The cursor is moved to the end.
            if (!sb.toString().equals(s.toString())) {
                editText.setText(sb.toString());
                editText.setSelection(sb.length());
            }
            // phone holds the digits only, read back from the field after any reformatting.
            phone = editText.getText().toString().replace(" ", "");
        }
        if (TextUtils.isEmpty(phone)) {
            button.setEnabled(false);
        } else {
            if (buttonEnabled) {
                button.setEnabled(true);
            }
            onInputChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public abstract void onInputChanged();
}
