/*
 * Lets the user edit their nickname: the field is prefilled with the current nickname and limited
 * to 15 characters, and the save menu item checks the text, sends it through BaseSocket and closes
 * the screen.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;

public class EditNickFragment extends Fragment {

    private AppCompatEditText nickEditor;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_profile, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called and the save item appears.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_edit_nick, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rejects a blank or whitespace-only name, and any name containing U+202E or U+202D, the
        // Unicode right-to-left and left-to-right override characters; each rejection shows its
        // own toast and keeps the screen open.
        if (item.getItemId() == R.id.save) {
            boolean hasLeftToRightEmbeddingCharacter = false;
            String nickName = nickEditor.getText().toString();

            if ("".equals(nickEditor.getText().toString().trim())) {
                ToastUtils.showResToast(R.string.nick_empty);
                return true;
            }

            char[] nickNameChars = nickName.toCharArray();
            for (char nickNameChar : nickNameChars) {
                if (nickNameChar == '\u202e' || nickNameChar == '\u202d') {
                    hasLeftToRightEmbeddingCharacter = true;
                    break;
                }
            }
            if (hasLeftToRightEmbeddingCharacter) {
                ToastUtils.showResToast(R.string.nick_invalid);
                return true;
            }
            KeyboardUtils.hideKeyboardForActivity(getActivity());

            // The text passes through NumberFormatUtil.formatText and is encoded with the platform
            // default charset before sending; the screen closes without waiting for any reply.
            BaseSocket.getInstance()
                    .modifyNickName(NumberFormatUtil.formatText(nickEditor.getText().toString()).getBytes());
            getActivity().onBackPressed();
        }
        // True is returned for every menu item, so all of them count as handled here.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nickEditor = view.findViewById(R.id.nick_editor);
        nickEditor.setText(User.get().getNickname());
        nickEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
    }

}
