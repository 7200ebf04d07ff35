/*
 * The type chosen in newInstance picks the mode, and isCountdown reads it back from the arguments.
 * A countdown value stored with setCountdown before showing is written out in onViewCreated. Later
 * values go through updateCountdown, which only writes the text once the view exists. Both buttons
 * report to a single FreeUpMicTipListener, and setOnConfirmListener simply sets that same
 * listener.
 */
package com.zalveren.miaolive.ui.multiplayervideo.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.DialogFreeUpBinding;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;

/**
 * Tip of a free-mic multi room. Type 0 asks before going up on the mic; type 1 counts down the free
 * time left, where cancel sends a gift to stay on the mic.
 */
public class FreeUpMicTipDF extends BaseDialogFragment {

    private DialogFreeUpBinding binding;
    private FreeUpMicTipListener listener;
    private long countdown;

    public interface FreeUpMicTipListener {
        void onConfirm();

        void onCancel();
    }

    public static FreeUpMicTipDF newInstance() {
        // With no type given, the dialog is the type 0 mic tip.
        return newInstance(0);
    }

    public static FreeUpMicTipDF newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FreeUpMicTipDF fragment = new FreeUpMicTipDF();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(FreeUpMicTipListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(FreeUpMicTipListener listener) {
        setListener(listener);
    }

    /**
     * This only stores the value, so it is meant for use before the dialog is shown.
     */
    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void updateCountdown(long countdown) {
        this.countdown = countdown;
        // Before onCreateView the binding is null. The value is still kept so that onViewCreated
        // can write it.
        if (binding != null && isCountdown()) {
            binding.tvContent.setText(getString(R.string.free_up_mic_countdown, countdown));
        }
    }

    private boolean isCountdown() {
        // Missing arguments count as the type 0 mode.
        return getArguments() != null && getArguments().getInt("type") == 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_free_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isCountdown()) {
            // The stored value goes through the same path as later updates, so the text format
            // lives in one place.
            updateCountdown(countdown);
            binding.tvCancel.setText(R.string.free_up_mic_send_gift);
        } else {
            binding.tvContent.setText(R.string.free_up_mic_tip);
            binding.tvCancel.setText(R.string.cancel);
        }
        binding.tvConfirm.setText(R.string.confirm);
        // With no listener, confirm just closes the dialog. With a listener, closing is left to
        // the listener.
        binding.tvConfirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            else dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            // In the mic tip mode, the listener runs first and then the dialog closes.
            if (listener != null) listener.onCancel();
            // The countdown's cancel sends the gift and its listener closes the tip itself.
            if (!isCountdown()) dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowLayout(Gravity.CENTER, windowWidth, windowHeight);
    }
}
