/*
 * Shows or hides the soft keyboard through InputMethodManager, either now or after a delay posted
 * on the field, and turns off a text field's cut/copy/paste selection menu.
 */
package com.zalveren.miaolive.util;

import android.app.Activity;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Does nothing when no view in the activity has focus; any exception is printed and swallowed.
     */
    public static void hideKeyboardForActivity(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboardDelayed(final EditText editText, int delayMillis) {
        if (editText == null) return;
        // Posted to the field's own handler, so the hide runs on the UI thread after delayMillis;
        // a null field posts nothing.
        editText.postDelayed(() -> hideKeyboard(editText), delayMillis);
    }

    /**
     * 禁用文本框的剪切复制粘贴弹框
     */
    public static void disableTextSelectionMenu(EditText et) {
        et.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false stops the selection action mode from starting, so no
                // cut/copy/paste bar appears.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        });
        // This replaces every IME option already on the field, such as an action button set in
        // XML.
        et.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        et.setLongClickable(false);
    }

    public static void showKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(editText, 1);
    }

    public static void showKeyboardDelayed(final EditText editText, int delayMillis) {
        if (editText == null) return;
        editText.postDelayed(() -> showKeyboard(editText), delayMillis);
    }
}
