/*
 * Inflates a dialog with one bind button that closes the dialog and opens PhoneBindActivity;
 * onStart centres the window at the base class's width and height.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.activity.PhoneBindActivity;

/**
 * Shown instead of the recharge page to a user without a bound phone: binding opens the phone bind
 * screen.
 */
public class BindingPhoneDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_binding_phone, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_bind).setOnClickListener(v -> {
            // Dismissed first, so the dialog is not still showing when the user comes back from
            // the bind screen.
            dismiss();
            PhoneBindActivity.startActivity(requireActivity(), false);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after super has shown the dialog, because the layout needs the dialog's
        // window.
        setWindowLayout(Gravity.CENTER, windowWidth, windowHeight);
    }
}
