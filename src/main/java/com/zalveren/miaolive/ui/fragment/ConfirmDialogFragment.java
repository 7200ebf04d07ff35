/*
 * Centered 270 by 180 dp dialog with a message and two buttons. newInstance stores the three
 * strings in the arguments, onCreate copies them into fields, and onViewCreated writes them into
 * the binding. Clicks reach onClick through the binding's click listener and are passed on as
 * onCancel or onConfirm. Neither button closes the dialog here, so the listener has to dismiss it.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.FragmentConfirmDialogBinding;
import com.zalveren.miaolive.util.DeviceUtils;

public class ConfirmDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private FragmentConfirmDialogBinding binding;
    private String message;
    private String negativeText;
    private String positiveText;
    private ConfirmListener listener;

    public static ConfirmDialogFragment newInstance(String message, String negativeText, String positiveText) {
        ConfirmDialogFragment df = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("negativeButton", negativeText);
        args.putString("positiveButton", positiveText);
        df.setArguments(args);
        return df;
    }

    /**
     * Needs binding, so it only works after onCreateView. A string missing from the arguments is
     * null, and TextView shows null as empty text.
     */
    public void bindTexts() {
        binding.hintText.setText(message);
        binding.cancelButton.setText(negativeText);
        binding.confirmButton.setText(positiveText);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks on other ids are ignored, and so are clicks when no listener is set.
        int id = v.getId();
        if (id == R.id.btn_negative) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.btn_position) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            message = arguments.getString("message");
            negativeText = arguments.getString("negativeButton");
            positiveText = arguments.getString("positiveButton");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_dialog, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = DeviceUtils.dp2px(270.0F);
        int height = DeviceUtils.dp2px(180.0F);
        configureWindow(Gravity.CENTER, width, height);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindTexts();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
