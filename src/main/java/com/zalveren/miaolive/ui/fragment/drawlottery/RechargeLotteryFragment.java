/*
 * Builds a type 4 DrawLottery request with a duration and an optional deposit amount and passes it
 * to DrawLotteryActivity.startDrawLottery. setupViews fills a two-column grid from the lottery
 * time config and makes the first entry the default duration. bindListeners wires the send button.
 * There is no option switch here: mode stays 0 and condition stays 3 for every request.
 */
package com.zalveren.miaolive.ui.fragment.drawlottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.RechargeLotteryFragmentBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.DrawLottery;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.ui.activity.DrawLotteryActivity;
import com.zalveren.miaolive.ui.adapter.TimeRVAdapter;

import java.util.Arrays;

public class RechargeLotteryFragment extends BaseFragment {
    RechargeLotteryFragmentBinding binding;
    private String[] timeOptions;
    private TimeRVAdapter timeAdapter;

    private int duration = 0;
    private int mode = 0;
    /**
     * Never reassigned in this class, so every request carries condition 3.
     */
    private int condition = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recharge_lottery_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindListeners();
    }


    private void bindListeners() {
        binding.sendLotteryButton.setOnClickListener(v -> {
            DrawLottery build = new DrawLottery();
            build.setnMode(mode);
            build.setLotteryDuration(duration);
            // When the fragment is detached the request is built but never sent.
            if (getActivity() != null) {
                build.type = 4;
                // Read at click time. A blank field sends the request without calling
                // setDepositCoin.
                String rechargeMoney = binding.rechargeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(rechargeMoney)) {
                    // Non-numeric or out-of-range input is not sent; blank leaves the deposit unset.
                    try {
                        build.setDepositCoin(Integer.parseInt(rechargeMoney));
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                build.setCondition(condition);
                ((DrawLotteryActivity) getActivity()).startDrawLottery(build);
            }
        });
    }

    private void setupViews() {
        BaseConfig baseConfig = AppConfigManager.getInstance().getConfig(SwitchId.LOTTERY_TIME_CONFIG);
        if (baseConfig != null) {
            String param = baseConfig.getData();
            // Each comma-separated entry must parse as a long, both for the tap listener and for
            // the default below.
            timeOptions = param.split(",");
            timeAdapter = new TimeRVAdapter(Arrays.asList(
                    timeOptions
            ));
            timeAdapter.setOnItemSelectListener(position -> {
                duration = (int) Long.parseLong(timeOptions[position]);
            });
            binding.timeList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.timeList.setAdapter(timeAdapter);
        }
        // Until a grid entry is tapped, the first entry is the duration that gets sent.
        if (timeAdapter != null && timeAdapter.getItemCount() > 0) {
            duration = (int) Long.parseLong(timeOptions[0]);
        }
    }
}
