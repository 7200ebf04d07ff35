/*
 * Edits the sticker text. After inflation the EditText shows the stored text, or the default
 * string, with the cursor at the end. saveText writes the text back under the user-idx-prefixed
 * key and, when not in create mode, posts a StickerEvent on EventBus so listeners can react.
 * Pressing the keyboard's Done action calls saveText(false).
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.StickerEvent;
import com.zalveren.miaolive.util.MmkvPrefs;

import org.greenrobot.eventbus.EventBus;

public class StickerEditConstrainLayout extends ConstraintLayout {

    private EditText editText;

    public StickerEditConstrainLayout(Context context) {
        this(context, null);
    }

    public StickerEditConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerEditConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        editText = findViewById(R.id.et_text);
        setEditText();
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveText(false);
            }
            // Returning false leaves the Done action to the default editor handling as well.
            return false;
        });

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Does nothing before inflation. Empty text shows a hint toast and stores nothing. With create
     * true the text is stored but no event is posted.
     */
    public void saveText(boolean create) {
        if (editText == null)
            return;

        String text = editText.getText().toString();

        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(getContext().getString(R.string.sticker_input_hint));
            return;
        }

        MmkvPrefs.putString(User.get().getIdx() + "sticker_text", editText.getText().toString());
        if (!create) EventBus.getDefault().post(new StickerEvent(-1,2));
    }

    public void setEditText() {
        String stickerText = MmkvPrefs.getString(User.get().getIdx() + "sticker_text", getContext().getString(R.string.sticker_default_text));
        editText.setText(stickerText);
        editText.setSelection(editText.getText().length());
    }
}
