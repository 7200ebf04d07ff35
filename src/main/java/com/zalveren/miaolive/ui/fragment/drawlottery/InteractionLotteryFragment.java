/*
 * Builds a type 3 DrawLottery request whose condition is either 1 or 4 and passes it to
 * DrawLotteryActivity.startDrawLottery. Condition 1 shows the talk text field and sends its text
 * as chat content; condition 4 hides that field. setupViews labels both options, loads duration
 * choices from the lottery time config into a two-column grid and selects condition 1 by default.
 * bindListeners then wires the option buttons and the send button. Nothing in this class changes
 * mode, so every request carries mode 0.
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
import com.zalveren.miaolive.databinding.InteractionLotteryFragmentBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.DrawLottery;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.ui.activity.DrawLotteryActivity;
import com.zalveren.miaolive.ui.adapter.TimeRVAdapter;

import java.util.Arrays;

public class InteractionLotteryFragment extends BaseFragment {

    InteractionLotteryFragmentBinding binding;
    private String[] timeOptions;
    private TimeRVAdapter timeAdapter;

    private int duration = 0;
    private int mode = 0;
    /**
     * Set to 1 or 4 by the two select methods. It is the only value that decides whether chat text
     * is attached.
     */
    private int condition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.interaction_lottery_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindListeners();
    }


    private void bindListeners() {
        // The second included layout drives condition 1 and the first drives condition 4, the
        // reverse of their order in the layout.
        binding.secondIncludeBinding.radioButton.setOnClickListener(v -> selectChatMode());
        binding.firstIncludeBinding.radioButton.setOnClickListener(v -> selectFollowMode());
        binding.sendButton.setOnClickListener(v -> {
            DrawLottery build = new DrawLottery();
            build.setnMode(mode);
            build.setLotteryDuration(duration);
            build.setCondition(condition);
            // Chat text is attached only for condition 1, and only when it is not blank after
            // trimming. A blank field sends no chat content.
            if (build.getCondition() == 1) {
                String talkContent = binding.talkEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(talkContent)) {
                    build.setChatContent(talkContent);
                }
            } else {
                build.getCondition();
            }
            // When the fragment is detached the click builds the request but drops it without
            // sending.
            if (getActivity() != null) {
                build.type = 3;
                ((DrawLotteryActivity) getActivity()).startDrawLottery(build);
            }
        });
    }

    private void setupViews() {
        binding.secondIncludeBinding.titleText.setText("公聊发言");
        binding.firstIncludeBinding.titleText.setText("关注分享");

        BaseConfig baseConfig = AppConfigManager.getInstance().getConfig(SwitchId.LOTTERY_TIME_CONFIG);
        if (baseConfig != null) {
            String param = baseConfig.getData();
            // Each comma-separated entry must parse as a long, both for the tap listener and for
            // the default duration below.
            timeOptions = param.split(",");
            timeAdapter = new TimeRVAdapter(Arrays.asList(
                    timeOptions
            ));
            timeAdapter.setOnItemSelectListener(position -> {
                duration = (int) Long.parseLong(timeOptions[position]);
            });
            binding.timeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.timeRecyclerView.setAdapter(timeAdapter);

        }
        //---------------------Set the default radioButton selected--------
        selectChatMode();
        // The first grid entry is used as the duration until the user taps another.
        if (timeAdapter != null && timeAdapter.getItemCount() > 0) {
            duration = (int) Long.parseLong(timeOptions[0]);
        }
    }

    private void selectFollowMode() {
        condition = 4;
        binding.contentTextView.setText("用户关注当前主播并分享直播间参与抽奖，倒计时结束后开奖");
        // Text already typed stays in the hidden field but is not sent, because the send button
        // only reads it for condition 1.
        binding.talkEditText.setVisibility(View.GONE);

        binding.secondIncludeBinding.radioButton.setChecked(false);
        binding.firstIncludeBinding.radioButton.setChecked(true);
    }

    private void selectChatMode() {
        condition = 1;
        binding.contentTextView.setText("用户公聊发言指定内容参与抽奖，倒计时结束后开奖");
        binding.talkEditText.setVisibility(View.VISIBLE);

        binding.secondIncludeBinding.radioButton.setChecked(true);
        binding.firstIncludeBinding.radioButton.setChecked(false);
    }
}
