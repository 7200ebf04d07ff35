/*
 * Static page shown after a cancellation request succeeds; it only inflates
 * fragment_logout_checking through data binding and returns the root, keeping no binding reference
 * and setting no listeners.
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
import com.zalveren.miaolive.databinding.FragmentLogoutCheckingBinding;

public class LogoutCheckingFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLogoutCheckingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logout_checking, container, false);

        return binding.getRoot();
    }
}
