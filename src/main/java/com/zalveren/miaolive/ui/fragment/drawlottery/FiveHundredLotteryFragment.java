/*
 * Builds a type 1 DrawLottery request from the form and passes it to the hosting
 * DrawLotteryActivity through startDrawLottery. onViewCreated first calls setupViews, which labels
 * the two option buttons, hides the anchor field for lottery ranges 2 and 3, fills a two-column
 * grid with durations from the lottery time config and applies the first option as the default. It
 * then calls bindListeners, which wires the option buttons, the gift picker and the send button.
 * The listeners write mode, condition and duration, and the send button reads them; the gift can
 * only be set through the public setGift.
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
import com.zalveren.miaolive.databinding.FiveHundredLotteryFragmentBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.DrawLottery;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.DrawLotteryActivity;
import com.zalveren.miaolive.ui.adapter.TimeRVAdapter;

import java.util.Arrays;

public class FiveHundredLotteryFragment extends BaseFragment {
    FiveHundredLotteryFragmentBinding binding;
    private String[] timeOptions;
    private TimeRVAdapter timeAdapter;
    private Gift selectedGift;

    /**
     * Stays 0 when there is no time config. Otherwise it holds the value of the tapped grid entry,
     * or the first entry if none is tapped.
     */
    private int duration = 0;
    /**
     * Both select methods set condition to 2, so mode (0 or 1) is the only value that tells the
     * two options apart.
     */
    private int mode = 0;
    private int condition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every later method reads this binding, so setupViews, the listeners and setGift only
        // work after onCreateView has run.
        binding = DataBindingUtil.inflate(inflater, R.layout.five_hundred_lottery_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews applies the default option in code before any click listener is attached.
        setupViews();
        bindListeners();
    }


    private void bindListeners() {
        binding.firstLotteryType.radioButton.setOnClickListener(v -> selectAllMode());
        binding.secondLotteryType.radioButton.setOnClickListener(v -> selectCompetitiveMode());
        // The gift picker is opened with 1 here, while SendGiftLotteryFragment passes 0.
        binding.giftNameText.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((DrawLotteryActivity) getActivity()).OpenGiftView(v, 1);
            }
        });

        binding.sendButton.setOnClickListener(v -> {
            // All fields are read at click time, so the latest option and duration are sent.
            // selectedGift stays null until setGift is called and is passed on as it is.
            DrawLottery build = new DrawLottery();
            build.setnMode(mode);
            build.setCondition(condition);
            build.setCurrentGift(selectedGift);
            if (getActivity() != null) {
                build.type = 1;
                build.setLotteryDuration(duration);
                String anchorId = binding.anchorIdEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(anchorId)) {
                    // Non-digit input or values beyond int range are rejected and nothing is sent;
                    // an empty field leaves the anchor index unset.
                    try {
                        build.setAnchorIdx(Integer.parseInt(anchorId));
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                // The send button in SendGiftLotteryFragment sets CHILD_TYPE_GIFT here instead.
                build.setSubCondition(DrawLotteryActivity.CHILD_TYPE_500);
                ((DrawLotteryActivity) getActivity()).startDrawLottery(build);
            }

        });
    }

    private void setupViews() {
        binding.firstLotteryType.titleText.setText("全民模式");
        binding.secondLotteryType.titleText.setText("竞速模式");
        // For ranges 2 or 3 the anchor input is hidden. Its text then stays empty, so setAnchorIdx
        // is never called for those users.
        if (User.get().getLotRange() == 2 || User.get().getLotRange() == 3) {
            binding.anchorLabel.setVisibility(View.GONE);
            binding.anchorIdEdit.setVisibility(View.GONE);
        }


        BaseConfig baseConfig = AppConfigManager.getInstance().getConfig(SwitchId.LOTTERY_TIME_CONFIG);
        if (baseConfig != null) {
            String param = baseConfig.getData();
            // Config data is a comma-separated list, for example "30,60" gives two grid cells.
            // Each entry must parse as a long for both the select listener and the default below.
            timeOptions = param.split(",");
            timeAdapter = new TimeRVAdapter(Arrays.asList(
                    timeOptions
            ));
            timeAdapter.setOnItemSelectListener(position -> {
                // The text is parsed as a long and then narrowed to int before it is stored as the
                // duration.
                duration = (int) Long.parseLong(timeOptions[position]);
            });
            binding.timeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.timeRecycler.setAdapter(timeAdapter);
        }

        //---------------------Set the default radioButton selected--------
        selectAllMode();
        // With no tap on the grid, the first entry (30 in the "30,60" example) is the duration
        // that gets sent.
        if (timeAdapter != null && timeAdapter.getItemCount() > 0) {
            duration = (int) Long.parseLong(timeOptions[0]);
        }
    }

    private void selectAllMode() {
        mode = 0;
        condition = 2;
        // The two radio buttons sit in separate included layouts, so exclusivity is kept by hand:
        // one is checked and the other unchecked in each select method.
        binding.firstLotteryType.radioButton.setChecked(true);
        binding.secondLotteryType.radioButton.setChecked(false);
        binding.contentText.setText("用户送礼中500倍参与抽奖，倒计时结束后开奖");
    }

    private void selectCompetitiveMode() {
        mode = 1;
        condition = 2;
        binding.firstLotteryType.radioButton.setChecked(false);
        binding.secondLotteryType.radioButton.setChecked(true);
        binding.contentText.setText("送礼出现中500倍大奖后开奖，默认第一位送礼中500倍的用户中奖");
    }

    /**
     * Updates the label and the gift used by the next send. The binding must already exist, so
     * this only works after onCreateView.
     */
    public void setGift(String name, Gift mGift) {
        this.selectedGift = mGift;
        binding.giftNameText.setText(name);
    }

}
