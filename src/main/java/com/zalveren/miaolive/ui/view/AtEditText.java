/*
 * Chat input that holds at most one @mention at a time, written as "@nickname," at the cursor.
 * Adding a new mention first removes the previous one from the text. Pressing delete with the
 * caret right after the mention removes it except for its '@'. A caret that lands inside the
 * mention is pushed to its end. The keyboard's send action is forwarded to a listener once
 * setMsgListener has been called.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalveren.miaolive.model.RoomUser;

public class AtEditText extends AppCompatEditText {

    private RoomUser mentionUser;

    private OnSendListener sendListener;

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtEditText(Context context) {
        super(context);
    }

    public void at(RoomUser user) {
        Editable text = getText();
        if (text == null) {
            return;
        }

        // Removes the old mention before the cursor is read, so the insertion point reflects the
        // shortened text.
        removeMention(text);

        mentionUser = user;
        int cursor = getSelectionStart();
        String nickname = mentionUser.getNickname() + ",";
        // A '@' is added only when one is not already just before the cursor. Typing "hi @" and
        // then picking a user gives "hi @Amy," rather than "hi @@Amy,".
        if (cursor == 0) {
            nickname = "@" + nickname;
        } else {
            char ch = text.charAt(cursor - 1);
            if (ch != '@') {
                nickname = "@" + nickname;
            }
        }

        text.insert(cursor, nickname);
    }

    private void removeMention(Editable text) {
        if (mentionUser == null) {
            return;
        }
        String nickname = mentionUser.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        nickname = "@" + nickname + ",";
        // Only the last occurrence of the old mention is removed.
        int index = text.toString().lastIndexOf(nickname);
        if (index == -1) {
            return;
        }
        text.delete(index, index + nickname.length());
    }

    /**
     * 判断是否删除@内容
     *
     * @return true表示删除了@内容
     */
    private boolean deleteMention() {
        Editable text = getText();

        if (mentionUser == null
                || TextUtils.isEmpty(mentionUser.getNickname())
                || text == null
                || text.length() == 0) {
            return false;
        }

        String nickname = "@" + mentionUser.getNickname() + ",";

        int location = text.toString().lastIndexOf(nickname);
        if (location == -1) {
            return false;
        }

        int end = location + nickname.length();

        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        // Acts only when the caret is collapsed exactly at the mention's end. Example: in "hi
        // @Amy," with the caret at 8, location is 3, and deleting 4 to 8 leaves "hi @".
        if (selectionStart != selectionEnd) {
            return false;
        }

        if (selectionEnd != end) {
            return false;
        }

        text.delete(location + 1, selectionEnd);
        mentionUser = null;

        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only delete key-down events are handled; returning false lets the normal delete proceed
        // when no mention was removed.
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return deleteMention();
                }
            }
            return false;
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mentionUser == null) {
            return;
        }
        if (selStart != selEnd) {
            return;
        }

        Editable text = getText();
        if (text == null || text.length() == 0) {
            return;
        }

        String textStr = text.toString();
        String mentionName = mentionUser.getNickname();
        if (TextUtils.isEmpty(mentionName)) {
            return;
        }

        String name = "@" + mentionName + ",";
        // Searches for the first occurrence, unlike the delete paths, which use the last.
        int start = textStr.indexOf(name);
        if (start == -1) {
            return;
        }

        int end = start + name.length();

        // A caret strictly inside the mention is moved to its end. For a mention spanning 3 to 8,
        // a caret at 5 jumps to 8, while 3 and 8 stay where they are.
        if (selStart > start && selStart < end) {
            setSelection(end);
        }
    }

    private void initEditorActionListener() {
        // The send action is consumed only when a listener is set; any other action falls through
        // to default handling.
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (sendListener != null) {
                    sendListener.onSend();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * 设置发送监听
     *
     * @param sendListener sendListener
     */
    public void setMsgListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
        // Replaces any editor action listener set earlier on this view.
        initEditorActionListener();
    }

    /**
     * 发送消息监听
     */
    public interface OnSendListener {

        void onSend();
    }
}
