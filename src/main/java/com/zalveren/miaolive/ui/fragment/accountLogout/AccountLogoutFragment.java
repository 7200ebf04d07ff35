/*
 * Entry screen for requesting account cancellation. Tapping the logout button opens a confirmation
 * dialog whose buttons are handled by LogoutConfirmListener, which either shows the nextTip
 * argument as a toast or calls requestLogout. requestLogout sends the check request through
 * LiveApi. On success it swaps the parent's edit_content_layout content for
 * LogoutCheckingFragment; on failure it shows a toast.
 */
package com.zalveren.miaolive.ui.fragment.accountLogout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.FragmentAccountLogoutBinding;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.fragment.ConfirmDialogFragment;

public class AccountLogoutFragment extends BaseFragment {

    private FragmentAccountLogoutBinding binding;

    public static AccountLogoutFragment newInstance(String nextTip) {
        Bundle args = new Bundle();
        args.putString("nextTip", nextTip);
        AccountLogoutFragment fragment = new AccountLogoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_logout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or missing tip lets the request go ahead; a non-empty tip blocks it and is
        // shown instead.
        String nextTip = getArguments().getString("nextTip", "");
        binding.logoutButton.setOnClickListener(v -> {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提交注销申请并审核通过后，账号将被永久注销，无法恢复，是否确认申请？",
                    "我再想想","确认申请");
            fragment.showDialog(getChildFragmentManager());

            // The listener holds this fragment, the tip and the dialog, so confirm can call back
            // into requestLogout and cancel can close the dialog.
            fragment.setConfirmListener(new LogoutConfirmListener(this, nextTip, fragment));
        });
    }

    final void requestLogout() {
        // The subscription is bound to this fragment's lifecycle with RxLife, delivered on the
        // main thread, and also registered through addDisposable.
        addDisposable(LiveApi.checkLogOut(2, "").to(RxLife.toMain(this)).subscribe(s -> {
            // Skips the transaction if the fragment was detached before the reply arrived, since
            // getParentFragmentManager needs an attached fragment.
            if (isAdded()) {
                LogoutCheckingFragment fragment = new LogoutCheckingFragment();
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.edit_content_layout, fragment, LogoutCheckingFragment.class.getSimpleName())
                        .commit();
            }
        }, e -> {
            int code;
            try {
                // The error message is read as a numeric code: a message of "112" gives the
                // verification-code toast, while any other number or non-numeric text falls to the
                // generic toast with the raw message.
                code = Integer.parseInt(e.getLocalizedMessage());
            } catch (NumberFormatException ex) {
                // 非数字的错误信息按普通错误处理
                code = -1;
            }
            if (code == 112) {
                ToastUtils.showToast("验证码错误");
            } else {
                ToastUtils.showToast(e.getMessage());
            }
        }));
    }
}
