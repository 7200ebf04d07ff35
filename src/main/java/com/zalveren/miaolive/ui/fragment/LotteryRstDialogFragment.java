/*
 * Shows a lottery-result dialog whose layout is bound through data binding, with this fragment set
 * as a layout variable so the layout's expressions can call back into it. Outside taps don't close
 * it, and each start resizes the window.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.LotteryRstFragmentBinding;
import com.zalveren.miaolive.util.DeviceUtils;

public class LotteryRstDialogFragment extends BaseDialogFragment {
    LotteryRstFragmentBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lottery_rst_fragment, container, false);
        binding.setDialogFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart so the dialog window already exists. The window is
        // centered at 75% of the screen width (a 1080 px screen gives 810 px) and a fixed 170 dp
        // height.
        setWindowLayout(Gravity.CENTER, (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.75),
                DeviceUtils.dp2px(170.0F));
    }
}
