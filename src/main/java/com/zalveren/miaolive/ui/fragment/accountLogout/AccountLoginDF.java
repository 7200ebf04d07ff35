/*
 * Shows a non-cancelable dialog with a success or failure title, a message and an OK button.
 * newInstance packs a status code and a message into the arguments, and onViewCreated reads them
 * back to fill the texts and wire OK. Status 1 picks the success title and makes OK log the user
 * out through LoginController before closing; any other status only closes the dialog.
 */
package com.zalveren.miaolive.ui.fragment.accountLogout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.LayoutAccountLogoutBinding;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;

public class AccountLoginDF extends BaseDialogFragment {

    private LayoutAccountLogoutBinding binding;
    /**
     * Copied from the arguments in onViewCreated and read again by the click listener when OK is
     * tapped.
     */
    private int status;

    public static AccountLoginDF newInstance(int resultCode, String msg) {
        Bundle args = new Bundle();
        args.putInt("status", resultCode);
        args.putString("msg", msg);
        AccountLoginDF fragment = new AccountLoginDF();
        // Back press and outside taps cannot close the dialog, so it closes only through the OK
        // handling.
        fragment.setCancelable(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_account_logout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the texts and the OK listener are never set.
        if (arguments != null) {
            status = arguments.getInt("status");
            String msg = arguments.getString("msg");
            binding.titleText.setText(status == 1 ? R.string.account_logout_success : R.string.account_logout_fail);
            binding.messageText.setText(msg);
            binding.okButton.setOnClickListener(v -> {
                if (status == 1) {
                    LoginController.getInstance(getActivity()).logout();
                    dismiss();
                } else {
                    dismiss();
                }
            });
        }
    }
}
