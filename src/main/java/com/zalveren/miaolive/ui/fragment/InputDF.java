/*
 * A text-entry dialog whose top title, title, hint, starting text and length limit come from the
 * arguments, with a live count of typed characters. setupViews fills the views and wires the
 * watcher and the confirm button. onViewCreated then shows the keyboard and moves the cursor to
 * the end, and the confirm listener, if one is set, receives the text when OK is tapped.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.SimpleTextWatcher;
import com.zalveren.miaolive.databinding.LayoutInputBinding;
import com.zalveren.miaolive.util.KeyboardUtils;

import java.util.Locale;

public class InputDF extends BaseDialogFragment {

    private LayoutInputBinding binding;

    private ConfirmListener confirmListener;

    /**
     * Limit shared by the length filter and the counter; it is 15 unless the arguments supply
     * content_length.
     */
    private int maxLength = 15;

    private void setupViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            binding.tvTopTitle.setText(bundle.getString("topTitle"));
            binding.tvTitle.setText(bundle.getString("title"));
            binding.etInput.setHint(bundle.getString("hintContent"));
            String content = bundle.getString("content", "");
            maxLength = bundle.getInt("content_length", 15);

            // Prefilled text longer than the limit is cut so it fits the LengthFilter and the
            // counter never starts above the maximum. For example, 20 characters with a limit of
            // 15 keeps the first 15 and shows 15/15.
            if (content.length() > maxLength) {
                content = content.substring(0, maxLength);
            }

            binding.etInput.setText(content);
            binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            binding.tvTip.setText(String.format(Locale.getDefault(), "%d/%d", content.length(), maxLength));
        }

        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit from the current length, so three characters with a
                // limit of 15 shows 3/15.
                binding.tvTip.setText(String.format(Locale.getDefault(), "%d/%d", s.length(), maxLength));
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(binding.etInput.getText().toString());
                }
                // The dialog is dismissed whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_input, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        KeyboardUtils.showKeyboardDelayed(binding.etInput, 50);
        // Placed after setupViews has set the text, so the cursor lands after the prefilled
        // content.
        binding.etInput.setSelection(binding.etInput.length());
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(String content);
    }

}
