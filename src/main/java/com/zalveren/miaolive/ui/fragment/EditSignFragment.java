/*
 * Edits the user's signature with a 30-character limit and a live counter of the characters left.
 * The text is prefilled from User, and saving sends it through the socket as bytes and then goes
 * back. Blank input is refused with a toast.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.callback.SimpleTextWatcher;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.util.KeyboardUtils;

public class EditSignFragment extends Fragment {

    private TextInputEditText signEditor;
    private TextView leftNumText;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_profile, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The options menu is inflated only when this flag is set, so the save item depends on it.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_edit_sign, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Whitespace-only input counts as empty, but the text sent on save is not trimmed.
            if ("".equals(signEditor.getText().toString().trim())) {
                ToastUtils.showResToast(R.string.sign_empty);
            } else {
                // hide keyboard
                KeyboardUtils.hideKeyboardForActivity(getActivity());
                // getBytes() without a charset encodes with the platform default charset.
                BaseSocket.getInstance().modifySignature(signEditor.getText().toString()
                        .getBytes());
                getActivity().onBackPressed();
            }
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        signEditor = view.findViewById(R.id.sign_editor);
        leftNumText = view.findViewById(R.id.left_num);

        String sign = User.get().getSign();

        signEditor.setText(sign);
        // The counter starts at 30 minus the current length, so a 12-character signature shows 18.
        leftNumText.setText(String.valueOf(30 - sign.length()));

        // The length filter caps typed input at 30, which keeps the counter from going below zero
        // while typing.
        signEditor.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter
                .LengthFilter(30)});
        signEditor.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                leftNumText.setText(String.valueOf(30 - signEditor.getText().length()));

            }
        });

        // A hardware Enter key event is consumed so it adds no line; soft-keyboard actions pass a
        // null event, return false and get default handling.
        signEditor.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    static class SpaceInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int
                dstart, int dend) {
            // A single space inserted as a String is replaced by a single space; returning null
            // accepts any other input unchanged.
            if (" ".equals(source)) {
                return " ";
            }
            return null;
        }
    }

}
