/*
 * A four-box numeric password field. The boxes are held in order in pwEditTexts, and every cursor
 * rule walks that list. Typing into a box or focusing any box moves focus to the first empty box,
 * and the delete key clears the last filled box. getInputPw joins the boxes in order. initViews
 * must fill the list before bindListeners iterates it. The listener is called whenever the fourth
 * box changes, so setEditStatusListener must be called before that can happen.
 */
package com.zalveren.miaolive.ui.voiceroom.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.VoicePwViewBinding;
import com.zalveren.miaolive.ui.textwatch.ChangeTextWatcher;
import com.zalveren.miaolive.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class VoicePwView extends ConstraintLayout implements View.OnClickListener {
    private VoicePwViewBinding binding;

    /**
     * Holds the four boxes in order from first to fourth; both deleteLastDigit and focusNextEmpty
     * depend on this order.
     */
    private List<EditText> pwEditTexts;

    private EditStatusListener editStatusListener;

    public VoicePwView(@NonNull Context context) {
        this(context, null);
    }

    public VoicePwView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePwView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        pwEditTexts = new ArrayList<>(4);
        initViews(context);
        bindListeners();

        KeyboardUtils.showKeyboardDelayed(binding.firstPwEdit, 100);
    }

    /**
     * Scans from the fourth box back, clears the last box that holds text and gives it focus 50 ms
     * later. For example, "1","2","","" clears the second box and focuses it. Clearing fires
     * afterTextChanged with length 0, so focus is not moved forward again.
     */
    private void deleteLastDigit() {
        for (int i = pwEditTexts.size() - 1; i >= 0; i--) {
            EditText editText = pwEditTexts.get(i);
            if (editText.getText().length() >= 1) {
                editText.postDelayed(editText::requestFocus, 50);
                editText.setText("");
                break;
            }
        }
    }

    /**
     * Focuses the first empty box from the start, so "1","","3","" focuses the second box; when
     * all four are filled nothing happens.
     */
    private void focusNextEmpty() {
        for (int i = 0; i < pwEditTexts.size(); i++) {
            EditText editText = pwEditTexts.get(i);
            if (editText.getText().length() <= 0) {
                editText.postDelayed(editText::requestFocus, 50);
                break;
            }
        }
    }

    private void bindListeners() {
        int size = pwEditTexts.size();
        for (int i = 0; i < size; i++) {
            EditText editText = pwEditTexts.get(i);

            editText.addTextChangedListener(new ChangeTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Only a change in the fourth box reports the length, as when the last digit
                    // is typed or cleared; the value counts all non-empty boxes.
                    if (editText == binding.fourthPwEdit) {
                        editStatusListener.onInputLengthChanged(getInputPw().length());
                    }

                    // A typed digit advances focus, while a cleared box keeps it.
                    if (s.length() > 0) {
                        focusNextEmpty();
                    }
                }
            });

            // Focus landing on any box is redirected to the first empty box, so digits are entered
            // strictly left to right.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    focusNextEmpty();
                }
            });
        }

        for (int i = 0; i < size; i++) {
            EditText editText = pwEditTexts.get(i);
            // Returning false lets the EditText still handle the key itself after deleteLastDigit
            // runs.
            editText.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleteLastDigit();
                }
                return false;
            });
        }
    }

    private void initViews(Context context) {
        // Attaches the layout to this view, and routes clicks from the binding to onClick.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.voice_pw_view, this, true);
        binding.setClickListener(this);

        binding.firstPwEdit.requestFocus();
        pwEditTexts.add(binding.firstPwEdit);
        pwEditTexts.add(binding.secondPwEdit);
        pwEditTexts.add(binding.thirdPwEdit);
        pwEditTexts.add(binding.fourthPwEdit);
    }

    /**
     * Concatenates non-empty boxes in order: "1","","3","" gives "13", and all empty gives "".
     */
    public String getInputPw() {
        StringBuffer stringBuffer = new StringBuffer();
        for (EditText editText : pwEditTexts) {
            String text = editText.getText().toString();
            if (!text.isEmpty()) {
                stringBuffer.append(text);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Switches all four boxes to numeric password input, so the typed digits are masked.
     */
    public void inputPwdType() {
        for (EditText editText : pwEditTexts) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_pw1:
            case R.id.ed_pw2:
            case R.id.ed_pw3:
            case R.id.ed_pw4:
                // 在点击时焦点移到下一个空输入框
                focusNextEmpty();
                // 并显示键盘
                KeyboardUtils.showKeyboardDelayed(binding.firstPwEdit, 100);
                break;
        }
    }

    public void setEditStatusListener(EditStatusListener editStatusListener) {
        this.editStatusListener = editStatusListener;
    }

    /**
     * Receives the combined digit count after the fourth box changes.
     */
    public interface EditStatusListener {
        void onInputLengthChanged(int inputLength);
    }
}
